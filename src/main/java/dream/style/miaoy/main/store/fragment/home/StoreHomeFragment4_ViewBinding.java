/*
 * Looks up the recycler view and refresh layout of StoreHomeFragment4 by id and stores them in its
 * fields; unbind nulls them and throws if called a second time.
 */
package dream.style.miaoy.main.store.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.miaoy.R;

public class StoreHomeFragment4_ViewBinding implements Unbinder {
  private StoreHomeFragment4 target;

  public StoreHomeFragment4_ViewBinding(StoreHomeFragment4 target, View source) {
    this.target = target;

    // The quoted name only labels the error thrown when the id is absent or the view has another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StoreHomeFragment4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that any later unbind fails on the check above.
    this.target = null;

    target.recyclerView = null;
    target.srl = null;
  }
}
