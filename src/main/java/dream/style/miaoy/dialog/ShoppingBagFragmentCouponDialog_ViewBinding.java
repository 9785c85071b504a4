/*
 * Assigns ShoppingBagFragmentCouponDialog's three annotated view fields from the inflated layout,
 * throwing if any id is missing or has another view type. Unlike the share dialog's binding it
 * registers no click listeners, so unbind only nulls the fields. A second unbind call throws
 * because target is already null.
 */
package dream.style.miaoy.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class ShoppingBagFragmentCouponDialog_ViewBinding implements Unbinder {
  private ShoppingBagFragmentCouponDialog target;

  public ShoppingBagFragmentCouponDialog_ViewBinding(ShoppingBagFragmentCouponDialog target,
      View source) {
    this.target = target;

    target.full_layout = Utils.findRequiredViewAsType(source, R.id.full_layout, "field 'full_layout'", LinearLayout.class);
    target.other_layout = Utils.findRequiredViewAsType(source, R.id.other_layout, "field 'other_layout'", LinearLayout.class);
    target.other_recyclerview = Utils.findRequiredViewAsType(source, R.id.other_recyclerview, "field 'other_recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShoppingBagFragmentCouponDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.full_layout = null;
    target.other_layout = null;
    target.other_recyclerview = null;
  }
}
