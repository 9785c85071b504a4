/*
 * Looks up the order-filling screen's views in a root view and stores each one in a field of the
 * activity. There are twenty-five lookups, covering discount, fare, gift, identity, group, remark,
 * price, coupon and deduction rows plus the message input. No click listeners are attached here,
 * so any click handling for these views must be set up by the activity itself. unbind sets every
 * one of those fields back to null and can run only once.
 */
package dream.style.miaoy.main.classification;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

/**
 * Holds the activity only between construction and unbind; after unbind the activity's view fields
 * must no longer be touched.
 */
public class FillOrderActivity_ViewBinding implements Unbinder {
  private FillOrderActivity target;

  /**
   * Uses the decor view as the root, so it must run after the content view is set, or every
   * required lookup will throw.
   */
  public FillOrderActivity_ViewBinding(FillOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another class throws at once, naming the
   * field in the message, and the fields assigned before the failing lookup stay set.
   */
  public FillOrderActivity_ViewBinding(FillOrderActivity target, View source) {
    this.target = target;

    // A field's declared type on the activity must match the class passed here, for example
    // LinearLayout for discount_layout and RelativeLayout for fare_layout.
    target.discount_layout = Utils.findRequiredViewAsType(source, R.id.discount_layout, "field 'discount_layout'", LinearLayout.class);
    target.fare_layout = Utils.findRequiredViewAsType(source, R.id.fare_layout, "field 'fare_layout'", RelativeLayout.class);
    target.gift_layout = Utils.findRequiredViewAsType(source, R.id.gift_layout, "field 'gift_layout'", RelativeLayout.class);
    target.gift_paytype_layout = Utils.findRequiredViewAsType(source, R.id.gift_paytype_layout, "field 'gift_paytype_layout'", RelativeLayout.class);
    target.tv_gift_money = Utils.findRequiredViewAsType(source, R.id.tv_gift_money, "field 'tv_gift_money'", TextView.class);
    target.identity_layout = Utils.findRequiredViewAsType(source, R.id.identity_layout, "field 'identity_layout'", LinearLayout.class);
    target.tv_add_identity = Utils.findRequiredViewAsType(source, R.id.tv_add_identity, "field 'tv_add_identity'", TextView.class);
    target.rl_identity = Utils.findRequiredViewAsType(source, R.id.rl_identity, "field 'rl_identity'", RelativeLayout.class);
    // Field names are copied as they stand into the error text, so a rename in the activity needs
    // the same change here.
    target.tv_contant_defalust = Utils.findRequiredViewAsType(source, R.id.tv_contant_defalust, "field 'tv_contant_defalust'", TextView.class);
    target.tv_identity_name = Utils.findRequiredViewAsType(source, R.id.tv_identity_name, "field 'tv_identity_name'", TextView.class);
    target.tv_identity_code = Utils.findRequiredViewAsType(source, R.id.tv_identity_code, "field 'tv_identity_code'", TextView.class);
    target.start_group_layout = Utils.findRequiredViewAsType(source, R.id.start_group_layout, "field 'start_group_layout'", LinearLayout.class);
    target.join_group_layout = Utils.findRequiredViewAsType(source, R.id.join_group_layout, "field 'join_group_layout'", LinearLayout.class);
    target.remark_Ll = Utils.findRequiredViewAsType(source, R.id.remark_Ll, "field 'remark_Ll'", LinearLayout.class);
    target.tv_purchase_price = Utils.findRequiredViewAsType(source, R.id.tv_purchase_price, "field 'tv_purchase_price'", TextView.class);
    target.purchase_price_layout = Utils.findRequiredViewAsType(source, R.id.purchase_price_layout, "field 'purchase_price_layout'", RelativeLayout.class);
    target.coupon_layout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'coupon_layout'", RelativeLayout.class);
    target.tv_coupon_title = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tv_coupon_title'", TextView.class);
    target.full_discount_price_layout = Utils.findRequiredViewAsType(source, R.id.full_discount_price_layout, "field 'full_discount_price_layout'", RelativeLayout.class);
    target.tv_full_discount_price = Utils.findRequiredViewAsType(source, R.id.tv_full_discount_price, "field 'tv_full_discount_price'", TextView.class);
    target.tv_discount_price = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tv_discount_price'", TextView.class);
    target.p_currency_title = Utils.findRequiredViewAsType(source, R.id.p_currency_title, "field 'p_currency_title'", TextView.class);
    target.deduction_layout = Utils.findRequiredViewAsType(source, R.id.deduction_layout, "field 'deduction_layout'", LinearLayout.class);
    // The only input view among the bound fields; the rest are layouts and text views.
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    target.tv_user_conpon = Utils.findRequiredViewAsType(source, R.id.tv_user_conpon, "field 'tv_user_conpon'", TextView.class);
  }

  @Override
  public void unbind() {
    FillOrderActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set here has a matching null below, which releases the views held by the activity
    // after unbind.
    target.discount_layout = null;
    target.fare_layout = null;
    target.gift_layout = null;
    target.gift_paytype_layout = null;
    target.tv_gift_money = null;
    target.identity_layout = null;
    target.tv_add_identity = null;
    target.rl_identity = null;
    target.tv_contant_defalust = null;
    target.tv_identity_name = null;
    target.tv_identity_code = null;
    target.start_group_layout = null;
    target.join_group_layout = null;
    target.remark_Ll = null;
    target.tv_purchase_price = null;
    target.purchase_price_layout = null;
    target.coupon_layout = null;
    target.tv_coupon_title = null;
    target.full_discount_price_layout = null;
    target.tv_full_discount_price = null;
    target.tv_discount_price = null;
    target.p_currency_title = null;
    target.deduction_layout = null;
    target.et_message = null;
    target.tv_user_conpon = null;
  }
}
