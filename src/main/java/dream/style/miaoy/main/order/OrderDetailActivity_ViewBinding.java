/*
 * Connects 47 annotated fields of OrderDetailActivity to views and later clears them. The
 * constructor looks up each id in a source view, checks the view's class and stores it straight
 * into the activity field. When only the activity is passed, the source is the activity's decor
 * view. Every one of these ids must exist under that root for construction to finish. unbind drops
 * the activity reference first, then nulls the same fields in the same order, and can run only
 * once per binding.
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

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; null marks the binding as released.
   */
  private OrderDetailActivity target;

  /**
   * Uses the whole window as the search root, so views anywhere in the activity's content can be
   * found, not only those inside one sub-view.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Also accepts any other root view. Each lookup below throws, naming the field, if its id is
   * missing under that root or the view has another class. So a constructor that returns normally
   * has set every field.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Most fields share their id's name, so renaming an id or a field means changing this line,
    // the matching unbind line and the activity together.
    target.iv_top_back = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'iv_top_back'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_buy_again = Utils.findRequiredViewAsType(source, R.id.tv_buy_again, "field 'tv_buy_again'", TextView.class);
    target.tv_payment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tv_payment'", TextView.class);
    target.tv_logistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tv_logistics'", TextView.class);
    target.tv_refund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tv_refund'", TextView.class);
    target.tv_cancel_progress = Utils.findRequiredViewAsType(source, R.id.tv_cancel_progress, "field 'tv_cancel_progress'", TextView.class);
    target.tv_invite_friends = Utils.findRequiredViewAsType(source, R.id.tv_invite_friends, "field 'tv_invite_friends'", TextView.class);
    target.tv_commodity_evaluation = Utils.findRequiredViewAsType(source, R.id.tv_commodity_evaluation, "field 'tv_commodity_evaluation'", TextView.class);
    target.tv_receiving = Utils.findRequiredViewAsType(source, R.id.tv_receiving, "field 'tv_receiving'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    // tv_tv1, title2 and title3 are bound to ids of the same odd names; keep them as they stand
    // when editing the layout.
    target.tv_tv1 = Utils.findRequiredViewAsType(source, R.id.tv_tv1, "field 'tv_tv1'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_countdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tv_countdown'", TextView.class);
    target.tv_back_home = Utils.findRequiredViewAsType(source, R.id.tv_back_home, "field 'tv_back_home'", TextView.class);
    target.tv_again_join_group = Utils.findRequiredViewAsType(source, R.id.tv_again_join_group, "field 'tv_again_join_group'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // The one mismatch among the snake case fields: tv_phone is bound to the id phone, and the
    // layout has no tv_phone id for it.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    target.tv_add_time = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tv_add_time'", TextView.class);
    target.check_comment = Utils.findRequiredViewAsType(source, R.id.check_comment, "field 'check_comment'", TextView.class);
    // money_layout, order_code_layout, address_layout, group_layout, back_layout and llRefundInfo
    // are the only LinearLayout fields. Apart from iv_top_back, an ImageView, and recyclerView, a
    // RecyclerView, every other field is a TextView.
    target.money_layout = Utils.findRequiredViewAsType(source, R.id.money_layout, "field 'money_layout'", LinearLayout.class);
    target.order_code_layout = Utils.findRequiredViewAsType(source, R.id.order_code_layout, "field 'order_code_layout'", LinearLayout.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_order_product_price = Utils.findRequiredViewAsType(source, R.id.tv_order_product_price, "field 'tv_order_product_price'", TextView.class);
    target.tv_shipping_price = Utils.findRequiredViewAsType(source, R.id.tv_shipping_price, "field 'tv_shipping_price'", TextView.class);
    target.tv_deduction_price = Utils.findRequiredViewAsType(source, R.id.tv_deduction_price, "field 'tv_deduction_price'", TextView.class);
    target.tv_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);
    target.tv_reminder_shipment = Utils.findRequiredViewAsType(source, R.id.tv_reminder_shipment, "field 'tv_reminder_shipment'", TextView.class);
    target.address_layout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'address_layout'", LinearLayout.class);
    target.group_layout = Utils.findRequiredViewAsType(source, R.id.group_layout, "field 'group_layout'", LinearLayout.class);
    // tvtime1 to tvtime3 and tv_time1 to tv_time3 are six separate fields with six separate ids
    // that differ only by the underscore. Check which set an edit is meant to touch.
    target.tvtime1 = Utils.findRequiredViewAsType(source, R.id.tvtime1, "field 'tvtime1'", TextView.class);
    target.tvtime2 = Utils.findRequiredViewAsType(source, R.id.tvtime2, "field 'tvtime2'", TextView.class);
    target.tvtime3 = Utils.findRequiredViewAsType(source, R.id.tvtime3, "field 'tvtime3'", TextView.class);
    target.tv_check_group_all = Utils.findRequiredViewAsType(source, R.id.tv_check_group_all, "field 'tv_check_group_all'", TextView.class);
    target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    target.tv_time3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tv_time3'", TextView.class);
    target.back_layout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'back_layout'", LinearLayout.class);
    // From here on the fields are camel case while their ids stay snake case; for example,
    // tvRemark is bound to tv_remark and tvRefundPing to tv_refund_ping.
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llRefundInfo = Utils.findRequiredViewAsType(source, R.id.ll_refund_info, "field 'llRefundInfo'", LinearLayout.class);
    target.tvRefundCount = Utils.findRequiredViewAsType(source, R.id.tv_refund_count, "field 'tvRefundCount'", TextView.class);
    target.tvRefundPing = Utils.findRequiredViewAsType(source, R.id.tv_refund_ping, "field 'tvRefundPing'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call throws IllegalStateException, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this binding no longer holds the activity once
    // unbind has run.
    this.target = null;

    // Nulls exactly the 47 fields the constructor set, in the same order, so the activity stops
    // holding these views. A field added to the constructor needs a matching line here.
    target.iv_top_back = null;
    target.recyclerView = null;
    target.tv_cancel = null;
    target.tv_buy_again = null;
    target.tv_payment = null;
    target.tv_logistics = null;
    target.tv_refund = null;
    target.tv_cancel_progress = null;
    target.tv_invite_friends = null;
    target.tv_commodity_evaluation = null;
    target.tv_receiving = null;
    target.tv_state = null;
    target.tv_tv1 = null;
    target.tv_money = null;
    target.tv_countdown = null;
    target.tv_back_home = null;
    target.tv_again_join_group = null;
    target.title2 = null;
    target.title3 = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.tv_order_code = null;
    target.tv_add_time = null;
    target.check_comment = null;
    target.money_layout = null;
    target.order_code_layout = null;
    target.tv_pay_type = null;
    target.tv_order_product_price = null;
    target.tv_shipping_price = null;
    target.tv_deduction_price = null;
    target.tv_pay_price = null;
    target.tv_reminder_shipment = null;
    target.address_layout = null;
    target.group_layout = null;
    target.tvtime1 = null;
    target.tvtime2 = null;
    target.tvtime3 = null;
    target.tv_check_group_all = null;
    target.tv_time1 = null;
    target.tv_time2 = null;
    target.tv_time3 = null;
    target.back_layout = null;
    target.tvRemark = null;
    target.llRefundInfo = null;
    target.tvRefundCount = null;
    target.tvRefundPing = null;
  }
}
