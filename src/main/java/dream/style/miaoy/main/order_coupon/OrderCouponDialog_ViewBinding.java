/*
 * Assigns OrderCouponDialog's pager, title and close-icon fields from the given source view, and
 * nulls them again on unbind. Utils.findRequiredViewAsType fails when any of these ids is missing
 * from the layout or names a view of another type. The target reference is dropped on the first
 * unbind, so a second call throws IllegalStateException.
 */
package dream.style.miaoy.main.order_coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class OrderCouponDialog_ViewBinding implements Unbinder {
  private OrderCouponDialog target;

  @UiThread
  public OrderCouponDialog_ViewBinding(OrderCouponDialog target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_dimess_dialog = Utils.findRequiredViewAsType(source, R.id.iv_dimess_dialog, "field 'iv_dimess_dialog'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCouponDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tv_title = null;
    target.iv_dimess_dialog = null;
  }
}
