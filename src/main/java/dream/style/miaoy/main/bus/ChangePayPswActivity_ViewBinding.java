/*
 * Connects ChangePayPswActivity's fields to views in its layout and routes taps on the back row
 * and the forgot-password text to the activity's onViewClicked, which tells them apart by view id.
 * The constructor stores the target, looks up each id under the given root and keeps the two
 * clickable views. unbind reverses this by nulling the fields and removing both listeners; a
 * second call throws because target is already null.
 */
package dream.style.miaoy.main.bus;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class ChangePayPswActivity_ViewBinding implements Unbinder {
  private ChangePayPswActivity target;

  private View llTopBackView;

  private View tvForgetView;

  /**
   * Searches the whole window through the decor view, so this works only after the activity has
   * set its content view.
   */
  public ChangePayPswActivity_ViewBinding(ChangePayPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePayPswActivity_ViewBinding(final ChangePayPswActivity target, View source) {
    this.target = target;

    View view;
    // The ll_top_back view goes into the field tvTopBack and must be a LinearLayout, or castView
    // throws with the description given here.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClicked'");
    target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    llTopBackView = view;
    // The debouncing listener drops a tap that comes while an earlier one is still pending, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    target.dialogTvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_tv_title, "field 'dialogTvTitle'", TextView.class);
    target.dialogTvContent = Utils.findRequiredViewAsType(source, R.id.dialog_tv_content, "field 'dialogTvContent'", TextView.class);
    target.tvPass1 = Utils.findRequiredViewAsType(source, R.id.tv_pass1, "field 'tvPass1'", TextView.class);
    target.tvPass2 = Utils.findRequiredViewAsType(source, R.id.tv_pass2, "field 'tvPass2'", TextView.class);
    target.tvPass3 = Utils.findRequiredViewAsType(source, R.id.tv_pass3, "field 'tvPass3'", TextView.class);
    target.tvPass4 = Utils.findRequiredViewAsType(source, R.id.tv_pass4, "field 'tvPass4'", TextView.class);
    target.tvPass5 = Utils.findRequiredViewAsType(source, R.id.tv_pass5, "field 'tvPass5'", TextView.class);
    target.tvPass6 = Utils.findRequiredViewAsType(source, R.id.tv_pass6, "field 'tvPass6'", TextView.class);
    // Same pattern as the back row: kept in tvForgetView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogInputPay = Utils.findRequiredViewAsType(source, R.id.dialog_input_pay, "field 'dialogInputPay'", LinearLayout.class);
    target.gvPass = Utils.findRequiredViewAsType(source, R.id.gv_pass, "field 'gvPass'", GridView.class);
  }

  @Override
  public void unbind() {
    ChangePayPswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing makes a later unbind fail at the check above instead of
    // clearing twice.
    this.target = null;

    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.commonTop = null;
    target.dialogTvTitle = null;
    target.dialogTvContent = null;
    target.tvPass1 = null;
    target.tvPass2 = null;
    target.tvPass3 = null;
    target.tvPass4 = null;
    target.tvPass5 = null;
    target.tvPass6 = null;
    target.tvForget = null;
    target.dialogInputPay = null;
    target.gvPass = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    llTopBackView.setOnClickListener(null);
    llTopBackView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
  }
}
