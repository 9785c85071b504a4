/*
 * Finds the rv recycler view and srl refresh layout inside the given root and assigns them to
 * StoreSortGoodHomePriceFragment's fields; unbind nulls them and rejects a second call.
 */
package dream.style.miaoy.main.store.fragment.home.home_good_sort;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.miaoy.R;

public class StoreSortGoodHomePriceFragment_ViewBinding implements Unbinder {
  private StoreSortGoodHomePriceFragment target;

  public StoreSortGoodHomePriceFragment_ViewBinding(StoreSortGoodHomePriceFragment target,
      View source) {
    this.target = target;

    // Throws if the view is missing or of another class; the quoted name labels that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StoreSortGoodHomePriceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind hits the exception above.
    this.target = null;

    target.recyclerView = null;
    target.srl = null;
  }
}
