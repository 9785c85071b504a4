/*
 * Binds the recycler view (id rv) and the refresh layout of StoreSortGoodHomeFragment into its
 * fields, and clears them on unbind, which may succeed only once.
 */
package dream.style.miaoy.main.store.fragment.home.home_good_sort;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.miaoy.R;

public class StoreSortGoodHomeFragment_ViewBinding implements Unbinder {
  private StoreSortGoodHomeFragment target;

  public StoreSortGoodHomeFragment_ViewBinding(StoreSortGoodHomeFragment target, View source) {
    this.target = target;

    // Throws if rv is absent from source or is not a RecyclerView; the quoted name labels that
    // error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StoreSortGoodHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call fail on the check above.
    this.target = null;

    target.recyclerView = null;
    target.srl = null;
  }
}
