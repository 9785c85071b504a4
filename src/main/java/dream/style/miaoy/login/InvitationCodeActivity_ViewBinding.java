/*
 * Binds InvitationCodeActivity's seven view fields from its layout and sends clicks on the back
 * row and the main button to onViewClicked through debouncing listeners. The two clickable views
 * are also held here so unbind can remove their listeners. unbind nulls every field and throws
 * IllegalStateException if it is called a second time.
 */
package dream.style.miaoy.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class InvitationCodeActivity_ViewBinding implements Unbinder {
    private InvitationCodeActivity target;

    private View viewTopBack;
    private View viewBtnMain;

    public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public InvitationCodeActivity_ViewBinding(final InvitationCodeActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout, and the message names
        // the field and method involved.
        view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClicked'");
        target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
        // Kept only so unbind can detach this listener.
        viewTopBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These five views are bound as fields only, with no click listener.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
        target.tvLoginTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_top_title, "field 'tvLoginTopTitle'", TextView.class);
        target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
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
        InvitationCodeActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.commonTop = null;
        target.tvLoginTopTitle = null;
        target.etInviteCode = null;
        target.btnMain = null;

        // Detaching the listeners stops the views from keeping the activity reachable.
        viewTopBack.setOnClickListener(null);
        viewTopBack = null;
        viewBtnMain.setOnClickListener(null);
        viewBtnMain = null;
    }
}
