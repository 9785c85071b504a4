/*
 * Binds ShowStatusActivity's two tip TextViews from its layout and clears them again in unbind.
 * There are no click handlers, so unbind only nulls the fields.
 */
package dream.style.miaoy.main.bus;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

@SuppressWarnings("ConstantConditions")
public class ShowStatusActivity_ViewBinding implements Unbinder {
  private ShowStatusActivity target;

  public ShowStatusActivity_ViewBinding(ShowStatusActivity target) {
    // The decor view is the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShowStatusActivity_ViewBinding(ShowStatusActivity target, View source) {
    this.target = target;

    target.tip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tip1'", TextView.class);
    target.tip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tip2'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowStatusActivity target = this.target;
    // Unbinding twice throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tip1 = null;
    target.tip2 = null;
  }
}
