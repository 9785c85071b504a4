/*
 * Connects ProductCouponDialog's two section layouts and two lists to views in its inflated
 * layout, failing at construction if any view is missing or of another type. unbind clears those
 * fields and may be called only once.
 */
package dream.style.miaoy.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class ProductCouponDialog_ViewBinding implements Unbinder {

    private ProductCouponDialog target;

    public ProductCouponDialog_ViewBinding(ProductCouponDialog target, View source) {
        this.target = target;
        target.full_layout = Utils.findRequiredViewAsType(source, R.id.full_layout, "field 'full_layout'", LinearLayout.class);
        target.other_layout = Utils.findRequiredViewAsType(source, R.id.other_layout, "field 'other_layout'", LinearLayout.class);
        target.full_recyclerview = Utils.findRequiredViewAsType(source, R.id.full_recyclerview, "field 'full_recyclerview'", RecyclerView.class);
        target.other_recyclerview = Utils.findRequiredViewAsType(source, R.id.other_recyclerview, "field 'other_recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProductCouponDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a second unbind fails at the check above.
        this.target = null;

        target.full_layout = null;
        target.other_layout = null;
        target.full_recyclerview = null;
        target.other_recyclerview = null;

    }
}
