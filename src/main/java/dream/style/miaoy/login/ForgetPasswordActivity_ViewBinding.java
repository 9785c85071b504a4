/*
 * Binds the views of the ForgetPasswordActivity layout into the activity's fields. A debounced
 * click listener goes on each of the five views the activity handles in onViewClicked: the back
 * row, the get-code text, the password-login text, the main button and the area code text. Each of
 * those five views is also kept in a field of this binding so unbind can detach its listener.
 * Binding happens entirely in the constructor; unbind nulls all thirteen activity fields, clears
 * the listeners and may be called only once.
 */
package dream.style.miaoy.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null signals that unbind already ran.
     */
    private ForgetPasswordActivity target;

    // Views with click listeners, kept so unbind() can detach them
    private View viewLlTopBack;
    private View viewTvGetCode;
    private View viewTvPasswordLogin;
    private View viewBtnMain;
    private View viewTvAreaCode;

    /**
     * Searches from the window's decor view, which contains the content layout set for the
     * activity.
     */
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // The ll_top_back row is stored in the activity field named tvTopBack as a LinearLayout;
        // castView fails if the view with that id is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClicked'");
        target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
        viewLlTopBack = view;
        // Debouncing turns a burst of taps on the back row into a single onViewClicked call, so
        // finishAc is not triggered repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // Tapping here leads to the code request in the activity; the debounced listener keeps one
        // double tap from sending two requests.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        viewTvGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The listener is attached even though the activity hides this view in initData and
        // handles its click with noImpl.
        view = Utils.findRequiredView(source, R.id.tv_password_login, "field 'tvPasswordLogin' and method 'onViewClicked'");
        target.tvPasswordLogin = Utils.castView(view, R.id.tv_password_login, "field 'tvPasswordLogin'", TextView.class);
        viewTvPasswordLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
        // The main button starts the verify request, and debouncing limits a double tap to one
        // request.
        view = Utils.findRequiredView(source, R.id.btn_main, "field 'btnMain' and method 'onViewClicked'");
        target.btnMain = Utils.castView(view, R.id.btn_main, "field 'btnMain'", TextView.class);
        viewBtnMain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
        // The field name tv_areaCode is used exactly as the activity declares it; a click here
        // opens the area code dialog.
        view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'tv_areaCode' and method 'onViewClicked'");
        target.tv_areaCode = Utils.castView(view, R.id.tv_area_code, "field 'tv_areaCode'", TextView.class);
        viewTvAreaCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound last, but the order of lookups does not matter because each one is independent.
        target.tv_login_top_title = Utils.findRequiredViewAsType(source, R.id.tv_login_top_title, "field 'tv_login_top_title'", TextView.class);
    }

    @Override
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // A second unbind call fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.commonTop = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.tvPasswordLogin = null;
        target.tvForgetPassword = null;
        target.btnMain = null;
        target.ivTopRight = null;
        target.tv_areaCode = null;
        target.tv_login_top_title = null;

        // Each stored view has its listener removed before the reference is dropped. The listeners
        // capture the activity, so skipping this would keep it reachable from the view tree.
        viewLlTopBack.setOnClickListener(null);
        viewLlTopBack = null;
        viewTvGetCode.setOnClickListener(null);
        viewTvGetCode = null;
        viewTvPasswordLogin.setOnClickListener(null);
        viewTvPasswordLogin = null;
        viewBtnMain.setOnClickListener(null);
        viewBtnMain = null;
        viewTvAreaCode.setOnClickListener(null);
        viewTvAreaCode = null;
    }
}
