/*
 * Binds OrderInformationActivity's view fields. Each view is looked up by id under a root view and
 * assigned to its field. The one-argument constructor uses the window's decor view as the root.
 * unbind nulls every field and can run only once.
 */
package dream.style.miaoy.main.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class OrderInformationActivity_ViewBinding implements Unbinder {
  private OrderInformationActivity target;

  public OrderInformationActivity_ViewBinding(OrderInformationActivity target) {
    // The decor view holds the inflated content only after setContentView, so construct this after
    // the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderInformationActivity_ViewBinding(OrderInformationActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different type. The quoted name appears in
    // that error. The field iv_top_back receives the LinearLayout with id ll_top_back.
    target.iv_top_back = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'iv_top_back'", LinearLayout.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.tv_waybill_number = Utils.findRequiredViewAsType(source, R.id.tv_waybill_number, "field 'tv_waybill_number'", TextView.class);
    target.iv_copy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'iv_copy'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_shipper_name = Utils.findRequiredViewAsType(source, R.id.tv_shipper_name, "field 'tv_shipper_name'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderInformationActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder no longer refers to the activity once unbind
    // returns.
    this.target = null;

    target.iv_top_back = null;
    target.tv_top_title = null;
    target.tv_waybill_number = null;
    target.iv_copy = null;
    target.recyclerView = null;
    target.tv_shipper_name = null;
  }
}
