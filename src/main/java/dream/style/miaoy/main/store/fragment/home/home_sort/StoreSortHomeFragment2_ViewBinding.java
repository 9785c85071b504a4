/*
 * Butter Knife binding that assigns the rv and srl views of the inflated layout to
 * StoreSortHomeFragment2's fields and sets them to null again on unbind.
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

public class StoreSortHomeFragment2_ViewBinding implements Unbinder {
  private StoreSortHomeFragment2 target;

  @UiThread
  public StoreSortHomeFragment2_ViewBinding(StoreSortHomeFragment2 target, View source) {
    this.target = target;

    // Throws if either id is absent from the layout or is not of the expected view class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSortHomeFragment2 target = this.target;
    // unbind works once; a repeat call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.srl = null;
  }
}
