/*
 * Points the fragment's three view fields at views found by id in the given root, and sets them
 * back to null on unbind.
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

public class AfterSaleApplyFragment_ViewBinding implements Unbinder {
  private AfterSaleApplyFragment target;

  @UiThread
  public AfterSaleApplyFragment_ViewBinding(AfterSaleApplyFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is of another type,
    // so the layout must hold all three views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.nodata_layout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodata_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AfterSaleApplyFragment target = this.target;
    // unbind works once; target is cleared here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.nodata_layout = null;
  }
}
