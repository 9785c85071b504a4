/*
 * Wires VideoActivity's annotated fields to views found under a source view and routes v_bg_top
 * clicks to onViewClicked. unbind reverses this by clearing the fields and the click listener.
 */
package dream.style.miaoy.main.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class VideoActivity_ViewBinding implements Unbinder {
    private VideoActivity target;

    /**
     * Kept so unbind can detach the click listener after the target's field has been nulled.
     */
    private View vBgTopView;

    public VideoActivity_ViewBinding(VideoActivity target) {
        // With no source given, the window's decor view is used as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    public VideoActivity_ViewBinding(VideoActivity target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.v_bg_top, "field 'vBgTop' and method 'onViewClicked'");
        target.vBgTop = view;
        vBgTopView = view;
        // ButterKnife's debouncing listener ignores repeated taps arriving in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
        target.vBottom = Utils.findRequiredViewAsType(source, R.id.v_bottom, "field 'vBottom'", LinearLayout.class);
        target.l2 = Utils.findRequiredViewAsType(source, R.id.l2, "field 'l2'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VideoActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv = null;
        target.rvVideo = null;
        target.vBgTop = null;
        target.tvTop = null;
        target.vBottom = null;
        target.l2 = null;

        vBgTopView.setOnClickListener(null);
        vBgTopView = null;
    }
}
