/*
 * Fills StoreProductFragment1's recyclerview and srl fields from a root view and clears them again
 * on unbind.
 */
package dream.style.miaoy.main.store.fragment.product;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.miaoy.R;

public class StoreProductFragment1_ViewBinding implements Unbinder {
  private StoreProductFragment1 target;

  public StoreProductFragment1_ViewBinding(StoreProductFragment1 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field when the id is missing or
    // the view has another type. A layout without these views therefore fails here, not later.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StoreProductFragment1 target = this.target;
    // Unbind may run only once: target is set to null below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.srl = null;
  }
}
