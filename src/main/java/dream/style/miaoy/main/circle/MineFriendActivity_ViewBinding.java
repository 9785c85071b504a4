/*
 * Connects MineFriendActivity to its layout. It looks up each annotated view by id, casts it to
 * the field's type and assigns it to the activity. For the seven clickable labels it also attaches
 * a debouncing listener that forwards to onViewClicked. unbind reverses this: it nulls every
 * field, detaches each listener, and refuses to run a second time.
 */
package dream.style.miaoy.main.circle;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;
import dream.style.miaoy.view.DrawableTextView;
import dream.style.miaoy.view.SimpleHeader;

public class MineFriendActivity_ViewBinding implements Unbinder {
    private MineFriendActivity target;
    /**
     * These clickable views are kept here only so unbind can remove their listeners. The list and
     * refresh views have no listener, so they are not stored.
     */
    private View tvOutView;
    private View tvReceivedView;
    private View tvMailListView;
    private View tvFindView;
    private View tvScanView;
    private View tvOutMsgView;
    private View tvReceivedMsgView;

    public MineFriendActivity_ViewBinding(MineFriendActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public MineFriendActivity_ViewBinding(final MineFriendActivity target, View source) {
        this.target = target;
        // findRequiredView fails with an exception naming the field when the id is missing from
        // the layout, so a layout edit that drops an id fails at bind time.
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", SimpleHeader.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_out, "field 'tvOut' and method 'onViewClicked'");
        target.tvOut = Utils.castView(view, R.id.tv_out, "field 'tvOut'", TextView.class);
        tvOutView = view;
        // DebouncingOnClickListener suppresses a rapid repeat click, then calls the shared
        // onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_received, "field 'tvReceived' and method 'onViewClicked'");
        target.tvReceived = Utils.castView(view, R.id.tv_received, "field 'tvReceived'", TextView.class);
        tvReceivedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mail_list, "field 'tvMailList' and method 'onViewClicked'");
        target.tvMailList = Utils.castView(view, R.id.tv_mail_list, "field 'tvMailList'", DrawableTextView.class);
        tvMailListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_find, "field 'tvFind' and method 'onViewClicked'");
        target.tvFind = Utils.castView(view, R.id.tv_find, "field 'tvFind'", DrawableTextView.class);
        tvFindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onViewClicked'");
        target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", DrawableTextView.class);
        tvScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Bound without a listener because the activity attaches its own adapter and scroll
        // listeners.
        target.rvFriends = Utils.findRequiredViewAsType(source, R.id.rv_friends, "field 'rvFriends'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_out_msg, "field 'tvOutMsg' and method 'onViewClicked'");
        target.tvOutMsg = Utils.castView(view, R.id.tv_out_msg, "field 'tvOutMsg'", TextView.class);
        tvOutMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_received_msg, "field 'tvReceivedMsg' and method 'onViewClicked'");
        target.tvReceivedMsg = Utils.castView(view, R.id.tv_received_msg, "field 'tvReceivedMsg'", TextView.class);
        tvReceivedMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MineFriendActivity target = this.target;
        // The target is cleared first, so a second unbind throws IllegalStateException instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.header = null;
        target.tvOut = null;
        target.tvReceived = null;
        target.tvMailList = null;
        target.tvFind = null;
        target.tvScan = null;
        target.rvFriends = null;
        target.tvOutMsg = null;
        target.tvReceivedMsg = null;
        target.refresh = null;

        // Removing each listener drops the anonymous class's reference to the activity, so a view
        // that outlives the binding does not hold the activity.
        tvOutView.setOnClickListener(null);
        tvOutView = null;
        tvReceivedView.setOnClickListener(null);
        tvReceivedView = null;
        tvMailListView.setOnClickListener(null);
        tvMailListView = null;
        tvFindView.setOnClickListener(null);
        tvFindView = null;
        tvScanView.setOnClickListener(null);
        tvScanView = null;
        tvOutMsgView.setOnClickListener(null);
        tvOutMsgView = null;
        tvReceivedMsgView.setOnClickListener(null);
        tvReceivedMsgView = null;
    }
}
