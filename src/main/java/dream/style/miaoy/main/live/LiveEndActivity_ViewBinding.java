/*
 * Binds LiveEndActivity's annotated view fields to views found by ID in a root view and wires two
 * of them, the top-right button and the submit button, to the activity's onViewClicked(View).
 * Lookups run in a fixed order and the first missing or mistyped view throws, leaving later fields
 * unset. The two clickable views are kept in private fields so unbind() can detach their listeners
 * after clearing the activity's fields. unbind() is valid once; a repeat call throws.
 */
package dream.style.miaoy.main.live;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class LiveEndActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; nulled by unbind(), which marks the binding as cleared.
     */
    private LiveEndActivity target;

    /**
     * Saved clickable views, needed by unbind() because the activity's own fields are nulled
     * before listeners are removed.
     */
    private View viewFrTopRight;
    private View viewBtnMain;

    public LiveEndActivity_ViewBinding(LiveEndActivity target) {
        // Uses the window's decor view, so the activity's content view must be set first or the
        // first lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public LiveEndActivity_ViewBinding(final LiveEndActivity target, View source) {
        this.target = target;

        View view;
        target.tvTopBack = Utils.findRequiredViewAsType(source, R.id.tv_top_back, "field 'tvTopBack'", TextView.class);
        target.llTopBack = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'llTopBack'", LinearLayout.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
        // Looked up untyped first so one view object serves both as the typed field and as the
        // listener owner.
        view = Utils.findRequiredView(source, R.id.fr_top_right, "field 'frTopRight' and method 'onViewClicked'");
        target.frTopRight = Utils.castView(view, R.id.fr_top_right, "field 'frTopRight'", FrameLayout.class);
        viewFrTopRight = view;
        // Debounced, so a quick double tap on the close button calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Handler dispatches on v.getId(); both clickable views share it.
                target.onViewClicked(v);
            }
        });
        target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        // line1 is declared as a plain View, so only existence is checked, not the class.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
        target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv12, "field 'tv12'", TextView.class);
        target.tv13 = Utils.findRequiredViewAsType(source, R.id.tv13, "field 'tv13'", TextView.class);
        target.tv21 = Utils.findRequiredViewAsType(source, R.id.tv21, "field 'tv21'", TextView.class);
        target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv22, "field 'tv22'", TextView.class);
        target.tv23 = Utils.findRequiredViewAsType(source, R.id.tv23, "field 'tv23'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        // btnMain is declared as a TextView, so any TextView subclass at this ID passes the cast.
        view = Utils.findRequiredView(source, R.id.btn_main, "field 'btnMain' and method 'onViewClicked'");
        target.btnMain = Utils.castView(view, R.id.btn_main, "field 'btnMain'", TextView.class);
        viewBtnMain = view;
        // A debounced submit tap avoids a second feedback post from a fast double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The form container and the completion panel are both required, since the submit reply
        // toggles their visibility.
        target.rlLiveCommit = Utils.findRequiredViewAsType(source, R.id.rl_live_commit, "field 'rlLiveCommit'", RelativeLayout.class);
        target.llLiveCommitEnd = Utils.findRequiredViewAsType(source, R.id.ll_live_commit_end, "field 'llLiveCommitEnd'", LinearLayout.class);
    }

    /**
     * Call once when the activity is torn down; afterwards its view fields are null.
     */
    @Override
    public void unbind() {
        LiveEndActivity target = this.target;
        // Throws on a second call instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views so the view tree can be collected.
        target.tvTopBack = null;
        target.llTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.ivTopRight = null;
        target.frTopRight = null;
        target.commonTop = null;
        target.tv1 = null;
        target.line1 = null;
        target.tv11 = null;
        target.tv12 = null;
        target.tv13 = null;
        target.tv21 = null;
        target.tv22 = null;
        target.tv23 = null;
        target.tv2 = null;
        target.etInput = null;
        target.btnMain = null;
        target.rlLiveCommit = null;
        target.llLiveCommitEnd = null;

        // The anonymous listeners capture the activity, so removing them stops the views from
        // keeping it reachable.
        viewFrTopRight.setOnClickListener(null);
        viewFrTopRight = null;
        viewBtnMain.setOnClickListener(null);
        viewBtnMain = null;
    }
}
