/*
 * Binds the views of the ForgotLoginPasswordActivity layout into the activity's fields. Clicks on
 * the back row, the get-code text and the main button go to the activity's onViewClicked, matching
 * the three ids in its @OnClick list. The hint view is not handled here; the activity finds it
 * itself. unbind reverses everything once: it nulls the twelve fields and detaches the three
 * listeners.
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

public class ForgotLoginPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private ForgotLoginPasswordActivity target;

    // Views with click listeners, kept so unbind() can detach them
    private View viewLlTopBack;
    private View viewTvGetCode;
    private View viewBtnMain;

    /**
     * The decor view is the root for every id lookup.
     */
    public ForgotLoginPasswordActivity_ViewBinding(ForgotLoginPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ForgotLoginPasswordActivity_ViewBinding(final ForgotLoginPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.tv_login_top_title = Utils.findRequiredViewAsType(source, R.id.tv_login_top_title, "field 'tv_login_top_title'", TextView.class);
        // tv_top_back is a plain TextView here, separate from the clickable ll_top_back row below.
        target.tvTopBack = Utils.findRequiredViewAsType(source, R.id.tv_top_back, "field 'tvTopBack'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'llTopBack' and method 'onViewClicked'");
        target.llTopBack = Utils.castView(view, R.id.ll_top_back, "field 'llTopBack'", LinearLayout.class);
        viewLlTopBack = view;
        // Debounced so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
        target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
        // tvCode only displays the area code on this screen and gets no listener, unlike in
        // ForgetLoginPswResetActivity_ViewBinding.
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        viewTvGetCode = view;
        // A tap here triggers another code request, so the debounced listener keeps one double tap
        // from sending two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Every lookup throws if its id is missing, so this screen's layout must contain all of
        // these ids.
        view = Utils.findRequiredView(source, R.id.btn_main, "field 'btnMain' and method 'onViewClicked'");
        target.btnMain = Utils.castView(view, R.id.btn_main, "field 'btnMain'", TextView.class);
        viewBtnMain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ForgotLoginPasswordActivity target = this.target;
        // Throws on a second call because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_login_top_title = null;
        target.tvTopBack = null;
        target.llTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.ivTopRight = null;
        target.commonTop = null;
        target.tvCode = null;
        target.tvPhone = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.btnMain = null;

        // The listeners hold the activity, so they are cleared before the stored views are
        // dropped.
        viewLlTopBack.setOnClickListener(null);
        viewLlTopBack = null;
        viewTvGetCode.setOnClickListener(null);
        viewTvGetCode = null;
        viewBtnMain.setOnClickListener(null);
        viewBtnMain = null;
    }
}
