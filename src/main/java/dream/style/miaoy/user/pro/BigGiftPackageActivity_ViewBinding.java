/*
 * Binds a BigGiftPackageActivity's fields to views found in a layout tree, and later undoes that
 * binding. The constructor looks up each required view by id, casts it to the field's declared
 * type and stores it on the activity. Five of those views also get a click listener that forwards
 * to the activity's onViewClicked. The same five views are kept in this object so their listeners
 * can be detached later. unbind() clears every bound field and listener, and it may run only once
 * per binding.
 */
package dream.style.miaoy.user.pro;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.miaoy.R;

/**
 * Holds the activity until unbind(), which then clears every view field that the constructor set
 * on it.
 */
public class BigGiftPackageActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind(), which is how a second unbind() call is detected.
     */
    private BigGiftPackageActivity target;

    /**
     * Each clickable view is kept here as well as on the activity, because unbind() nulls the
     * activity's fields before it removes the listeners.
     */
    private View llTopBackClickable;
    private View rlLeftClickable;
    private View tvSubmitClickable;
    private View tvDeleteClickable;
    private View vCancelClickable;

    public BigGiftPackageActivity_ViewBinding(BigGiftPackageActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set; findRequiredView throws when an id is not in that tree.
        this(target, target.getWindow().getDecorView());
    }

    public BigGiftPackageActivity_ViewBinding(final BigGiftPackageActivity target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the handler, so a missing view produces
        // an error that points at both of them.
        view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'll_top_back' and method 'onViewClicked'");
        target.ll_top_back = Utils.castView(view, R.id.ll_top_back, "field 'll_top_back'", LinearLayout.class);
        llTopBackClickable = view;
        // Butter Knife's debouncing listener drops a quick repeat tap before calling doClick, so
        // onViewClicked is not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views get a field only and no click handler, so they need no entry among the
        // clickable fields.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
        target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onViewClicked'");
        target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
        rlLeftClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
        target.l2 = Utils.findRequiredViewAsType(source, R.id.l2, "field 'l2'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.v_cancel, "field 'vCancel' and method 'onViewClicked'");
        // vCancel is stored as a plain View with no cast, so any view type under that id is
        // accepted.
        target.vCancel = view;
        vCancelClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.tvEmpty1 = Utils.findRequiredViewAsType(source, R.id.tv_empty_1, "field 'tvEmpty1'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.tvTopBack = Utils.findRequiredViewAsType(source, R.id.tv_top_back, "field 'tvTopBack'", TextView.class);
        target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.recyclerviewLayout = Utils.findRequiredViewAsType(source, R.id.recyclerview_layout, "field 'recyclerviewLayout'", LinearLayout.class);
        target.tvPv = Utils.findRequiredViewAsType(source, R.id.tv_pv, "field 'tvPv'", TextView.class);
        target.tvPvNum = Utils.findRequiredViewAsType(source, R.id.tv_pv_num, "field 'tvPvNum'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local and nulls the field first, so a repeated call fails with a
        // clear IllegalStateException rather than a NullPointerException.
        BigGiftPackageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ll_top_back = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.ivTopRight = null;
        target.commonTop = null;
        target.rv = null;
        target.srl = null;
        target.ivIcon = null;
        target.tvAllMoney = null;
        target.rlLeft = null;
        target.tvSubmit = null;
        target.llBottom = null;
        target.tvDelete = null;
        target.llView = null;
        target.l2 = null;
        target.vCancel = null;
        target.rl1 = null;
        target.tvEmpty = null;
        target.tvEmpty1 = null;
        target.llEmpty = null;
        target.rvData = null;
        target.tvTopBack = null;
        target.llTip = null;
        target.tv1 = null;
        target.recyclerviewLayout = null;
        target.tvPv = null;
        target.tvPvNum = null;

        // Removing the listeners drops the anonymous listeners that captured the activity, so
        // those views no longer keep it reachable.
        llTopBackClickable.setOnClickListener(null);
        llTopBackClickable = null;
        rlLeftClickable.setOnClickListener(null);
        rlLeftClickable = null;
        tvSubmitClickable.setOnClickListener(null);
        tvSubmitClickable = null;
        tvDeleteClickable.setOnClickListener(null);
        tvDeleteClickable = null;
        vCancelClickable.setOnClickListener(null);
        vCancelClickable = null;
    }
}
