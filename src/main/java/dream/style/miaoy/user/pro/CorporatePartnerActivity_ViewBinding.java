/*
 * Binds CorporatePartnerActivity's top bar, list and refresh views from a layout tree, and
 * attaches a debounced click listener on the back button that calls onViewClicked. unbind() clears
 * those fields and the listener, and it throws if it is called a second time.
 */
package dream.style.miaoy.user.pro;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.miaoy.R;

public class CorporatePartnerActivity_ViewBinding implements Unbinder {
    private CorporatePartnerActivity target;

    private View llLeftClickable;

    public CorporatePartnerActivity_ViewBinding(CorporatePartnerActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set or
        // a missing id throws.
        this(target, target.getWindow().getDecorView());
    }

    public CorporatePartnerActivity_ViewBinding(final CorporatePartnerActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        // Kept here so unbind() can still detach the listener after the activity's field has been
        // cleared.
        llLeftClickable = view;
        // The debouncing listener drops quick repeat taps, so the activity is not asked to finish
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvCustomerService = Utils.findRequiredViewAsType(source, R.id.tv_customer_service, "field 'tvCustomerService'", TextView.class);
        target.llKf = Utils.findRequiredViewAsType(source, R.id.ll_kf, "field 'llKf'", LinearLayout.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CorporatePartnerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared first, so a second unbind() hits the IllegalStateException above.
        this.target = null;

        target.llLeft = null;
        target.tvTopTitle = null;
        target.tvCustomerService = null;
        target.llKf = null;
        target.tvMessage = null;
        target.llMsg = null;
        target.rv = null;
        target.srl = null;

        // Detaching the listener releases the activity that the anonymous listener captured.
        llLeftClickable.setOnClickListener(null);
        llLeftClickable = null;
    }
}
