/*
 * Binds AssembleResultActivity's ten annotated view fields from a view tree and releases them. The
 * one-argument constructor looks them up under the activity window's decor view, and the
 * two-argument constructor looks under any root it is given. Each lookup fails when the id is
 * absent or the view is not of the stated type. unbind sets all ten fields and the stored target
 * to null, and throws IllegalStateException on a second call.
 */
package dream.style.miaoy.main.assemble.assemble_result;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class AssembleResultActivity_ViewBinding implements Unbinder {
    private AssembleResultActivity target;

    public AssembleResultActivity_ViewBinding(AssembleResultActivity target) {
        // The decor view is the window root, so this works only after the activity's content view
        // is set.
        this(target, target.getWindow().getDecorView());
    }

    public AssembleResultActivity_ViewBinding(AssembleResultActivity target, View source) {
        this.target = target;

        // The quoted field name is used only in the error raised when this required view is
        // missing or has the wrong type.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
        target.tvtime1 = Utils.findRequiredViewAsType(source, R.id.tvtime1, "field 'tvtime1'", TextView.class);
        target.tvtime2 = Utils.findRequiredViewAsType(source, R.id.tvtime2, "field 'tvtime2'", TextView.class);
        target.tvtime3 = Utils.findRequiredViewAsType(source, R.id.tvtime3, "field 'tvtime3'", TextView.class);
        target.open_layout = Utils.findRequiredViewAsType(source, R.id.open_layout, "field 'open_layout'", LinearLayout.class);
        target.time_layout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", LinearLayout.class);
        target.recyclerview_layout = Utils.findRequiredViewAsType(source, R.id.recyclerview_layout, "field 'recyclerview_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AssembleResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields means any later unbind fails the null check above.
        this.target = null;

        target.recyclerview = null;
        target.tv_top_title = null;
        target.tv_title = null;
        target.tv_title1 = null;
        target.tvtime1 = null;
        target.tvtime2 = null;
        target.tvtime3 = null;
        target.open_layout = null;
        target.time_layout = null;
        target.recyclerview_layout = null;
    }
}
