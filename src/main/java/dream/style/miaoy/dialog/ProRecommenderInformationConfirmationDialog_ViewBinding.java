/*
 * Connects the confirmation dialog's fields to views in its inflated layout and routes both button
 * taps to onViewClicked. The constructor looks up every bound view and fails if one is missing or
 * of the wrong type. It keeps the two button views so that unbind can detach their listeners.
 * unbind may run only once: it clears target first, so a second call throws.
 */
package dream.style.miaoy.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class ProRecommenderInformationConfirmationDialog_ViewBinding implements Unbinder {
    private ProRecommenderInformationConfirmationDialog target;
    /**
     * Kept only so unbind can remove the click listener set on this view.
     */
    private View tvBtnLeftView;
    private View tvBtnRightView;


    public ProRecommenderInformationConfirmationDialog_ViewBinding(final ProRecommenderInformationConfirmationDialog target, View source) {
        this.target = target;

        View view;
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        // The button view is looked up once and used both for the field and for the click
        // listener. ButterKnife's DebouncingOnClickListener ignores a further tap that arrives
        // before the previous one has been handled.
        view = Utils.findRequiredView(source, R.id.tv_btn_left, "field 'tvBtnLeft' and method 'onViewClicked'");
        target.tvBtnLeft = Utils.castView(view, R.id.tv_btn_left, "field 'tvBtnLeft'", TextView.class);
        tvBtnLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_right, "field 'tvBtnRight' and method 'onViewClicked'");
        target.tvBtnRight = Utils.castView(view, R.id.tv_btn_right, "field 'tvBtnRight'", TextView.class);
        tvBtnRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llInfoContent = Utils.findRequiredViewAsType(source, R.id.ll_info_content, "field 'llInfoContent'", LinearLayout.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        ProRecommenderInformationConfirmationDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a repeat call hits the check above. The view fields
        // and click listeners are then released.
        this.target = null;

        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tvBtnLeft = null;
        target.tvBtnRight = null;
        target.llInfoContent = null;
        target.ivIcon = null;

        tvBtnLeftView.setOnClickListener(null);
        tvBtnLeftView = null;

        tvBtnRightView.setOnClickListener(null);
        tvBtnRightView = null;
    }

}
