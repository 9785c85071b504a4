/*
 * Binds a RegisterActivity to its layout. Each required view is found by id and cast into the
 * matching activity field. Seven views get debounced listeners that all call onViewClicked, which
 * then switches on the clicked view's id. Each clickable view is also held in a field here, so
 * unbind can remove its listener. A lookup throws if a required id is absent or its view has the
 * wrong type, so the layout and the field types must change together.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewTopBack;

  private View viewGetCode;

  private View viewMain;

  private View viewAreaCode;

  private View viewInviteAreaCode;

  private View viewUserRule;

  private View viewYinsiRule;

  /**
   * Uses the window's decor view as the search root, so the layout must already be inflated into
   * the window.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each view gets its own listener object, but all of them route to the one onViewClicked. The
    // debouncing base class drops rapid repeat clicks.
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
    target.referrer_Ll = Utils.findRequiredViewAsType(source, R.id.referrer_Ll, "field 'referrer_Ll'", LinearLayout.class);
    target.tvLoginTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_top_title, "field 'tvLoginTopTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // One lookup both fills the activity field and receives the listener, so the view is searched
    // for only once.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewGetCode = view;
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
    // tvUserAgreement and ivTopRight are only looked up; no click handling is attached to them
    // here.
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
    view = Utils.findRequiredView(source, R.id.tv_invite_area_code, "field 'tv_invite_area_code' and method 'onViewClicked'");
    target.tv_invite_area_code = Utils.castView(view, R.id.tv_invite_area_code, "field 'tv_invite_area_code'", TextView.class);
    viewInviteAreaCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_invite_phone = Utils.findRequiredViewAsType(source, R.id.et_invite_phone, "field 'et_invite_phone'", EditText.class);
    target.et_psw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'et_psw'", EditText.class);
    target.et_psw1 = Utils.findRequiredViewAsType(source, R.id.et_psw1, "field 'et_psw1'", EditText.class);
    // The two rule links have no activity field; they are looked up only to attach the listener
    // and are kept so unbind can detach it.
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
    RegisterActivity target = this.target;
    // target is nulled first, so a second unbind throws. Listeners are then removed through this
    // binding's own view fields, because the activity fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.commonTop = null;
    target.referrer_Ll = null;
    target.tvLoginTopTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.btnMain = null;
    target.tvUserAgreement = null;
    target.ivTopRight = null;
    target.tv_areaCode = null;
    target.tv_invite_area_code = null;
    target.et_invite_phone = null;
    target.et_psw = null;
    target.et_psw1 = null;

    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewMain.setOnClickListener(null);
    viewMain = null;
    viewAreaCode.setOnClickListener(null);
    viewAreaCode = null;
    viewInviteAreaCode.setOnClickListener(null);
    viewInviteAreaCode = null;
    viewUserRule.setOnClickListener(null);
    viewUserRule = null;
    viewYinsiRule.setOnClickListener(null);
    viewYinsiRule = null;
  }
}
