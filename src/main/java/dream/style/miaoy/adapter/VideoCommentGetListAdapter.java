/*
 * Fills each row of the comment list layout from one comment entry: a Glide-loaded avatar cropped
 * to a circle, then the nickname, the content and the add time.
 */
package dream.style.miaoy.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.VideoCommentGetListBean;

public class VideoCommentGetListAdapter extends BaseQuickAdapter<VideoCommentGetListBean.DataBean.ListBean, BaseViewHolder> {

    public VideoCommentGetListAdapter() {
        super(R.layout.item_dialog_video_comment_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCommentGetListBean.DataBean.ListBean item) {
        ImageView iconV = helper.getView(R.id.iv_icon);
        Glide.with(mContext).asBitmap().load(item.getHead_pic()).apply(new RequestOptions().circleCrop()).into(iconV);
        helper.setText(R.id.tv_name,item.getNickname());
        helper.setText(R.id.tv_comment,item.getContent());
        // Concatenating with an empty string turns the time into text, so setText takes the
        // CharSequence overload rather than one that reads an int as a string resource id.
        helper.setText(R.id.tv_add_time,""+item.getAdd_time());
    }
}
