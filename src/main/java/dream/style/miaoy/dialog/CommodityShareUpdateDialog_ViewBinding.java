/*
 * Binds the two annotated LinearLayout fields of CommodityShareUpdateDialog, card_layout and
 * download_video_layout, from a source view. findRequiredViewAsType throws when either id is
 * missing. unbind() nulls both, and calling it again throws IllegalStateException.
 */
package dream.style.miaoy.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class CommodityShareUpdateDialog_ViewBinding implements Unbinder {
    private CommodityShareUpdateDialog target;

    public CommodityShareUpdateDialog_ViewBinding(CommodityShareUpdateDialog target, View source) {
        this.target = target;

        target.card_layout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'card_layout'", LinearLayout.class);
        target.download_video_layout = Utils.findRequiredViewAsType(source, R.id.download_video_layout, "field 'download_video_layout'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        CommodityShareUpdateDialog target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.card_layout = null;



        target.download_video_layout = null;

    }
}
