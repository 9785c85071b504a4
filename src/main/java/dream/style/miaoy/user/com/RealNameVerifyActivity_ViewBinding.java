/*
 * Binds the real-name screen's eight fields to views found by id under a root view, and sends
 * clicks on five views to the activity's onViewClick. Two of those views, ll_top_back and
 * zm_layout, have no field on the target and are held only here. Holding all five lets unbind
 * detach their listeners. unbind nulls the target's fields, removes each listener, and throws if
 * called a second time.
 */
package dream.style.miaoy.user.com;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class RealNameVerifyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks cleared bindings.
     */
    private RealNameVerifyActivity target;

    /**
     * The five clicked views, stored so unbind can remove their listeners even where the target
     * has no field.
     */
    private View viewNextStep;
    private View viewIdNumber;
    private View viewFmLayout;
    private View viewTopBack;
    private View viewZmLayout;

    /**
     * Searches the window's decor view, so the activity layout must be set before this runs, or
     * the first required lookup throws.
     */
    public RealNameVerifyActivity_ViewBinding(RealNameVerifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RealNameVerifyActivity_ViewBinding(final RealNameVerifyActivity target, View source) {
        this.target = target;

        View view;
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClick'");
        target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
        viewNextStep = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edtUserName'", EditText.class);
        // Bound as EditText, so castView throws if the layout gives this id a view that is not an
        // EditText.
        target.tv_paperwork_type_label = Utils.findRequiredViewAsType(source, R.id.tv_paperwork_type_label, "field 'tv_paperwork_type_label'", EditText.class);
        view = Utils.findRequiredView(source, R.id.edt_id_number, "field 'edtIdNumber' and method 'onViewClick'");
        // Cast only to TextView, so any TextView subtype in the layout is accepted here.
        target.edtIdNumber = Utils.castView(view, R.id.edt_id_number, "field 'edtIdNumber'", TextView.class);
        viewIdNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.iv_zm = Utils.findRequiredViewAsType(source, R.id.iv_zm, "field 'iv_zm'", ImageView.class);
        target.iv_fm = Utils.findRequiredViewAsType(source, R.id.iv_fm, "field 'iv_fm'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fm_layout, "field 'fm_layout' and method 'onViewClick'");
        target.fm_layout = Utils.castView(view, R.id.fm_layout, "field 'fm_layout'", LinearLayout.class);
        viewFmLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Method-only binding: the view must exist, but no field on the target receives it.
        view = Utils.findRequiredView(source, R.id.ll_top_back, "method 'onViewClick'");
        viewTopBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.zm_layout, "method 'onViewClick'");
        viewZmLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RealNameVerifyActivity target = this.target;
        // Clearing target first makes any repeat call throw here instead of reaching the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.tvNextStep = null;
        target.edtUserName = null;
        target.tv_paperwork_type_label = null;
        target.edtIdNumber = null;
        target.iv_zm = null;
        target.iv_fm = null;
        target.fm_layout = null;

        // Listeners are removed through the stored references, which works for all five views,
        // including the two with no target field.
        viewNextStep.setOnClickListener(null);
        viewNextStep = null;
        viewIdNumber.setOnClickListener(null);
        viewIdNumber = null;
        viewFmLayout.setOnClickListener(null);
        viewFmLayout = null;
        viewTopBack.setOnClickListener(null);
        viewTopBack = null;
        viewZmLayout.setOnClickListener(null);
        viewZmLayout = null;
    }
}
