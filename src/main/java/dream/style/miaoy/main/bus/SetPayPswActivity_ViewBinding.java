/*
 * Wires SetPayPswActivity's annotated fields to views in its layout and routes back-bar clicks to
 * onViewClicked. The constructor looks up every id under a root view and fails if a required view
 * is missing or has the wrong type. unbind nulls those same fields and detaches the click
 * listener. It is meant to be bound once and unbound once.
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

@SuppressWarnings("ConstantConditions")
public class SetPayPswActivity_ViewBinding implements Unbinder {
  private SetPayPswActivity target;

  /**
   * The back view is kept here so that unbind can remove the listener it installed.
   */
  private View view7f080398;

  public SetPayPswActivity_ViewBinding(SetPayPswActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SetPayPswActivity_ViewBinding(final SetPayPswActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves as both the ll_top_back field and the click source, and castView
    // checks that it is a LinearLayout.
    target.ll_top_back = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'll_top_back' and method 'onViewClicked'"), R.id.ll_top_back, "field 'll_top_back'", LinearLayout.class);
    view7f080398 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not call
    // finishAc twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    target.tvForget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tvForget'", TextView.class);
    target.dialogInputPay = Utils.findRequiredViewAsType(source, R.id.dialog_input_pay, "field 'dialogInputPay'", LinearLayout.class);
    target.gvPass = Utils.findRequiredViewAsType(source, R.id.gv_pass, "field 'gvPass'", GridView.class);
  }

  @Override
  public void unbind() {
    SetPayPswActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top_back = null;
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

    // Removing the listener drops the anonymous class's reference to the activity, which it
    // captured through target.
    view7f080398.setOnClickListener(null);
    view7f080398 = null;
  }
}
