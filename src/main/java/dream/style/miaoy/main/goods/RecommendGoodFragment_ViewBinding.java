/*
 * Wires RecommendGoodFragment's grid, refresh layout and title fields to views found by id in the
 * root view. unbind clears them and throws if called a second time.
 */
package dream.style.miaoy.main.goods;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class RecommendGoodFragment_ViewBinding implements Unbinder {
  private RecommendGoodFragment target;

  public RecommendGoodFragment_ViewBinding(RecommendGoodFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendGoodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call fails at the check above.
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.tv_title = null;
  }
}
