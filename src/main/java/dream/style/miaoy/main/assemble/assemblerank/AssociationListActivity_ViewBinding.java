/*
 * Butter Knife binding that finds the recycler view and the community text by id in a source view
 * and assigns them to the activity's fields; unbind clears them. The one-argument constructor uses
 * the window's decor view, so the content view must already be set.
 */
package dream.style.miaoy.main.assemble.assemblerank;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class AssociationListActivity_ViewBinding implements Unbinder {
  private AssociationListActivity target;

  public AssociationListActivity_ViewBinding(AssociationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssociationListActivity_ViewBinding(AssociationListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the layout has no view with this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tv_ta_community = Utils.findRequiredViewAsType(source, R.id.tv_ta_community, "field 'tv_ta_community'", TextView.class);
  }

  @Override
  public void unbind() {
    AssociationListActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_ta_community = null;
  }
}
