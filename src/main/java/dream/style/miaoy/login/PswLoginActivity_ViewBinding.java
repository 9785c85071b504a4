/*
 * Binds PswLoginActivity's view fields to views found in a root view and routes clicks on eight
 * views to its onViewClicked, then undoes both in unbind. Each clickable view is kept in its own
 * field so unbind can detach its listener. The user rule and privacy rule views have no field in
 * the activity and are held only here. Clicks go through ButterKnife's DebouncingOnClickListener,
 * which is separate from LoginHelper's one-second check.
 */
package dream.style.miaoy.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class PswLoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is caught.
   */
  private PswLoginActivity target;

  private View viewTopBack;

  private View viewPasswordLogin;

  private View viewForgetPassword;

  private View viewWeChat;

  private View viewMain;

  private View viewAreaCode;

  private View viewUserRule;

  private View viewYinsiRule;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window
   * content.
   */
  public PswLoginActivity_ViewBinding(PswLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing, and the typed lookups also throw on a wrong
   * view class. The description strings name the field and method for that error message.
   */
  public PswLoginActivity_ViewBinding(final PswLoginActivity target, View source) {
    this.target = target;

    View view;
    target.tv_login_top_title = Utils.findRequiredViewAsType(source, R.id.tv_login_top_title, "field 'tv_login_top_title'", TextView.class);
    // For each clickable view the View is found once, cast into the field, kept for unbind and
    // given a listener that forwards to onViewClicked.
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
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_password_login, "field 'tvPasswordLogin' and method 'onViewClicked'");
    target.tvPasswordLogin = Utils.castView(view, R.id.tv_password_login, "field 'tvPasswordLogin'", TextView.class);
    viewPasswordLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_main, "field 'btnMain' and method 'onViewClicked'");
    target.btnMain = Utils.castView(view, R.id.btn_main, "field 'btnMain'", TextView.class);
    viewMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'tv_areaCode' and method 'onViewClicked'");
    target.tv_areaCode = Utils.castView(view, R.id.tv_area_code, "field 'tv_areaCode'", TextView.class);
    viewAreaCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_we_chat, "field 'tvWeChat' and method 'onViewClicked'");
    target.tvWeChat = Utils.castView(view, R.id.tv_we_chat, "field 'tvWeChat'", TextView.class);
    viewWeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No activity field backs this view; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_user_rule, "method 'onViewClicked'");
    viewUserRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi_rule, "method 'onViewClicked'");
    viewYinsiRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PswLoginActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.tv_login_top_title = null;
    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.commonTop = null;
    target.etPhone = null;
    target.etPsw = null;
    target.tvPasswordLogin = null;
    target.tvForgetPassword = null;
    target.btnMain = null;
    target.tvUserAgreement = null;
    target.ivTopRight = null;
    target.tv_areaCode = null;
    target.tvWeChat = null;

    // Detaching listeners removes the views' references back to the activity, which the anonymous
    // listener classes hold through target.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewPasswordLogin.setOnClickListener(null);
    viewPasswordLogin = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewMain.setOnClickListener(null);
    viewMain = null;
    viewAreaCode.setOnClickListener(null);
    viewAreaCode = null;
    viewWeChat.setOnClickListener(null);
    viewWeChat = null;
    viewUserRule.setOnClickListener(null);
    viewUserRule = null;
    viewYinsiRule.setOnClickListener(null);
    viewYinsiRule = null;
  }
}
