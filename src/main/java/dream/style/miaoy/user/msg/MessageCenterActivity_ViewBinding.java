/*
 * Connects MessageCenterActivity's header and list fields to the views in its layout and routes
 * clicks on four header views to onViewClicked. Every lookup requires its view, so the layout must
 * already be set when a binding is built. unbind undoes the field assignments and listeners and
 * may be called only once.
 */
package dream.style.miaoy.user.msg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
    private MessageCenterActivity target;

    private View view2131231640;
    private View view2131232739;
    private View view2131231643;
    private View view2131232737;

    /**
     * Looks the views up under the window's decor view, which holds the whole activity content.
     */
    public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming the field and method if the id is absent
        // from source. The view is kept so that unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClicked'");
        target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
        view2131231640 = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double
        // tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle' and method 'onViewClicked'");
        target.tvTopTitle = Utils.castView(view, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        view2131232739 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
        target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        view2131231643 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_top_right_more, "field 'llTopRightMore' and method 'onViewClicked'");
        target.llTopRightMore = Utils.castView(view, R.id.ll_top_right_more, "field 'llTopRightMore'", LinearLayout.class);
        view2131232737 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views are bound without a click handler.
        target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    /**
     * The target is cleared first, so a second call throws IllegalStateException. Then each bound
     * field is nulled and the four click listeners are detached, so the views no longer call into
     * the activity.
     */
    @Override
    public void unbind() {
        MessageCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.llTopRightMore = null;
        target.commonTop = null;
        target.rv = null;

        view2131231640.setOnClickListener(null);
        view2131231640 = null;
        view2131232739.setOnClickListener(null);
        view2131232739 = null;
        view2131231643.setOnClickListener(null);
        view2131231643 = null;
        view2131232737.setOnClickListener(null);
        view2131232737 = null;
    }
}
