/*
 * Lists product comments, each with its author, time, text, like state and a nested list of
 * replies. Every comment row builds its own ProductCommentReplyAdapter and forwards that adapter's
 * clicks upward, adding the comment's position. This lets a single OnViewClickListener tell
 * comment likes, reply likes and reply requests apart. The listener field is read at click time,
 * so it may be set after the data.
 */
package dream.style.miaoy.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.ProductReviewListBean;
import dream.style.miaoy.util.play.ImageViewUtils;

public class ProductCommentListsAdapter extends BaseQuickAdapter<ProductReviewListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Optional; while it is null, every click in both comment rows and reply rows is ignored.
     */
    private OnViewClickListener onViewClickListener;

    public ProductCommentListsAdapter() {
        super(R.layout.item_product_commentlist);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ProductReviewListBean.DataBean.ListBean item) {

        // Calls getMember() without a check, so a comment with no member throws here.
        ImageViewUtils.loadCircleImage((ImageView) holder.getView(R.id.iv_head_pic), item.getMember().getHead_pic(), mContext);
        holder.setText(R.id.tv_nickname, item.getMember().getNickname());
        holder.setText(R.id.tv_add_time, item.getAdd_time());
        holder.setText(R.id.tv_comment, item.getComment());
        ImageView iv_is_like = holder.getView(R.id.iv_is_like);
        // Any has_like value other than 0 shows the liked drawable, so 1 and unexpected values
        // look the same.
        if (item.getHas_like() == 0) {
            iv_is_like.setBackgroundResource(R.drawable.snap_fale);
        } else {
            iv_is_like.setBackgroundResource(R.drawable.snap_true);
        }
        // Appending "" turns the count into a String, so it is shown as text.
        holder.setText(R.id.tv_like_num, item.getLike_num() + "");
        // A new reply adapter and layout manager are created on every bind, so a recycled row
        // drops the previous comment's replies rather than reusing them.
        final ProductCommentReplyAdapter productCommentReplyAdapter = new ProductCommentReplyAdapter();
        RecyclerView recyclerview = holder.getView(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(productCommentReplyAdapter);
        // setNewData replaces the nested list with this comment's replies.
        productCommentReplyAdapter.setNewData(item.getReply_list());
        productCommentReplyAdapter.setOnViewClickListener(new ProductCommentReplyAdapter.OnViewClickListener() {
            @Override
            public void onClickReplyLike(int reply_id, int has_like, int position) {
                if (onViewClickListener != null) {
                     // holder.getAdapterPosition() is read at click time, so the comment position
                     // stays current after rows move; it is -1 if the row has been removed.
                     // position is the reply's index within the nested list.
                     onViewClickListener.onProductReply(reply_id, has_like, holder.getAdapterPosition(), position);
                }
            }
            @Override
            public void onEnterReply(String nickname, int pid) {
                if (onViewClickListener != null) {
                    onViewClickListener.onEnterReply(nickname, pid);
                }
            }

        });
        holder.setOnClickListener(R.id.islike_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViewClickListener != null) {
                    // Passes the comment's id and its current has_like value so the receiver can
                    // decide whether to like or unlike.
                    onViewClickListener.onClickReplyLike(item.getId(), item.getHas_like(), holder.getAdapterPosition());
                }
            }
        });
        holder.setOnClickListener(R.id.iv_enter_reply, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViewClickListener != null) {
                    // Passes the comment author's nickname, with the comment's id as pid.
                    onViewClickListener.onEnterReply(item.getMember().getNickname(), item.getId());
                }
            }
        });
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * onClickReplyLike and onProductReply keep comment likes apart from reply likes. onEnterReply
     * is fired by both comment rows and reply rows, with the id of whichever was tapped.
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


        //点击商品回复的点赞
        void onProductReply(int reply_id, int has_like, int comment_position, int position);
    }

}
