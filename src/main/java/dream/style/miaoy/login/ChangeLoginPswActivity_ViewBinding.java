/*
 * Connects a ChangeLoginPswActivity to the views of its layout and later releases them. The
 * constructor finds each required view in the source view, casts it and stores it in the
 * activity's fields. Four of those views also get a debounced click listener that forwards to the
 * activity's onViewClicked: the back row, the code label, the last-password label and the main
 * button. These four are also kept in this object's own fields. unbind may run once, after
 * construction: it nulls the activity's view fields and then removes those four listeners.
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

public class ChangeLoginPswActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ChangeLoginPswActivity target;

  /**
   * This field and the three ...ClickView fields below keep the views that received listeners.
   * unbind can still detach them after it has already cleared the activity's fields.
   */
  private View llTopBackClickView;

  private View tvCodeClickView;

  private View tvLastLoginPswClickView;

  private View btnMainClickView;

  public ChangeLoginPswActivity_ViewBinding(ChangeLoginPswActivity target) {
    // Searches from the window's decor view, so every bound id must be somewhere in the activity's
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeLoginPswActivity_ViewBinding(final ChangeLoginPswActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing or the view has another type. A layout without any of these ids therefore fails
    // here, not later with a null field.
    target.tv_login_top_title = Utils.findRequiredViewAsType(source, R.id.tv_login_top_title, "field 'tv_login_top_title'", TextView.class);
    target.tvTopBack = Utils.findRequiredViewAsType(source, R.id.tv_top_back, "field 'tvTopBack'", TextView.class);
    // Clickable views are looked up once as a plain View. The same reference is cast into the
    // field and also keeps the listener, and the description names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'llTopBack' and method 'onViewClicked'");
    target.llTopBack = Utils.castView(view, R.id.ll_top_back, "field 'llTopBack'", LinearLayout.class);
    llTopBackClickView = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // processed, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same handler, which tells the views apart by v.getId().
        target.onViewClicked(v);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etOldPsw = Utils.findRequiredViewAsType(source, R.id.et_old_psw, "field 'etOldPsw'", EditText.class);
    target.etNewPsw = Utils.findRequiredViewAsType(source, R.id.et_new_psw, "field 'etNewPsw'", EditText.class);
    target.etAgainNewPsw = Utils.findRequiredViewAsType(source, R.id.et_again_new_psw, "field 'etAgainNewPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_last_login_psw, "field 'tvLastLoginPsw' and method 'onViewClicked'");
    target.tvLastLoginPsw = Utils.castView(view, R.id.tv_last_login_psw, "field 'tvLastLoginPsw'", TextView.class);
    tvLastLoginPswClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    ChangeLoginPswActivity target = this.target;
    // Reading the field into a local and nulling it before any cleanup makes a repeated call throw
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_login_top_title = null;
    target.tvTopBack = null;
    target.llTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.commonTop = null;
    target.tvCode = null;
    target.tvPhone = null;
    target.etOldPsw = null;
    target.etNewPsw = null;
    target.etAgainNewPsw = null;
    target.tvLastLoginPsw = null;
    target.btnMain = null;

    // Detaching the anonymous listeners, which capture the activity, keeps the views from holding
    // on to it after unbinding.
    llTopBackClickView.setOnClickListener(null);
    llTopBackClickView = null;
    tvCodeClickView.setOnClickListener(null);
    tvCodeClickView = null;
    tvLastLoginPswClickView.setOnClickListener(null);
    tvLastLoginPswClickView = null;
    btnMainClickView.setOnClickListener(null);
    btnMainClickView = null;
  }
}
