/*
 * Connects the two @BindView fields of StoreCouponActivity to views found by id under a source
 * view, and sets them back to null on unbind.
 */
package dream.style.miaoy.main.store.coupon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.miaoy.R;

public class StoreCouponActivity_ViewBinding implements Unbinder {
  private StoreCouponActivity target;

  public StoreCouponActivity_ViewBinding(StoreCouponActivity target) {
    // The one-argument form searches the activity's whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StoreCouponActivity_ViewBinding(StoreCouponActivity target, View source) {
    this.target = target;

    target.coupon_recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'coupon_recyclerview'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StoreCouponActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coupon_recyclerview = null;
    target.srl = null;
  }
}
