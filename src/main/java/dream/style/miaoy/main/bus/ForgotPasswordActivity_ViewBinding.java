/*
 * Wires the forgot-password screen's views into fields of the given activity and sends clicks on
 * five of them to the activity's single onViewClicked handler; unbind undoes both. The binding
 * constructor has to run after the activity's layout is in place, because each required lookup
 * fails with an error naming the field when its id is not found under the root view. After unbind
 * the object is spent: the stored target is null and a second call throws.
 */
package dream.style.miaoy.main.bus;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;
import dream.style.miaoy.util.view.GetCodeTextView;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can null the activity's fields; it becoming null is also what marks the
   * binding as already cleared.
   */
  private ForgotPasswordActivity target;

  /**
   * References to each clickable view, kept apart from the activity's fields so unbind can still
   * detach the listeners after those fields have been set to null.
   */
  private View llTopBackView;
  private View tvGetCodeView;
  private View tvNoGetCodeView;
  private View btnMainView;
  private View tvAreaCodeView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content layout
   * can be found from here.
   */
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used twice: cast into the field and given a listener; the
    // description string is only used in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClicked'");
    target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
    llTopBackView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap on back or on the
    // get-code text does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this one handler, which has to tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are found and type-checked in a single call and get no listener.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", GetCodeTextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_get_code, "field 'tvNoGetCode' and method 'onViewClicked'");
    target.tvNoGetCode = Utils.castView(view, R.id.tv_no_get_code, "field 'tvNoGetCode'", TextView.class);
    tvNoGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_main, "field 'btnMain' and method 'onViewClicked'");
    target.btnMain = Utils.castView(view, R.id.btn_main, "field 'btnMain'", TextView.class);
    btnMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'tv_areaCode' and method 'onViewClicked'");
    target.tv_areaCode = Utils.castView(view, R.id.tv_area_code, "field 'tv_areaCode'", TextView.class);
    tvAreaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second unbind is reported as an error rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any later call even if clearing the views below
    // were to fail.
    this.target = null;

    target.tvTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.commonTop = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvNoGetCode = null;
    target.btnMain = null;
    target.tv_areaCode = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    llTopBackView.setOnClickListener(null);
    llTopBackView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvNoGetCodeView.setOnClickListener(null);
    tvNoGetCodeView = null;
    btnMainView.setOnClickListener(null);
    btnMainView = null;
    tvAreaCodeView.setOnClickListener(null);
    tvAreaCodeView = null;
  }
}
