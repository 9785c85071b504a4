/*
 * Binds each comment entry of a circle message list into one row, showing the commenter's avatar,
 * nickname, comment text, time and a product picture. BaseQuickAdapter inflates the layout id
 * given to the constructor and calls convert for every item it binds, so that layout must hold the
 * tv_name, tv_time, tv_comment, iv_icon and iv_pic views.
 */
package dream.style.miaoy.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.CircleMessageListBean;
import dream.style.miaoy.util.StringUtils;
import dream.style.miaoy.util.play.GlideUtil;

import java.util.List;

public class MessageCommentAdapter extends BaseQuickAdapter<CircleMessageListBean.DataBean.ListBean.CommentBean, BaseViewHolder> {
    public MessageCommentAdapter(int layoutResId, @Nullable List<CircleMessageListBean.DataBean.ListBean.CommentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CircleMessageListBean.DataBean.ListBean.CommentBean item) {
        TextView nickname = helper.getView(R.id.tv_name);
        TextView time = helper.getView(R.id.tv_time);
        TextView comment = helper.getView(R.id.tv_comment);
        ImageView head_pic = helper.getView(R.id.iv_icon);
        ImageView product_image = helper.getView(R.id.iv_pic);
        // Every text view in the row is set on every bind, so a recycled row is overwritten rather
        // than left showing a previous item's text; each value first passes through
        // StringUtils.isEmptyString.
        comment.setText(StringUtils.isEmptyString(item.getComment()));
        GlideUtil.loadPhoto(mContext,
                head_pic,
                item.getHead_pic(), R.drawable.icon_def_cate);
        // The product picture goes through the center-crop loader while the avatar uses the plain
        // one; both receive icon_def_cate as their drawable argument.
        GlideUtil.loadCenterCropPhoto(mContext,
                product_image,
                item.getProduct_image(), R.drawable.icon_def_cate);
        nickname.setText(StringUtils.isEmptyString(item.getNickname()));
        time.setText(StringUtils.isEmptyString(item.getAdd_time()));
    }
}
