/*
 * Fills StoreProductPriceFragment's recyclerview and srl from a root view and nulls them on
 * unbind. It uses the same two ids as StoreProductFragment1 because both fragments inflate
 * fragment_store_product_sort.
 */
package dream.style.miaoy.main.store.fragment.product;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.miaoy.R;

public class StoreProductPriceFragment_ViewBinding implements Unbinder {
  private StoreProductPriceFragment target;

  public StoreProductPriceFragment_ViewBinding(StoreProductPriceFragment target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws here with the field's name, instead of leaving the
    // field null.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StoreProductPriceFragment target = this.target;
    // Guards against a second unbind: target is cleared before the fields, so the next call fails
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.srl = null;
  }
}
