package dream.style.miaoy.user.pro;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

/**
 * Binds the poster screen's views and its back click for CorporatePosterActivity, and clears them
 * again on unbind.
 */
public class CorporatePosterActivity_ViewBinding implements Unbinder {
    private CorporatePosterActivity target;

    private View llTopBackView;

    /**
     * Uses the window's decor view as the root that all ids are looked up in.
     */
    public CorporatePosterActivity_ViewBinding(CorporatePosterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CorporatePosterActivity_ViewBinding(final CorporatePosterActivity target, View source) {
        this.target = target;

        View view;
        target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrCode, "field 'ivQrCode'", ImageView.class);
        target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
        target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        // The back row is both a field and the click target, so its view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.ll_top_back, "field 'tvTopBack' and method 'onViewClicked'");
        target.tvTopBack = Utils.castView(view, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
        llTopBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        CorporatePosterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTop = null;
        target.ivQrCode = null;
        target.ivTopRight = null;
        target.tvTopRight = null;
        target.tvTopBack = null;
        target.tvTopTitle = null;

        llTopBackView.setOnClickListener(null);
        llTopBackView = null;
    }
}
