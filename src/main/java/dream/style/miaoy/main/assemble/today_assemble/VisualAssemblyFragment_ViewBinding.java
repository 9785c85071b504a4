/*
 * Butter Knife binding for VisualAssemblyFragment: the constructor finds rv, refresh and
 * nodata_layout in the inflated view and stores them in the fragment's fields. It throws if any
 * view is missing or has the wrong type. unbind sets those fields back to null, which is why the
 * fragment's reply handlers check refresh for null.
 */
package dream.style.miaoy.main.assemble.today_assemble;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class VisualAssemblyFragment_ViewBinding implements Unbinder {
  private VisualAssemblyFragment target;

  @UiThread
  public VisualAssemblyFragment_ViewBinding(VisualAssemblyFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.nodata_layout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodata_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisualAssemblyFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.nodata_layout = null;
  }
}
