/*
 * Assigns OrderCouponUseFragment's RecyclerView, submit button and no-data layout from the
 * fragment's root view, and clears them on unbind. Each Utils.findRequiredViewAsType call fails if
 * its id is absent or names a view of another type, so all three ids must exist in
 * fragment_order_coupon_use. Once target is cleared, any further unbind call throws
 * IllegalStateException.
 */
package dream.style.miaoy.main.order_coupon;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class OrderCouponUseFragment_ViewBinding implements Unbinder {
  private OrderCouponUseFragment target;

  @UiThread
  public OrderCouponUseFragment_ViewBinding(OrderCouponUseFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.nodata_layout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodata_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCouponUseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_submit = null;
    target.nodata_layout = null;
  }
}
