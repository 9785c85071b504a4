/*
 * Binds CancelProgressActivity's three view fields. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any given view. unbind nulls the fields
 * and may run only once per binder.
 */
package dream.style.miaoy.main.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class CancelProgressActivity_ViewBinding implements Unbinder {
    private CancelProgressActivity target;

    public CancelProgressActivity_ViewBinding(CancelProgressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CancelProgressActivity_ViewBinding(CancelProgressActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // stated class, so binding fails before any field is used.
        target.iv_top_back = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'iv_top_back'", LinearLayout.class);
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CancelProgressActivity target = this.target;
        // A second unbind finds target already cleared and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_top_back = null;
        target.tv_top_title = null;
        target.recyclerView = null;
    }
}
