package dream.style.miaoy.main.assemble;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

/**
 * Binds the fragment's list by id and clears it again on unbind.
 */
public class SearchAssembleFragment_ViewBinding implements Unbinder {
  private SearchAssembleFragment target;

  @UiThread
  public SearchAssembleFragment_ViewBinding(SearchAssembleFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAssembleFragment target = this.target;
    // unbind may run only once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
