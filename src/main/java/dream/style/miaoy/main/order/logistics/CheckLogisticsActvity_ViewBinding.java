/*
 * Connects CheckLogisticsActvity's two @BindView fields to views in its layout and clears them
 * again on unbind. The one-argument constructor searches from the window's decor view, so the
 * layout must already be set when it runs. Any missing id makes Utils.findRequiredViewAsType fail.
 */
package dream.style.miaoy.main.order.logistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class CheckLogisticsActvity_ViewBinding implements Unbinder {
  private CheckLogisticsActvity target;

  @UiThread
  public CheckLogisticsActvity_ViewBinding(CheckLogisticsActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckLogisticsActvity_ViewBinding(CheckLogisticsActvity target, View source) {
    this.target = target;

    target.ll_top_back = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'll_top_back'", LinearLayout.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckLogisticsActvity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top_back = null;
    target.tv_top_title = null;
  }
}
