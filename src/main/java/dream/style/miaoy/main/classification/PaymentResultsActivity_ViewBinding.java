/*
 * Binds the nine views of PaymentResultsActivity by id and clears them again in unbind.
 * findRequiredViewAsType fails at once if a view is absent or of the wrong type. unbind may run
 * only once, since it nulls target and throws on a second call.
 */
package dream.style.miaoy.main.classification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class PaymentResultsActivity_ViewBinding implements Unbinder {
    private PaymentResultsActivity target;

    public PaymentResultsActivity_ViewBinding(PaymentResultsActivity target) {
        // Searches the whole window's decor view, so every id in the activity's content layout is
        // reachable; the content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PaymentResultsActivity_ViewBinding(PaymentResultsActivity target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message raised when the view is missing
        // or has the wrong type.
        target.ll_top_back = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'll_top_back'", LinearLayout.class);
        target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.tv_back_home = Utils.findRequiredViewAsType(source, R.id.tv_back_home, "field 'tv_back_home'", TextView.class);
        target.tv_view_order = Utils.findRequiredViewAsType(source, R.id.tv_view_order, "field 'tv_view_order'", TextView.class);
        target.recommend_recyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_recyclerView, "field 'recommend_recyclerView'", RecyclerView.class);
        target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        PaymentResultsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a repeat call hits the exception above instead of nulling the fields
        // again.
        this.target = null;

        target.ll_top_back = null;
        target.llCoupon = null;
        target.tv_top_title = null;
        target.tv_back_home = null;
        target.tv_view_order = null;
        target.recommend_recyclerView = null;
        target.rvCoupon = null;
        target.refresh = null;
        target.tv_title = null;
    }
}
