/*
 * Looks up the views of a ForgetLoginPswResetActivity layout by resource id and stores each one in
 * the matching field of the activity. Clicks on the back row, the tv_code view and the main button
 * are routed to the activity's onViewClicked. The constructor does all of the binding at once.
 * unbind reverses it by nulling the twelve fields and detaching the three click listeners, and it
 * may run only once.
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

public class ForgetLoginPswResetActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private ForgetLoginPswResetActivity target;

    // Views with click listeners, kept so unbind() can detach them
    private View viewLlTopBack;
    private View viewTvCode;
    private View viewBtnMain;

    /**
     * Uses the window's decor view as the search root, so every id below must exist somewhere in
     * the activity's window.
     */
    public ForgetLoginPswResetActivity_ViewBinding(ForgetLoginPswResetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ForgetLoginPswResetActivity_ViewBinding(final ForgetLoginPswResetActivity target, View source) {
        this.target = target;

        View view;
        target.tv_login_top_title = Utils.findRequiredViewAsType(source, R.id.tv_login_top_title, "field 'tv_login_top_title'", TextView.class);
        target.tvTopBack = Utils.findRequiredViewAsType(source, R.id.tv_top_back, "field 'tvTopBack'", TextView.class);
        // findRequiredView throws when the id is absent, and its message names the field and
        // method. A layout missing any of these ids therefore fails at bind time rather than later
        // through a null field.
        view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'llTopBack' and method 'onViewClicked'");
        target.llTopBack = Utils.castView(view, R.id.ll_top_back, "field 'llTopBack'", LinearLayout.class);
        viewLlTopBack = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been processed, so a fast double tap calls onViewClicked once.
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
        // Same pattern as the back row: the raw view is kept so its listener can be cleared in
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        viewTvCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // Both password fields are plain EditText lookups with no listener attached here.
        target.etNewPsw = Utils.findRequiredViewAsType(source, R.id.et_new_psw, "field 'etNewPsw'", EditText.class);
        target.etAgainNewPsw = Utils.findRequiredViewAsType(source, R.id.et_again_new_psw, "field 'etAgainNewPsw'", EditText.class);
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
        ForgetLoginPswResetActivity target = this.target;
        // The field is read into a local and cleared before any views are nulled, so a second
        // unbind fails fast with IllegalStateException.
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
        target.etNewPsw = null;
        target.etAgainNewPsw = null;
        target.btnMain = null;

        // Listeners are removed last. Each anonymous listener captures the activity, so leaving
        // one attached would keep the activity reachable from its view.
        viewLlTopBack.setOnClickListener(null);
        viewLlTopBack = null;
        viewTvCode.setOnClickListener(null);
        viewTvCode = null;
        viewBtnMain.setOnClickListener(null);
        viewBtnMain = null;
    }
}
