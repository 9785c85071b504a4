/*
 * Connects a ReSetPswActivity to its layout. The constructor looks up each required view by id
 * under the source view and stores it in the activity's fields. It gives the back row and the main
 * button debounced listeners that forward clicks to the activity's onViewClicked. unbind reverses
 * this, clearing the fields and listeners, and works only once per binding.
 */
package dream.style.miaoy.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class ReSetPswActivity_ViewBinding implements Unbinder {
  private ReSetPswActivity target;

  private View viewTopBack;

  private View viewMain;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be
   * inflated into the window.
   */
  public ReSetPswActivity_ViewBinding(ReSetPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReSetPswActivity_ViewBinding(final ReSetPswActivity target, View source) {
    this.target = target;

    View view;
    // The back row and main button are also kept in fields of this binding, so unbind can still
    // detach their listeners after the activity fields are nulled.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClicked'");
    target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    viewTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    target.etPsw1 = Utils.findRequiredViewAsType(source, R.id.et_psw1, "field 'etPsw1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_main, "field 'btnMain' and method 'onViewClicked'");
    target.btnMain = Utils.castView(view, R.id.btn_main, "field 'btnMain'", TextView.class);
    viewMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLoginTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_top_title, "field 'tvLoginTopTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ReSetPswActivity target = this.target;
    // target is nulled before anything else, so a second call finds null and throws instead of
    // clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.commonTop = null;
    target.etPsw = null;
    target.etPsw1 = null;
    target.btnMain = null;
    target.tvLoginTopTitle = null;

    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewMain.setOnClickListener(null);
    viewMain = null;
  }
}
