/*
 * Binds the three view fields of IncomeExpendDetailDialog from a source view and clears them
 * again. The constructor looks up each view by id, checks its type and assigns it to the dialog's
 * field. unbind nulls those fields along with the binder's own target reference, and the binder
 * can be unbound only once.
 */
package dream.style.miaoy.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class IncomeExpendDetailDialog_ViewBinding implements Unbinder {
  private IncomeExpendDetailDialog target;

  @UiThread
  public IncomeExpendDetailDialog_ViewBinding(IncomeExpendDetailDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.ll_top_back = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'll_top_back'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeExpendDetailDialog target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so any later unbind fails the check
    // above.
    this.target = null;

    target.recyclerView = null;
    target.tv_top_title = null;
    target.ll_top_back = null;
  }
}
