/*
 * Binds each circle feed post to its row: the author's name, time and avatar, a likes strip, a
 * comment list, a product card whose layout and label depend on the order type, and a more-menu
 * popup. Taps inside the likes and comments views, and the popup's action, go to the one
 * onItemClickListener set through setOnCommentItemClickListener. That listener is read at tap
 * time, so it can be set after rows are bound. Other taps are registered as child clicks through
 * BaseQuickAdapter's own child-click mechanism. The popup's wording and its delete callback depend
 * on comparing the post's member id with the value given to setId.
 */
package dream.style.miaoy.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.CircleDynamicBean;
import dream.style.miaoy.util.StringUtils;
import dream.style.miaoy.util.play.GlideUtil;
import dream.style.miaoy.view.CommentsView;
import dream.style.miaoy.view.LikesView;
import dream.style.miaoy.view.popup.Basepopup;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class CircleDynamicAdapter extends BaseQuickAdapter<CircleDynamicBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Member id compared with each post's getMember_id() to choose whether the more-menu offers
     * deleting the post or hiding its author; it stays 0 until setId is called.
     */
    private int id;
    /**
     * Single receiver for comment, like, nickname and delete events from every row. Every call
     * site checks it for null, so with no listener the event is dropped.
     */
    private onItemClickListener listener;

    public void setOnCommentItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public CircleDynamicAdapter(int layoutResId, List<CircleDynamicBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Each visibility set below is assigned in both branches of its condition, so a recycled row
     * keeps no visibility state from the post it showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, CircleDynamicBean.DataBean.ListBean item) {
        CommentsView commentsView = (CommentsView) helper.getView(R.id.vertical_comment_widget);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_like = helper.getView(R.id.tv_like);
        TextView tv_comment = helper.getView(R.id.tv_comment);
        LinearLayout layout_praise_and_comment = helper.getView(R.id.layout_praise_and_comment);
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        View view_line = helper.getView(R.id.view_line);
        ImageView iv_more = helper.getView(R.id.iv_more);
        LikesView praise_content = helper.getView(R.id.praise_content);

        ImageView iv_pic1 = helper.getView(R.id.iv_pic1);
        TextView tv_product_name1 = helper.getView(R.id.tv_product_name1);
        TextView tv_price1 = helper.getView(R.id.tv_price1);
        TextView tv_type1 = helper.getView(R.id.tv_type1);

        ImageView iv_pic2 = helper.getView(R.id.iv_pic2);
        TextView tv_product_name2 = helper.getView(R.id.tv_product_name2);
        TextView tv_price2 = helper.getView(R.id.tv_price2);
        TextView tv_type2 = helper.getView(R.id.tv_type2);

        RelativeLayout rl_ping = helper.getView(R.id.rl_ping);
        RelativeLayout rl_preferential = helper.getView(R.id.rl_preferential);

        tv_name.setText(StringUtils.isEmptyString(item.getNickname()));
        tv_time.setText(StringUtils.isEmptyString(item.getAdd_time()));
        GlideUtil.loadPhoto(mContext, iv_icon, item.getHead_pic(), R.drawable.icon_def_cate);

        // The likes view gets the post's list and is refreshed before its listener is attached. A
        // tap on a like forwards only the LikeBean, not the post.
        praise_content.setList(item.getLike());
        praise_content.notifyDataSetChanged();
        praise_content.setListener(new LikesView.onItemClickListener() {
            @Override
            public void onItemClick(int position, CircleDynamicBean.DataBean.ListBean.LikeBean bean) {
                if (listener != null)
                    listener.onItemLikeClick(bean);
            }
        });

        // A comment tap forwards the row's post together with the comment, while the two nickname
        // taps forward only the comment.
        commentsView.setList(item.getComment());
        commentsView.setOnItemClickListener(new CommentsView.onItemClickListener() {
            @Override
            public void onItemClick(int position, CircleDynamicBean.DataBean.ListBean.CommentBean bean) {
                if (listener != null)
                    listener.onItemClick(position, item, bean);
            }

            @Override
            public void onItemNickClick(CircleDynamicBean.DataBean.ListBean.CommentBean bean) {
                if (listener != null)
                    listener.onItemNickClick(bean);
            }

            @Override
            public void onItemRNickClick(CircleDynamicBean.DataBean.ListBean.CommentBean bean) {
                if (listener != null)
                    listener.onItemRNickClick(bean);
            }
        });
        commentsView.notifyDataSetChanged();

        // getLike() and getComment() must be non-null here, since size() is called on both. The
        // divider shows only when both lists have entries, and the next check hides the whole
        // block only when both are empty. Example: 3 likes and 0 comments gives divider GONE,
        // block VISIBLE, likes VISIBLE and comments GONE.
        if (item.getLike().size() == 0 || item.getComment().size() == 0) {
            view_line.setVisibility(View.GONE);
            layout_praise_and_comment.setVisibility(View.VISIBLE);
        } else {
            view_line.setVisibility(View.VISIBLE);
            layout_praise_and_comment.setVisibility(View.VISIBLE);
        }
        if (item.getLike().size() == 0 && item.getComment().size() == 0) {
            layout_praise_and_comment.setVisibility(View.GONE);
        } else {
            layout_praise_and_comment.setVisibility(View.VISIBLE);
        }
        if (item.getLike().size() == 0) {
            praise_content.setVisibility(View.GONE);
        } else {
            praise_content.setVisibility(View.VISIBLE);
        }
        if (item.getComment().size() == 0) {
            commentsView.setVisibility(View.GONE);
        } else {
            commentsView.setVisibility(View.VISIBLE);
        }
//0=特惠商品1=秒杀商品2=拼团商品
        if (item.getOrder_type() == 0) {
            // Order type 0 uses the rl_preferential card with the views ending in 1. Any other
            // value uses rl_ping with the views ending in 2, where 1 selects the first label and
            // every other value, including 2, selects the second.
            rl_ping.setVisibility(View.GONE);
            rl_preferential.setVisibility(View.VISIBLE);
            // The product image's corner radius of 5dp is converted to pixels for the screen
            // density, with icon_def_cate as the fallback picture.
            GlideUtil.loadRoundCircleImage(mContext, iv_pic1, item.getProduct_image(), SizeUtils.dp2px(5), R.drawable.icon_def_cate);
            tv_product_name1.setText(StringUtils.isEmptyString(item.getProduct_name()));
            tv_price1.setText(StringUtils.isEmptyString(item.getItem_price()));
            tv_type1.setText("特惠");
        } else {
            rl_ping.setVisibility(View.VISIBLE);
            rl_preferential.setVisibility(View.GONE);
            GlideUtil.loadRoundCircleImage(mContext, iv_pic2, item.getProduct_image(), SizeUtils.dp2px(5), R.drawable.icon_def_cate);
            tv_product_name2.setText(StringUtils.isEmptyString(item.getProduct_name()));
            tv_price2.setText(StringUtils.isEmptyString(item.getItem_price()));
            if (item.getOrder_type() == 1) {
                tv_type2.setText("秒杀");
            } else {
                tv_type2.setText("拼团");
            }
        }
        // The like button is selected only when is_like equals 1; any other value leaves it
        // unselected.
        tv_like.setSelected(item.getIs_like() == 1);
        // Taps on tv_like and tv_comment reach the adapter's child-click listener, not
        // onItemClickListener.
        helper.addOnClickListener(R.id.tv_like);
        helper.addOnClickListener(R.id.tv_comment);
        // A new Basepopup is built on each tap on iv_more. It has a transparent background, is
        // anchored to iv_more and is aligned to that view's right side.
        iv_more.setOnClickListener(v -> {
            Basepopup popup = new Basepopup(mContext);
            popup.setBackgroundColor(Color.TRANSPARENT);
            popup.setBackground(Color.TRANSPARENT);
            TextView tv_cancel = popup.getContentView().findViewById(R.id.tv_cancel);
            // On the viewer's own post the popup offers deletion; on anyone else's it offers
            // hiding that author.
            if (item.getMember_id() == id) {
                tv_cancel.setText("删除动态");
            } else {
                tv_cancel.setText("不看他动态");
            }
            popup.showPopupWindow(iv_more);
            popup.setPopupGravity(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, Gravity.RIGHT);
            tv_cancel.setOnClickListener(v1 -> {
                // For an own post this passes the post id with status 1; for another author it
                // passes that author's member id with status 0. The popup is dismissed in both
                // cases, even when there is no listener.
                if (item.getMember_id() == id) {
                    if (listener != null)
                        listener.onDeleteClick(item.getId(), 1);
                } else {
                    if (listener != null)
                        listener.onDeleteClick(item.getMember_id(), 0);
                }
                popup.dismiss();
            });
        });
        // The name, the avatar and both product cards are also child clicks, left for the host to
        // handle by position.
        helper.addOnClickListener(R.id.tv_name);
        helper.addOnClickListener(R.id.iv_icon);
        helper.addOnClickListener(R.id.rl_ping);
        helper.addOnClickListener(R.id.rl_preferential);
        helper.addOnClickListener(R.id.iv_icon);
    }

    /**
     * Should receive the viewer's member id before the more-menu is used; otherwise every post is
     * compared against 0.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Callbacks raised from inside a row. onDeleteClick's status tells whether id is a post id (1)
     * or a member id (0).
     */
    public interface onItemClickListener {
        void onItemClick(int position, CircleDynamicBean.DataBean.ListBean dataBean, CircleDynamicBean.DataBean.ListBean.CommentBean commentsBean);

        void onItemLikeClick(CircleDynamicBean.DataBean.ListBean.LikeBean commentsBean);

        void onItemNickClick(CircleDynamicBean.DataBean.ListBean.CommentBean commentsBean);

        void onItemRNickClick(CircleDynamicBean.DataBean.ListBean.CommentBean commentsBean);

        void onDeleteClick(int id, int status);
    }
}
