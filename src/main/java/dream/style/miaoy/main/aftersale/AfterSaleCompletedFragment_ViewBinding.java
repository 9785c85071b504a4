/*
 * Points AfterSaleCompletedFragment's list, refresh layout and empty layout fields at views found
 * by id in the inflated root, and sets them back to null on unbind.
 */
package dream.style.miaoy.main.aftersale;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class AfterSaleCompletedFragment_ViewBinding implements Unbinder {
  private AfterSaleCompletedFragment target;

  @UiThread
  public AfterSaleCompletedFragment_ViewBinding(AfterSaleCompletedFragment target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the view is absent or of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.nodata_layout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodata_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AfterSaleCompletedFragment target = this.target;
    // A second unbind throws, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.nodata_layout = null;
  }
}
