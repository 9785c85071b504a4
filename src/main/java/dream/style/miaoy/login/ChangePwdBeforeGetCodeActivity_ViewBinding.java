/*
 * Connects a ChangePwdBeforeGetCodeActivity to the views of its layout and later releases them.
 * The constructor finds each required id in the source view and stores the cast view in the
 * activity's annotated fields. Three of those views also get a debounced listener that forwards to
 * onViewClicked: the back row, the get-code label and the submit button. These three are
 * remembered here. unbind may run once: it clears the activity's fields first, then removes the
 * three listeners.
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

public class ChangePwdBeforeGetCodeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value here marks the bindings as already cleared.
   */
  private ChangePwdBeforeGetCodeActivity target;

  /**
   * This field and the two ...ClickView fields below hold the views that got listeners, so unbind
   * can detach them after clearing the activity's fields.
   */
  private View llTopBackClickView;

  private View tvGetCodeClickView;

  private View btnMainClickView;

  public ChangePwdBeforeGetCodeActivity_ViewBinding(ChangePwdBeforeGetCodeActivity target) {
    // Searches from the window's decor view, so every id below must be in the activity's content
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePwdBeforeGetCodeActivity_ViewBinding(final ChangePwdBeforeGetCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException naming the field, which stops
    // the activity at bind time.
    target.tvTopBack = Utils.findRequiredViewAsType(source, R.id.tv_top_back, "field 'tvTopBack'", TextView.class);
    // Clickable views are fetched once as a View, then cast for the field and reused for the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'llTopBack' and method 'onViewClicked'");
    target.llTopBack = Utils.castView(view, R.id.ll_top_back, "field 'llTopBack'", LinearLayout.class);
    llTopBackClickView = view;
    // The debounced listener ignores a click that comes before the previous one has been
    // processed, so a double tap on submit sends a single verify request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    // Unlike the change-password binding, the code label here is display-only and gets no
    // listener.
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The hint view is not bound here; the activity finds it itself in initView.
    target.tv_login_top_title = Utils.findRequiredViewAsType(source, R.id.tv_login_top_title, "field 'tv_login_top_title'", TextView.class);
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
    ChangePwdBeforeGetCodeActivity target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopBack = null;
    target.llTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.commonTop = null;
    target.tvCode = null;
    target.tvPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tv_login_top_title = null;
    target.btnMain = null;

    // Removing the listeners releases the anonymous classes that capture the activity.
    llTopBackClickView.setOnClickListener(null);
    llTopBackClickView = null;
    tvGetCodeClickView.setOnClickListener(null);
    tvGetCodeClickView = null;
    btnMainClickView.setOnClickListener(null);
    btnMainClickView = null;
  }
}
