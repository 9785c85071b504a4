/*
 * Wires the two buttons of the gift payment result screen into the activity's fields. The
 * constructor looks up each required view by id under the given root, which by default is the
 * window's decor view. unbind clears those fields once, and clearing them a second time throws.
 */
package dream.style.miaoy.user.pro;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class PayResultGiftActivity_ViewBinding implements Unbinder {
  private PayResultGiftActivity target;

  @UiThread
  public PayResultGiftActivity_ViewBinding(PayResultGiftActivity target) {
    // Delegates to the two-argument constructor with the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultGiftActivity_ViewBinding(PayResultGiftActivity target, View source) {
    this.target = target;

    target.btn_check_order = Utils.findRequiredViewAsType(source, R.id.btn_check_order, "field 'btn_check_order'", TextView.class);
    target.btn_home = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btn_home'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultGiftActivity target = this.target;
    // The target is nulled below, so a second unbind lands here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_check_order = null;
    target.btn_home = null;
  }
}
