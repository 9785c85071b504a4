/*
 * Connects each annotated field of ReturnOrderDetailActivity to its view and later releases them.
 * The constructor looks up every id in a root view, by default the window's decor view, and casts
 * the result to the field's declared type. unbind nulls the same set of fields and also clears the
 * target reference first. Because of that, a second unbind call throws instead of running again.
 */
package dream.style.miaoy.main.aftersale;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class ReturnOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private ReturnOrderDetailActivity target;

  public ReturnOrderDetailActivity_ViewBinding(ReturnOrderDetailActivity target) {
    // Searches the whole window content, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnOrderDetailActivity_ViewBinding(ReturnOrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is missing or the
    // view has another type. Every id listed here must therefore exist in the layout with a
    // matching view class.
    target.tv_service_type = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tv_service_type'", TextView.class);
    target.tv_apply_reason = Utils.findRequiredViewAsType(source, R.id.tv_apply_reason, "field 'tv_apply_reason'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.product_name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'product_name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    target.tv_return_home = Utils.findRequiredViewAsType(source, R.id.tv_return_home, "field 'tv_return_home'", TextView.class);
    target.tv_waybill = Utils.findRequiredViewAsType(source, R.id.tv_waybill, "field 'tv_waybill'", TextView.class);
    target.tv_see_exp = Utils.findRequiredViewAsType(source, R.id.tv_see_exp, "field 'tv_see_exp'", TextView.class);
    target.tv_return_sn = Utils.findRequiredViewAsType(source, R.id.tv_return_sn, "field 'tv_return_sn'", TextView.class);
    target.tv_refuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
    target.tv_addtime = Utils.findRequiredViewAsType(source, R.id.tv_addtime, "field 'tv_addtime'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvAttr = Utils.findRequiredViewAsType(source, R.id.tv_attr, "field 'tvAttr'", TextView.class);
    target.back_layout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'back_layout'", RelativeLayout.class);
    target.ll_express = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'll_express'", LinearLayout.class);
    target.tvReturnNum = Utils.findRequiredViewAsType(source, R.id.tv_return_num, "field 'tvReturnNum'", TextView.class);
    target.tvWaybillNum = Utils.findRequiredViewAsType(source, R.id.tv_waybill_num, "field 'tvWaybillNum'", TextView.class);
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
  }

  @Override
  public void unbind() {
    ReturnOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to every view bound above, in the same set as the
    // constructor.
    target.tv_service_type = null;
    target.tv_apply_reason = null;
    target.tv_state = null;
    target.image = null;
    target.product_name = null;
    target.price = null;
    target.tv_cancel = null;
    target.tv_edit = null;
    target.tv_return_home = null;
    target.tv_waybill = null;
    target.tv_see_exp = null;
    target.tv_return_sn = null;
    target.tv_refuse = null;
    target.tv_addtime = null;
    target.tv_desc = null;
    target.tvNum = null;
    target.tvAttr = null;
    target.back_layout = null;
    target.ll_express = null;
    target.tvReturnNum = null;
    target.tvWaybillNum = null;
    target.tvExpressName = null;
  }
}
