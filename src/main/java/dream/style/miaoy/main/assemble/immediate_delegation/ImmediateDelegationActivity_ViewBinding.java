/*
 * Fills the activity's back button, title and list fields from views found by id. The lookup runs
 * either under the window's decor view or under a given source view. unbind sets those fields to
 * null and forgets the activity, and calling it a second time throws.
 */
package dream.style.miaoy.main.assemble.immediate_delegation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class ImmediateDelegationActivity_ViewBinding implements Unbinder {
    private ImmediateDelegationActivity target;

    public ImmediateDelegationActivity_ViewBinding(ImmediateDelegationActivity target) {
        // Searches the whole window, so the activity's content view must already be set or every
        // lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    public ImmediateDelegationActivity_ViewBinding(ImmediateDelegationActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type. The quoted field
        // name is named in the error.
        target.ll_top_back = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'll_top_back'", LinearLayout.class);
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        ImmediateDelegationActivity target = this.target;
        // The first call clears target, so a repeat call raises IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_top_back = null;
        target.tv_top_title = null;
        target.recyclerview = null;
    }
}
