/*
 * Fills the four @BindView fields of FriendCircleActivity with views found by id, and each view
 * must exist with the stated type. unbind sets them back to null.
 */
package dream.style.miaoy.main.circle;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;
import dream.style.miaoy.view.SimpleHeader;

public class FriendCircleActivity_ViewBinding implements Unbinder {
    private FriendCircleActivity target;

    public FriendCircleActivity_ViewBinding(FriendCircleActivity target) {
        // The one-argument form searches the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public FriendCircleActivity_ViewBinding(FriendCircleActivity target, View source) {
        this.target = target;
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", SimpleHeader.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
        target.rvCircle = Utils.findRequiredViewAsType(source, R.id.rv_circle, "field 'rvCircle'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FriendCircleActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header = null;
        target.emptyView = null;
        target.rvCircle = null;
        target.refresh = null;
    }
}
