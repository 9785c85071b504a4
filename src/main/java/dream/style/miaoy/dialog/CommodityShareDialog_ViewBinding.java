/*
 * Binds CommodityShareDialog's annotated view fields from a source view and clears them again. The
 * constructor looks up each id with Utils.findRequiredViewAsType, which throws if the view is
 * missing or of another type, so the layout must contain all seven ids. unbind() nulls the same
 * fields and drops its target, so a second call throws IllegalStateException.
 */
package dream.style.miaoy.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dream.style.miaoy.R;

public class CommodityShareDialog_ViewBinding implements Unbinder {
    private CommodityShareDialog target;

    public CommodityShareDialog_ViewBinding(CommodityShareDialog target, View source) {
        this.target = target;

        target.layout_card = Utils.findRequiredViewAsType(source, R.id.layout_card, "field 'layout_card'", LinearLayout.class);
        target.layout_url = Utils.findRequiredViewAsType(source, R.id.layout_url, "field 'layout_url'", LinearLayout.class);
        target.iv_card = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'iv_card'", ImageView.class);
        target.iv_url = Utils.findRequiredViewAsType(source, R.id.iv_url, "field 'iv_url'", ImageView.class);

        target.card_layout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'card_layout'", LinearLayout.class);


        target.download_video_layout = Utils.findRequiredViewAsType(source, R.id.download_video_layout, "field 'download_video_layout'", LinearLayout.class);

        target.word_layout = Utils.findRequiredViewAsType(source, R.id.word_layout, "field 'word_layout'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        CommodityShareDialog target = this.target;
        // target is set to null just below, so a repeated unbind finds null here and fails instead
        // of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_card = null;
        target.layout_url = null;
        target.iv_card = null;
        target.iv_url = null;


        target.card_layout = null;


        target.download_video_layout = null;


        target.word_layout = null;

    }
}
