/*
 * Binds ApplyForCorporateMembershipActivity's annotated fields to views looked up by ID under a
 * root view. It wires seven of those views to onViewClicked through debouncing listeners that pass
 * the clicked view on. unbind must run at most once. It nulls every bound field first, then
 * detaches each listener through the separately kept view references.
 */
package dream.style.miaoy.user.pro;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class ApplyForCorporateMembershipActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is the guard against a second unbind.
     */
    private ApplyForCorporateMembershipActivity target;

    /**
     * These seven references stay with the binder rather than the activity, so listeners can still
     * be removed after the activity's fields are nulled.
     */
    private View llTopBackView;
    private View tvCameraView;
    private View btnMainView;
    private View vBgTopView;
    private View tvPhotoView;
    private View tvCancelView;
    private View tvChooseView;

    /**
     * Resolves views from the window's decor view, so the activity's layout must be inflated
     * before this constructor runs.
     */
    public ApplyForCorporateMembershipActivity_ViewBinding(ApplyForCorporateMembershipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApplyForCorporateMembershipActivity_ViewBinding(final ApplyForCorporateMembershipActivity target, View source) {
        this.target = target;

        View view;
        // The ll_top_back view is stored in the field tvTopBack; castView checks it against the
        // field's declared LinearLayout type and throws on a mismatch.
        view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClicked'");
        target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
        llTopBackView = view;
        // Each listener forwards the clicked view p0, so the single onViewClicked can switch on
        // its ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        // The camera and gallery options both reach onViewClicked; it tells them apart by ID and
        // calls takePhoto with 0 or 1.
        view = Utils.findRequiredView(source, R.id.tv_camera, "field 'tvCamera' and method 'onViewClicked'");
        target.tvCamera = Utils.castView(view, R.id.tv_camera, "field 'tvCamera'", TextView.class);
        tvCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btn_main is held as a TextView, matching the activity field that the submit flow
        // relabels and disables.
        view = Utils.findRequiredView(source, R.id.btn_main, "field 'btnMain' and method 'onViewClicked'");
        target.btnMain = Utils.castView(view, R.id.btn_main, "field 'btnMain'", TextView.class);
        btnMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_bg_top, "field 'vBgTop' and method 'onViewClicked'");
        // vBgTop is declared as a plain View, so the found view is assigned without castView.
        target.vBgTop = view;
        vBgTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto' and method 'onViewClicked'");
        target.tvPhoto = Utils.castView(view, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
        tvPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two containers get no listener; they are only looked up so the activity can
        // animate the sheet in and out.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.llTakePhoto = Utils.findRequiredViewAsType(source, R.id.ll_take_photo, "field 'llTakePhoto'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvChoose' and method 'onViewClicked'");
        target.tvChoose = Utils.castView(view, R.id.tv_choose, "field 'tvChoose'", TextView.class);
        tvChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // vIcon is a plain View, so findRequiredView is enough; the activity only changes its
        // background.
        target.vIcon = Utils.findRequiredView(source, R.id.v_icon, "field 'vIcon'");
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.tvEmpty1 = Utils.findRequiredViewAsType(source, R.id.tv_empty_1, "field 'tvEmpty1'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        // The form container and the empty view are both bound because initData shows exactly one
        // of them.
        target.llApplyMember = Utils.findRequiredViewAsType(source, R.id.ll_apply_member, "field 'llApplyMember'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ApplyForCorporateMembershipActivity target = this.target;
        // A second unbind fails fast here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the views; using any of them
        // after this point throws NullPointerException.
        target.tvTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.commonTop = null;
        target.tvName = null;
        target.etName = null;
        target.tvPhone = null;
        target.etPhone = null;
        target.tvCode = null;
        target.etCode = null;
        target.ivIcon = null;
        target.tvCamera = null;
        target.btnMain = null;
        target.vBgTop = null;
        target.tvPhoto = null;
        target.tvCancel = null;
        target.llBottom = null;
        target.llTakePhoto = null;
        target.tvChoose = null;
        target.vIcon = null;
        target.tvEmpty = null;
        target.tvEmpty1 = null;
        target.llEmpty = null;
        target.llApplyMember = null;

        // Listeners are removed through the binder's own references, which is why these are
        // cleared only after the target's fields.
        llTopBackView.setOnClickListener(null);
        llTopBackView = null;
        tvCameraView.setOnClickListener(null);
        tvCameraView = null;
        btnMainView.setOnClickListener(null);
        btnMainView = null;
        vBgTopView.setOnClickListener(null);
        vBgTopView = null;
        tvPhotoView.setOnClickListener(null);
        tvPhotoView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvChooseView.setOnClickListener(null);
        tvChooseView = null;
    }
}
