/*
 * Connects BindPhoneActivity's annotated fields to views found under a root view and routes clicks
 * on four of them to onViewClicked through debounced listeners. The constructor fills the
 * activity's fields, and unbind reverses this, after which the binding cannot be used again.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and a second unbind call detects this.
   */
  private BindPhoneActivity target;

  /**
   * These four views keep their click listeners, so unbind can remove them.
   */
  private View areaCodeClickView;
  private View inviteAreaCodeClickView;
  private View getCodeClickView;
  private View btnMainClickView;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity activity) {
    // Uses the window's decor view as the root for every lookup.
    this(activity, activity.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type throws at once, so the layout must contain every
    // bound id.
    target.ll_top_back = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'll_top_back'", LinearLayout.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.tv_login_top_title = Utils.findRequiredViewAsType(source, R.id.tv_login_top_title, "field 'tv_login_top_title'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // A view that is both a field and a click source is found once, then cast for the field and
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'tv_areaCode' and method 'onViewClicked'");
    target.tv_areaCode = Utils.castView(view, R.id.tv_area_code, "field 'tv_areaCode'", TextView.class);
    areaCodeClickView = view;
    // The debouncing listener ignores rapid repeated clicks before calling the activity's shared
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_area_code, "field 'tv_invite_area_code' and method 'onViewClicked'");
    target.tv_invite_area_code = Utils.castView(view, R.id.tv_invite_area_code, "field 'tv_invite_area_code'", TextView.class);
    inviteAreaCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_invite_phone = Utils.findRequiredViewAsType(source, R.id.et_invite_phone, "field 'et_invite_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    getCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.invitation_layout = Utils.findRequiredViewAsType(source, R.id.invitation_layout, "field 'invitation_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_main, "field 'btnMain' and method 'onViewClicked'");
    target.btnMain = Utils.castView(view, R.id.btn_main, "field 'btnMain'", TextView.class);
    btnMainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Guards against a second unbind: target is checked and then cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields, so views are not reached through them after unbind.
    target.ll_top_back = null;
    target.tv_top_title = null;
    target.tv_login_top_title = null;
    target.etPhone = null;
    target.etCode = null;
    target.tv_areaCode = null;
    target.tv_invite_area_code = null;
    target.et_invite_phone = null;
    target.tvGetCode = null;
    target.invitation_layout = null;
    target.btnMain = null;

    // Each listener is removed before its reference is dropped, so a later click cannot call back
    // into the activity.
    areaCodeClickView.setOnClickListener(null);
    areaCodeClickView = null;
    inviteAreaCodeClickView.setOnClickListener(null);
    inviteAreaCodeClickView = null;
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
    btnMainClickView.setOnClickListener(null);
    btnMainClickView = null;
  }
}
