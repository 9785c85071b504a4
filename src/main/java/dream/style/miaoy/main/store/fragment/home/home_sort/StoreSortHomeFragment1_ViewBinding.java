/*
 * Butter Knife binding that finds the rv and srl views in the given layout and assigns them to the
 * fragment's recyclerView and srl fields, then clears them on unbind.
 */
package dream.style.miaoy.main.store.fragment.home.home_sort;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.miaoy.R;

public class StoreSortHomeFragment1_ViewBinding implements Unbinder {
  private StoreSortHomeFragment1 target;

  @UiThread
  public StoreSortHomeFragment1_ViewBinding(StoreSortHomeFragment1 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSortHomeFragment1 target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.srl = null;
  }
}
