/*
 * Connects MemchantFragment's list, empty-result view and SmartRefreshLayout fields to views in
 * its inflated layout, and clears them again. The constructor looks up each id in the source view
 * and fails if a view is missing or of another type. unbind nulls the three fields and may run
 * only once; a second call throws IllegalStateException.
 */
package dream.style.miaoy.main.classification.search.searchFragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.miaoy.R;

public class MemchantFragment_ViewBinding implements Unbinder {
    private MemchantFragment target;

    public MemchantFragment_ViewBinding(MemchantFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.search_kong = Utils.findRequiredViewAsType(source, R.id.search_kong, "field 'search_kong'", LinearLayout.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MemchantFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target here is what makes the second unbind throw.
        this.target = null;

        target.recyclerView = null;
        target.search_kong = null;
        target.srl = null;
    }
}
