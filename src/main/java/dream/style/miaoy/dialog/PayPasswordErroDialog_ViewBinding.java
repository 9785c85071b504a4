/*
 * Looks up PayPasswordErroDialog's three TextViews by id under the root view, and sets them back
 * to null on unbind.
 */
package dream.style.miaoy.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class PayPasswordErroDialog_ViewBinding implements Unbinder {
  private PayPasswordErroDialog target;

  @UiThread
  public PayPasswordErroDialog_ViewBinding(PayPasswordErroDialog target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView throws here, and the message names the field.
    target.positiveButton = Utils.findRequiredViewAsType(source, R.id.positiveButton, "field 'positiveButton'", TextView.class);
    target.negativeButton = Utils.findRequiredViewAsType(source, R.id.negativeButton, "field 'negativeButton'", TextView.class);
    target.tv_tile = Utils.findRequiredViewAsType(source, R.id.tv_tile, "field 'tv_tile'", TextView.class);
  }

  @Override
  public void unbind() {
    PayPasswordErroDialog target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positiveButton = null;
    target.negativeButton = null;
    target.tv_tile = null;
  }
}
