/*
 * Binds the fragment's refresh layout and list fields to views in its inflated layout, and clears
 * them again. The constructor looks up each view by id in source and fails if one is missing or
 * has the wrong type.
 */
package dream.style.miaoy.main.store.classification_sort;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.miaoy.R;

public class StoreSearchSortFragment2_ViewBinding implements Unbinder {

    private StoreSearchSortFragment2 target;

    @UiThread
    public StoreSearchSortFragment2_ViewBinding(StoreSearchSortFragment2 target, View source) {
        this.target = target;

        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StoreSearchSortFragment2 target = this.target;
        // Unbinding may happen only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any repeated unbind reaches the guard above.
        this.target = null;

        target.srl = null;
        target.recyclerview = null;
    }
}
