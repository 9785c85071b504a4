/*
 * Connects GiftPackagePoolActivity's view fields to views found by id under a root view, and
 * routes clicks on five of those views to the activity's onViewClicked. Each clickable view is
 * kept in its own field so unbind can remove its listener later. unbind nulls every field on the
 * activity, removes the five listeners and clears target, so a second call throws.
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
 * 定义一个类，用于绑定XML中的View和对应的Java类中定义的成员变量。
 */
public class GiftPackagePoolActivity_ViewBinding implements Unbinder {
    /**
     * 私有成员变量target，表示当前需要进行View绑定的目标对象。
     */
    private GiftPackagePoolActivity target;

    /**
     * ll_top_back, tv_delete, l2, tv_submit, rl_left 对应的View，解绑时用于移除点击监听。
     */
    private View topBackClick, deleteClick, pickClick, submitClick, leftClick;

    /**
     * 构造方法，使用目标Activity的DecorView进行View绑定。
     *
     * @param target 当前需要进行View绑定的目标对象。
     */
    public GiftPackagePoolActivity_ViewBinding(GiftPackagePoolActivity target) {
        // Uses the window's decor view as the root, so every id in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * 构造方法，用于绑定View。
     *
     * @param target 当前需要进行View绑定的目标对象。
     * @param source 布局文件中的View组件。
     */
    public GiftPackagePoolActivity_ViewBinding(GiftPackagePoolActivity target, View source) {
        this.target = target;
        // 绑定ll_top_back
        View view;
        // findRequiredView fails with the given description when the id is missing from the
        // layout, and castView checks that the view is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'll_top_back' and method 'onViewClicked'");
        target.ll_top_back = Utils.castView(view, R.id.ll_top_back, "field 'll_top_back'", LinearLayout.class);
        // Kept so unbind can remove this view's listener.
        topBackClick = view;
        // The debouncing listener suppresses rapid repeat clicks and hands the clicked view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // 绑定tv_top_title
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // 绑定tv_top_right
        target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        // 绑定common_top
        target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
        // 绑定rv
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // 绑定l1
        target.l1 = Utils.findRequiredViewAsType(source, R.id.l1, "field 'l1'", LinearLayout.class);
        // 绑定tv_delete
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        // Same pattern as above: a required view, a type-checked cast, a saved view and a
        // forwarding listener.
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        deleteClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // 绑定ll_view
        target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
        // 绑定l2
        view = Utils.findRequiredView(source, R.id.l2, "field 'l2' and method 'onViewClicked'");
        // l2 itself receives the click listener, which is how tapping the panel area closes it.
        target.l2 = Utils.castView(view, R.id.l2, "field 'l2'", LinearLayout.class);
        pickClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // 绑定tv_all_money
        target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
        // 绑定tv_submit
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        // Submit clicks go through the same onViewClicked switch as the others.
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        submitClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // 绑定ll_bottom
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        // 绑定iv_top_right
        target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
        // 绑定v_cancel
        target.vCancel = Utils.findRequiredView(source, R.id.v_cancel, "field 'vCancel'");
        // 绑定srl
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        // 绑定iv_icon
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        // 绑定rl_left
        view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onViewClicked'");
        // The cart icon area is cast to RelativeLayout; its clicks open the cart panel.
        target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
        leftClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // 绑定tv_top
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
        // 绑定tv_empty
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        // 绑定tv_empty_1
        target.tvEmpty1 = Utils.findRequiredViewAsType(source, R.id.tv_empty_1, "field 'tvEmpty1'", TextView.class);
        // 绑定ll_empty
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        // 绑定rv_data
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        // 绑定tv1
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    }

    @Override
    public void unbind() {
        GiftPackagePoolActivity target = this.target;
        // target is null only after an earlier unbind, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset so any later call fails at the check above.
        this.target = null;

        // Once these are null the activity no longer holds references to the bound views.
        target.ll_top_back = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.commonTop = null;
        target.rv = null;
        target.l1 = null;
        target.tvDelete = null;
        target.llView = null;
        target.l2 = null;
        target.tvAllMoney = null;
        target.tvSubmit = null;
        target.llBottom = null;
        target.ivTopRight = null;
        target.vCancel = null;
        target.srl = null;
        target.ivIcon = null;
        target.rlLeft = null;
        target.tvTop = null;
        target.tvEmpty = null;
        target.tvEmpty1 = null;
        target.llEmpty = null;
        target.rvData = null;
        target.tv1 = null;

        // Removing each listener drops the references these views held to the activity through
        // target.
        topBackClick.setOnClickListener(null);
        topBackClick = null;
        deleteClick.setOnClickListener(null);
        deleteClick = null;
        pickClick.setOnClickListener(null);
        pickClick = null;
        submitClick.setOnClickListener(null);
        submitClick = null;
        leftClick.setOnClickListener(null);
        leftClick = null;
    }
}
