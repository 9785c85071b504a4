/*
 * Binds the fragment's list, empty-result layout and refresh layout by id, failing at once if any
 * is absent, and clears them on unbind. After unbind those fields are null, which is why the
 * fragment checks them before touching views.
 */
package dream.style.miaoy.main.classification.search.searchFragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class SalesVolumeSortFragment_ViewBinding implements Unbinder {
    private SalesVolumeSortFragment target;

    public SalesVolumeSortFragment_ViewBinding(SalesVolumeSortFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.search_kong = Utils.findRequiredViewAsType(source, R.id.search_kong, "field 'search_kong'", LinearLayout.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SalesVolumeSortFragment target = this.target;
        // A second unbind throws rather than silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.search_kong = null;
        target.refresh = null;
    }
}
