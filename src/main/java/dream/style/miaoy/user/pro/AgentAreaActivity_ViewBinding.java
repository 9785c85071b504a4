/*
 * Binds AgentAreaActivity's annotated fields to views looked up by ID under a root view, and
 * routes clicks on ll_top_back to onViewClicked through a debouncing listener. unbind nulls every
 * bound field, detaches that listener and clears the target, so a second unbind throws.
 */
package dream.style.miaoy.user.pro;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class AgentAreaActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used as the already-unbound check.
     */
    private AgentAreaActivity target;

    /**
     * Keeps the clickable view itself so unbind can detach its listener after the target's fields
     * are cleared.
     */
    private View llTopBackView;

    /**
     * Looks up views under the window's decor view, so the content view must already be set.
     */
    public AgentAreaActivity_ViewBinding(AgentAreaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AgentAreaActivity_ViewBinding(final AgentAreaActivity target, View source) {
        this.target = target;

        // Throws if the ID is absent or the view is not of the given type; the quoted text names
        // the field in that error.
        target.tvTopBack = Utils.findRequiredViewAsType(source, R.id.tv_top_back, "field 'tvTopBack'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'llTopBack' and method 'onViewClicked'");
        target.llTopBack = Utils.castView(view, R.id.ll_top_back, "field 'llTopBack'", LinearLayout.class);
        llTopBackView = view;
        // Butter Knife's debouncing listener drops a click that arrives while an earlier one is
        // still being handled, so a double tap closes the screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
        target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
        target.iv0 = Utils.findRequiredViewAsType(source, R.id.iv0, "field 'iv0'", ImageView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AgentAreaActivity target = this.target;
        // Reading target into a local first lets the fields be cleared after this.target is
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopBack = null;
        target.llTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.ivTopRight = null;
        target.commonTop = null;
        target.iv0 = null;
        target.rv = null;

        llTopBackView.setOnClickListener(null);
        llTopBackView = null;
    }
}
