/*
 * Connects HelloActivity's bound fields and click handling to its layout. The one-argument
 * constructor uses the window's decor view as the search root, looks up each id, stores the typed
 * view in the activity field, and routes clicks on four views to onViewClicked through debouncing
 * listeners. The clickable views are also held here so unbind can detach their listeners. unbind
 * works once; a second call throws IllegalStateException.
 */
package dream.style.miaoy.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class HelloActivity_ViewBinding implements Unbinder {
    private HelloActivity target;

    private View viewMobileRegistration;
    private View viewExistingAccountLogin;
    private View viewClose;
    private View viewWechatLogin;

    public HelloActivity_ViewBinding(HelloActivity target) {
        // The decor view is only a usable root once the layout is set; otherwise the required
        // lookups below cannot find their ids and throw.
        this(target, target.getWindow().getDecorView());
    }

    public HelloActivity_ViewBinding(final HelloActivity target, View source) {
        this.target = target;

        View view;
        // tv_wechat_login is only stored; the click is taken by the ll_wechat_login row around it.
        target.tvWechatLogin = Utils.findRequiredViewAsType(source, R.id.tv_wechat_login, "field 'tvWechatLogin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_wechat_login, "field 'llWechatLogin' and method 'onViewClicked'");
        target.llWechatLogin = Utils.castView(view, R.id.ll_wechat_login, "field 'llWechatLogin'", LinearLayout.class);
        // Kept here only so unbind can remove this listener later.
        viewWechatLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mobile_number_registration, "field 'tvMobileNumberRegistration' and method 'onViewClicked'");
        target.tvMobileNumberRegistration = Utils.castView(view, R.id.tv_mobile_number_registration, "field 'tvMobileNumberRegistration'", TextView.class);
        viewMobileRegistration = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_existing_account_login, "field 'tvExistingAccountLogin' and method 'onViewClicked'");
        target.tvExistingAccountLogin = Utils.castView(view, R.id.tv_existing_account_login, "field 'tvExistingAccountLogin'", TextView.class);
        viewExistingAccountLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // fr_close has no field in HelloActivity, so it is looked up only to attach its click
        // listener.
        view = Utils.findRequiredView(source, R.id.fr_close, "method 'onViewClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        HelloActivity target = this.target;
        // this.target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWechatLogin = null;
        target.llWechatLogin = null;
        target.tvMobileNumberRegistration = null;
        target.tvExistingAccountLogin = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // listener classes.
        viewWechatLogin.setOnClickListener(null);
        viewWechatLogin = null;
        viewMobileRegistration.setOnClickListener(null);
        viewMobileRegistration = null;
        viewExistingAccountLogin.setOnClickListener(null);
        viewExistingAccountLogin = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
