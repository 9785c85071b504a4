/*
 * Binds the back bar, title, right-hand title text and list fields of CommodityEvaluationActivity.
 * The one-argument constructor looks them up in the window's decor view. unbind nulls all four
 * fields and may be called only once.
 */
package dream.style.miaoy.main.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class CommodityEvaluationActivity_ViewBinding implements Unbinder {
    private CommodityEvaluationActivity target;

    public CommodityEvaluationActivity_ViewBinding(CommodityEvaluationActivity target) {
        // Delegates with the decor view as the search root, so views are found anywhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public CommodityEvaluationActivity_ViewBinding(CommodityEvaluationActivity target, View source) {
        this.target = target;

        target.ll_top_back = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'll_top_back'", LinearLayout.class);
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.tv_top_right = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tv_top_right'", TextView.class);
        // findRequiredViewAsType throws when the id is missing or the view has another type, so a
        // layout lacking recyclerView fails here.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CommodityEvaluationActivity target = this.target;
        // A repeated unbind throws, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_top_back = null;
        target.tv_top_title = null;
        target.tv_top_right = null;
        target.recyclerView = null;
    }
}
