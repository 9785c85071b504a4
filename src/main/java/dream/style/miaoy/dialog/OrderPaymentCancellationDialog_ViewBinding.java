/*
 * Looks up the dialog's RecyclerView, submit TextView and close ImageView by id under the root
 * view, and sets them back to null on unbind.
 */
package dream.style.miaoy.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class OrderPaymentCancellationDialog_ViewBinding implements Unbinder {
  private OrderPaymentCancellationDialog target;

  @UiThread
  public OrderPaymentCancellationDialog_ViewBinding(OrderPaymentCancellationDialog target,
      View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is absent or the view has the wrong type, and the
    // message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.negativeButton = Utils.findRequiredViewAsType(source, R.id.negativeButton, "field 'negativeButton'", TextView.class);
    target.close_iv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'close_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderPaymentCancellationDialog target = this.target;
    // The first unbind sets target to null before the fields are cleared, so a second unbind
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.negativeButton = null;
    target.close_iv = null;
  }
}
