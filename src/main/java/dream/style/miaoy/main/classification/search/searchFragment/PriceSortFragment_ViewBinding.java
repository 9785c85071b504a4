/*
 * Connects PriceSortFragment's list, empty-result view and SwipeRefreshLayout fields to views in
 * its inflated layout, and clears them again. The constructor looks up each id in the source view
 * and fails when a view is missing or of the wrong type. unbind nulls the three fields and can run
 * only once, because a repeat call throws IllegalStateException.
 */
package dream.style.miaoy.main.classification.search.searchFragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class PriceSortFragment_ViewBinding implements Unbinder {
    private PriceSortFragment target;

    public PriceSortFragment_ViewBinding(PriceSortFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.search_kong = Utils.findRequiredViewAsType(source, R.id.search_kong, "field 'search_kong'", LinearLayout.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PriceSortFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what lets a repeated unbind be detected.
        this.target = null;

        target.recyclerView = null;
        target.search_kong = null;
        target.refresh = null;
    }
}
