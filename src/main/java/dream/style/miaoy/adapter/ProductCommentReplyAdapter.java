/*
 * Shows the replies under one product comment: avatar, names, text and like state, with like and
 * reply taps passed to an optional listener. ProductCommentListsAdapter creates one of these per
 * comment row and relays its callbacks, adding the comment's own position.
 */
package dream.style.miaoy.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.ProductReviewListBean;
import dream.style.miaoy.util.play.ImageViewUtils;

public class ProductCommentReplyAdapter extends BaseQuickAdapter<ProductReviewListBean.DataBean.ListBean.ReplyListBean, BaseViewHolder> {
    private OnViewClickListener onViewClickListener;

    public ProductCommentReplyAdapter() {
        super(R.layout.item_product_commentlist_reply);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ProductReviewListBean.DataBean.ListBean.ReplyListBean item) {
        ImageViewUtils.loadCircleImage((ImageView) holder.getView(R.id.iv_head_pic), item.getMember().getHead_pic(), mContext);
        // The user string resource is prefixed to both the author's name and the replied-to
        // member's name.
        holder.setText(R.id.tv_nickname, mContext.getResources().getString(R.string.user) + item.getMember().getNickname());
        holder.setText(R.id.tv_comment, item.getComment());
        holder.setText(R.id.tv_reply_member_name, mContext.getResources().getString(R.string.user) + item.getReply_member_name());
        ImageView iv_is_like = holder.getView(R.id.iv_is_like);
        // Only has_like values 0 and 1 set a drawable; any other value leaves the background from
        // this view's previous bind.
        if (item.getHas_like() == 0) {
            iv_is_like.setBackgroundResource(R.drawable.snap_fale);

        } else if (item.getHas_like() == 1) {
            iv_is_like.setBackgroundResource(R.drawable.snap_true);
        }
        // Appending "" turns the count into text.
        holder.setText(R.id.tv_like_num, item.getLike_num() + "");
        holder.setOnClickListener(R.id.layout_like, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViewClickListener != null) {
                    // The position is read at tap time, so it matches the reply's current place in
                    // this nested list.
                    onViewClickListener.onClickReplyLike(item.getId(), item.getHas_like(), holder.getAdapterPosition());
                }
            }
        });
        holder.setOnClickListener(R.id.iv_enter_reply, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViewClickListener != null) {
                    // Passes the reply author's nickname and the reply's id, so replying to a
                    // reply uses the same callback as replying to a comment.
                    onViewClickListener.onEnterReply(item.getMember().getNickname(), item.getId());
                }
            }
        });

    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Has two callbacks only; the parent adapter maps onClickReplyLike to its own onProductReply.
     */
    public interface OnViewClickListener {
        /**
         * 点击商品评论的点赞
         */
        void onClickReplyLike(int reply_id, int has_like, int position);

        /**
         * 点击商品评论的回复
         */
        void onEnterReply(String nickname, int pid);

    }
}
