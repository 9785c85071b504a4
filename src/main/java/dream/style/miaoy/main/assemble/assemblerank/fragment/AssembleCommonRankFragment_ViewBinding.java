/*
 * Fills the fragment's three view fields by looking up their ids under the given source view.
 * unbind sets them back to null and forgets the fragment. A second call to unbind then throws.
 */
package dream.style.miaoy.main.assemble.assemblerank.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class AssembleCommonRankFragment_ViewBinding implements Unbinder {
    private AssembleCommonRankFragment target;

    public AssembleCommonRankFragment_ViewBinding(AssembleCommonRankFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type. The
        // quoted field name goes into that error message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.tv_ta_community = Utils.findRequiredViewAsType(source, R.id.tv_ta_community, "field 'tv_ta_community'", TextView.class);
        target.nodata_layout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodata_layout'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        AssembleCommonRankFragment target = this.target;
        // The first unbind clears target, so calling it again raises IllegalStateException instead
        // of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tv_ta_community = null;
        target.nodata_layout = null;
    }
}
