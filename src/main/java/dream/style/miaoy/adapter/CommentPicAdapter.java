/*
 * Shows comment images given as strings, passing each to ImageViewUtils.filletImage with 5 as the
 * rounding argument and the adapter's context. Taps on the image are registered as child clicks,
 * so the host receives them, with the row position, through BaseQuickAdapter's child-click
 * listener.
 */
package dream.style.miaoy.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.util.play.ImageViewUtils;

public class CommentPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CommentPicAdapter() {
        super(R.layout.item_evaluation_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.image);
        ImageViewUtils.filletImage(imageView, item, 5,mContext);
        helper.addOnClickListener(R.id.image);
    }
}
