/*
 * Butter Knife binding that fills StoreSortHomePriceFragment's recyclerView and srl from the rv
 * and srl views and sets both fields back to null on unbind.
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

public class StoreSortHomePriceFragment_ViewBinding implements Unbinder {
  private StoreSortHomePriceFragment target;

  @UiThread
  public StoreSortHomePriceFragment_ViewBinding(StoreSortHomePriceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not in the layout or the view is of another
    // class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSortHomePriceFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.srl = null;
  }
}
