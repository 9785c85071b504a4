/*
 * Binds the personal-info screen's fields to views found by id under a root view, and sends clicks
 * on nine of them to the activity's onViewClicked. The constructor fills twenty fields of the
 * target and keeps its own reference to each clickable view. unbind later nulls the target's
 * fields and detaches each listener through those references. Construction must come before
 * unbind, and unbind works only once: it clears the stored target and throws on a second call.
 */
package dream.style.miaoy.user.com;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only between construction and unbind; null means the bindings were
     * already cleared.
     */
    private PersonalInfoActivity target;

    /**
     * The binding keeps its own references to the nine views that get a click listener, apart from
     * the target's fields, so unbind can still reach each listener after those fields are nulled.
     */
    private View viewTopBack;
    private View viewAvatar;
    private View viewUserName;
    private View viewUserSex;
    private View viewUserBorn;
    private View viewBgTop;
    private View viewCancel;
    private View viewCamera;
    private View viewPhoto;

    /**
     * Binds against the window's decor view, so ids are searched in the whole activity layout.
     * That layout must already be set, or the first required lookup throws.
     */
    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, using the description string to name the
        // field and method, so a layout without this id stops binding here.
        view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClicked'");
        // castView checks the found view against LinearLayout and throws on a mismatch, naming the
        // field from its description.
        target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
        viewTopBack = view;
        // Each clickable view forwards to the same onViewClicked, which has to tell the views
        // apart by the passed view's id; the debouncing listener filters out rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views bound with findRequiredViewAsType get no listener, so they have no stored
        // reference here and unbind only nulls their fields.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_avatar, "field 'llAvatar' and method 'onViewClicked'");
        target.llAvatar = Utils.castView(view, R.id.ll_avatar, "field 'llAvatar'", LinearLayout.class);
        viewAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_name, "field 'llUserName' and method 'onViewClicked'");
        target.llUserName = Utils.castView(view, R.id.ll_user_name, "field 'llUserName'", LinearLayout.class);
        viewUserName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_sex, "field 'llUserSex' and method 'onViewClicked'");
        target.llUserSex = Utils.castView(view, R.id.ll_user_sex, "field 'llUserSex'", LinearLayout.class);
        viewUserSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_born, "field 'llUserBorn' and method 'onViewClicked'");
        target.llUserBorn = Utils.castView(view, R.id.ll_user_born, "field 'llUserBorn'", LinearLayout.class);
        viewUserBorn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        // This view is stored without a cast, so the target field takes any View subtype.
        view = Utils.findRequiredView(source, R.id.v_bg_top, "field 'vBgTop' and method 'onViewClicked'");
        target.vBgTop = view;
        viewBgTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llTakePhoto = Utils.findRequiredViewAsType(source, R.id.ll_take_photo, "field 'llTakePhoto'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_camera, "field 'tvCamera' and method 'onViewClicked'");
        target.tvCamera = Utils.castView(view, R.id.tv_camera, "field 'tvCamera'", TextView.class);
        viewCamera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto' and method 'onViewClicked'");
        target.tvPhoto = Utils.castView(view, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
        viewPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Lookups run in the order written; a missing id aborts the constructor partway, leaving
        // earlier fields set and later ones still null.
        target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is read and cleared before anything else, so a second call finds null and throws
        // instead of touching the views again.
        PersonalInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, activity code that reads any of the twenty view fields sees
        // null.
        target.tvTopBack = null;
        target.tvTopTitle = null;
        target.commonTop = null;
        target.ivIcon = null;
        target.llAvatar = null;
        target.llUserName = null;
        target.llUserSex = null;
        target.llUserBorn = null;
        target.llInfo = null;
        target.vBgTop = null;
        target.llTakePhoto = null;
        target.llBottom = null;
        target.tvCancel = null;
        target.tvCamera = null;
        target.tvPhoto = null;
        target.tvTopRight = null;
        target.tvName = null;
        target.tvSex = null;
        target.tvDate = null;
        target.tvPhone = null;

        // Removing each stored view's listener also drops that anonymous listener's hold on
        // target; the stored reference is then nulled as well.
        viewTopBack.setOnClickListener(null);
        viewTopBack = null;
        viewAvatar.setOnClickListener(null);
        viewAvatar = null;
        viewUserName.setOnClickListener(null);
        viewUserName = null;
        viewUserSex.setOnClickListener(null);
        viewUserSex = null;
        viewUserBorn.setOnClickListener(null);
        viewUserBorn = null;
        viewBgTop.setOnClickListener(null);
        viewBgTop = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewCamera.setOnClickListener(null);
        viewCamera = null;
        viewPhoto.setOnClickListener(null);
        viewPhoto = null;
    }
}
