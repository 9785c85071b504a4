/*
 * Butter Knife binding that sets StoreSortHomeFragment3's recyclerView and srl from the rv and srl
 * views of its layout and clears both fields on unbind.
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

public class StoreSortHomeFragment3_ViewBinding implements Unbinder {
  private StoreSortHomeFragment3 target;

  @UiThread
  public StoreSortHomeFragment3_ViewBinding(StoreSortHomeFragment3 target, View source) {
    this.target = target;

    // Fails with an exception if the layout lacks either id or holds a view of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSortHomeFragment3 target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.srl = null;
  }
}
