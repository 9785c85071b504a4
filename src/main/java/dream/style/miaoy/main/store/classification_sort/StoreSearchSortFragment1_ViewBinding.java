/*
 * Binds the fragment's srl and recyclerview fields to the views with those ids in the given view
 * tree. Unbinding nulls both fields, which leaves srl null, the case the fragment's reply handler
 * checks for. A second unbind throws.
 */
package dream.style.miaoy.main.store.classification_sort;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.miaoy.R;

public class StoreSearchSortFragment1_ViewBinding implements Unbinder {
  private StoreSearchSortFragment1 target;

  public StoreSearchSortFragment1_ViewBinding(StoreSearchSortFragment1 target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreSearchSortFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.recyclerview = null;
  }
}
