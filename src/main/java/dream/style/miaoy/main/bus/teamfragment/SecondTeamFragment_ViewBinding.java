/*
 * Fills the refresh layout and recycler view fields of a SecondTeamFragment from a root view, and
 * nulls them on unbind.
 */
package dream.style.miaoy.main.bus.teamfragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class SecondTeamFragment_ViewBinding implements Unbinder {
  private SecondTeamFragment target;

  @UiThread
  public SecondTeamFragment_ViewBinding(SecondTeamFragment target, View source) {
    this.target = target;

    // Lookup fails with the quoted field name when the id is missing or the view has a different
    // type.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondTeamFragment target = this.target;
    // Calling unbind twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.recyclerView = null;
  }
}
