/*
 * Connects AfterSaleProcessingFragment's three @BindView fields to views in the given root by id,
 * failing with a message naming the field if a view is missing or of the wrong type. unbind clears
 * those fields and drops the target.
 */
package dream.style.miaoy.main.aftersale;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class AfterSaleProcessingFragment_ViewBinding implements Unbinder {

    private AfterSaleProcessingFragment target;

    public AfterSaleProcessingFragment_ViewBinding(AfterSaleProcessingFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.nodata_layout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodata_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AfterSaleProcessingFragment target = this.target;
        // A second unbind call throws because target was already set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refresh = null;
        target.nodata_layout = null;
    }
}
