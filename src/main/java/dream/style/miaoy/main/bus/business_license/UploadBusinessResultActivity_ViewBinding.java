/*
 * Binds the six annotated view fields of UploadBusinessResultActivity to views found in the
 * layout, and nulls them again on unbind. Each view is a required lookup of a fixed type, so a
 * missing id or wrong class fails when binding. Unbinding clears the target first, so a repeated
 * call throws.
 */
package dream.style.miaoy.main.bus.business_license;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class UploadBusinessResultActivity_ViewBinding implements Unbinder {
    private UploadBusinessResultActivity target;

    /**
     * Searches from the window's decor view, which holds the activity's whole content.
     */
    public UploadBusinessResultActivity_ViewBinding(UploadBusinessResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UploadBusinessResultActivity_ViewBinding(UploadBusinessResultActivity target, View source) {
        this.target = target;

        target.tvTopBack = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'tvTopBack'", LinearLayout.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
        target.commonTop = Utils.findRequiredViewAsType(source, R.id.common_top, "field 'commonTop'", LinearLayout.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
        UploadBusinessResultActivity target = this.target;
        // Binding happens once per instance; after the first unbind, the cleared target makes a
        // second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.ivTopRight = null;
        target.commonTop = null;
        target.image = null;
    }
}
