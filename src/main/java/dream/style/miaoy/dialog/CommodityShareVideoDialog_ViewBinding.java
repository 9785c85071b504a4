/*
 * Binds the four annotated views of CommodityShareVideoDialog, three LinearLayouts and one
 * TextView, by id from a source view and clears them on unbind. Utils.findRequiredViewAsType
 * throws when an id is absent or has another type, so the layout must hold all four. unbind()
 * drops its target first, so calling it twice throws IllegalStateException.
 */
package dream.style.miaoy.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class CommodityShareVideoDialog_ViewBinding implements Unbinder {
    private CommodityShareVideoDialog target;

    public CommodityShareVideoDialog_ViewBinding(CommodityShareVideoDialog target, View source) {
        this.target = target;

        target.share_friend_layout = Utils.findRequiredViewAsType(source, R.id.share_friend_layout, "field 'share_friend_layout'", LinearLayout.class);
        target.share_all_friend_layout = Utils.findRequiredViewAsType(source, R.id.share_all_friend_layout, "field 'share_all_friend_layout'", LinearLayout.class);
        target.download_video_layout = Utils.findRequiredViewAsType(source, R.id.download_video_layout, "field 'download_video_layout'", LinearLayout.class);
        target.tv_quxiao = Utils.findRequiredViewAsType(source, R.id.tv_quxiao, "field 'tv_quxiao'", TextView.class);

    }

    @Override
    public void unbind() {
        CommodityShareVideoDialog target = this.target;
        // target is nulled right after this check, so only the first unbind clears the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.share_friend_layout = null;
        target.share_all_friend_layout = null;


        target.download_video_layout = null;

        target.tv_quxiao = null;

    }
}
