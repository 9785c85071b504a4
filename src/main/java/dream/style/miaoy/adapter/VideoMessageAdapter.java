/*
 * Renders each notice about the user's works as one row. The avatar and the work image load
 * through GlideUtil with the same default drawable, and the nickname is set next. The row then
 * shows either a description view or the comment text, depending on the entry's type. The list is
 * handed to the base adapter at construction.
 */
package dream.style.miaoy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.VideoMessageListBean;
import dream.style.miaoy.util.StringUtils;
import dream.style.miaoy.util.play.GlideUtil;
import dream.style.miaoy.view.ShapedImageView;

import java.util.List;

public class VideoMessageAdapter extends BaseQuickAdapter<VideoMessageListBean.ListBean, BaseViewHolder> {
    public VideoMessageAdapter(List<VideoMessageListBean.ListBean> data) {
        super(R.layout.item_video_message,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoMessageListBean.ListBean item) {
        TextView nameV = helper.getView(R.id.tv_name);
        TextView timeV = helper.getView(R.id.tv_time);
        TextView commentV = helper.getView(R.id.tv_comment);
        TextView descV = helper.getView(R.id.tv_desc);
        ImageView headV = helper.getView(R.id.iv_icon);
        ShapedImageView imgV = helper.getView(R.id.iv_pic);

        GlideUtil.loadPhoto(mContext,headV,item.getHead_pic(),R.drawable.icon_def_cate);
        GlideUtil.loadPhoto(mContext,imgV,item.getImage(),R.drawable.icon_def_cate);

        nameV.setText(StringUtils.isEmptyString(item.getNickname()));
        // Each branch sets the visibility of both views because holders are recycled and could
        // keep the previous row's state. Type 1 is a like, shown with "liked your work"; every
        // other value is shown as a comment with "commented on your work".
        if(item.getType()==1){
            descV.setVisibility(View.VISIBLE);
            commentV.setVisibility(View.GONE);
            timeV.setText("点赞了你的作品"+ "  "+item.getAdd_time());
        }else {
            descV.setVisibility(View.GONE);
            commentV.setVisibility(View.VISIBLE);
            commentV.setText(StringUtils.isEmptyString(item.getContent()));
            timeV.setText("评论了你的作品"+ "  "+item.getAdd_time());
        }
    }
}
