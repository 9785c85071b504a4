/*
 * Looks up OrderPaymentDialog's two button TextViews and its title TextView by id, and sets them
 * to null on unbind.
 */
package dream.style.miaoy.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class OrderPaymentDialog_ViewBinding implements Unbinder {
  private OrderPaymentDialog target;

  @UiThread
  public OrderPaymentDialog_ViewBinding(OrderPaymentDialog target, View source) {
    this.target = target;

    // Throws at bind time if an id is missing from the layout or the view is not a TextView.
    target.positiveButton = Utils.findRequiredViewAsType(source, R.id.positiveButton, "field 'positiveButton'", TextView.class);
    target.negativeButton = Utils.findRequiredViewAsType(source, R.id.negativeButton, "field 'negativeButton'", TextView.class);
    target.tv_tile = Utils.findRequiredViewAsType(source, R.id.tv_tile, "field 'tv_tile'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderPaymentDialog target = this.target;
    // A repeated unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positiveButton = null;
    target.negativeButton = null;
    target.tv_tile = null;
  }
}
