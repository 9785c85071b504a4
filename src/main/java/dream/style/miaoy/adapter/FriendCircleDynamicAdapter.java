/*
 * Binds friend-circle posts, each about an ordered product: poster name, time, avatar, like list,
 * comment list and a product card whose look depends on the order type. Taps inside the like and
 * comment views, and the choice in the more-options popup, go to one onItemClickListener set
 * through setOnCommentItemClickListener. Taps on the name, avatar, like and comment buttons and
 * the product cards go through the base adapter's child-click listener. The status given at
 * construction decides whether the like and comment buttons show. The id from setId is compared
 * with each post's member id to tell the user's own posts from others'.
 */
package dream.style.miaoy.adapter;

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

/**
 * 朋友圈adapter
 */
public class FriendCircleDynamicAdapter extends BaseQuickAdapter<CircleDynamicBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Fixed at construction. Values 0 and 2 hide the like and comment buttons; any other value
     * shows them.
     */
    private int status;
    /**
     * Member id compared with each post's member id when the popup opens and when its option is
     * tapped; 0 until setId is called.
     */
    private int id;

    public void setOnCommentItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    private onItemClickListener listener;

    public FriendCircleDynamicAdapter(int layoutResId, List<CircleDynamicBean.DataBean.ListBean> data, int status) {
        super(layoutResId, data);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CircleDynamicBean.DataBean.ListBean item) {

        final CommentsView commentsView = helper.getView(R.id.vertical_comment_widget);//评论列表
        TextView tvName = helper.getView(R.id.tv_name);//昵称
        TextView tvTime = helper.getView(R.id.tv_time);//时间
        TextView tv_like = helper.getView(R.id.tv_like);//赞
        TextView tv_comment = helper.getView(R.id.tv_comment);//评论
        LinearLayout layout_praise_and_comment = helper.getView(R.id.layout_praise_and_comment);//赞和评论容器
        ImageView iv_icon = helper.getView(R.id.iv_icon);//头像
        View viewLine = helper.getView(R.id.view_line);//分割线
        final ImageView iv_more = helper.getView(R.id.iv_more);
        // Hidden on every bind, so the popup wired below can open only if other code makes this
        // view visible.
        iv_more.setVisibility(View.GONE);

        final LikesView likesView = helper.getView(R.id.praise_content);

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

        tvName.setText(StringUtils.isEmptyString(item.getNickname()));//昵称
        tvTime.setText(StringUtils.isEmptyString(item.getAdd_time()));//时间
        GlideUtil.loadPhoto(mContext, iv_icon, item.getHead_pic(), R.drawable.icon_def_cate);//头像


        // The nested like and comment views are refilled and notified on every bind, so a recycled
        // row shows only this post's likes and comments.
        likesView.setList(item.getLike());//赞列表
        likesView.notifyDataSetChanged();
        likesView.setListener(new LikesView.onItemClickListener() {
            @Override
            public void onItemClick(int likeId, CircleDynamicBean.DataBean.ListBean.LikeBean likeBean) {
                if (listener != null) {
                    listener.onItemLikeClick(likeBean);
                }

            }
        });
//评论列表
        commentsView.setList(item.getComment());
        commentsView.setOnItemClickListener(new CommentsView.onItemClickListener() {
            @Override
            public void onItemClick(int id, CircleDynamicBean.DataBean.ListBean.CommentBean commentBean) {
                if (listener != null) {
                    listener.onItemClick(id, item, commentBean);
                }
            }

            @Override
            public void onItemNickClick(CircleDynamicBean.DataBean.ListBean.CommentBean commentBean) {
                if (listener != null) {
                    listener.onItemNickClick(commentBean);
                }
            }

            @Override
            public void onItemRNickClick(CircleDynamicBean.DataBean.ListBean.CommentBean commentBean) {
                if (listener != null) {
                    listener.onItemRNickClick(commentBean);
                }
            }
        });
        commentsView.notifyDataSetChanged();

        // getLike and getComment must not return null, since their sizes are read here. The
        // divider between likes and comments shows only when both lists are non-empty. For
        // example, 2 likes and 0 comments give no divider.
        if (item.getLike().size() == 0 || item.getComment().size() == 0) {
            viewLine.setVisibility(View.GONE);
            layout_praise_and_comment.setVisibility(View.VISIBLE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
            layout_praise_and_comment.setVisibility(View.VISIBLE);
        }
        // The whole like-and-comment container hides only when both lists are empty. For example,
        // 0 likes and 1 comment still show it, with the comments alone.
        if (item.getLike().size() == 0 && item.getComment().size() == 0) {
            layout_praise_and_comment.setVisibility(View.GONE);
        } else {
            layout_praise_and_comment.setVisibility(View.VISIBLE);
        }

        if (item.getLike().size() == 0) {
            likesView.setVisibility(View.GONE);
        } else {
            likesView.setVisibility(View.VISIBLE);
        }

        if (item.getComment().size() == 0) {
            commentsView.setVisibility(View.GONE);
        } else {
            commentsView.setVisibility(View.VISIBLE);
        }

        // Only one product card is visible. Order type 0 uses the preferential card labelled 特惠.
        // Type 1 uses the other card labelled 秒杀, and any other value uses that card labelled 拼团.
        if (item.getOrder_type() == 0) {
            //特惠

            rl_ping.setVisibility(View.GONE);
            rl_preferential.setVisibility(View.VISIBLE);

            // The corner size is 5dp converted to pixels for the current screen.
            GlideUtil.loadRoundCircleImage(mContext, iv_pic1, item.getProduct_image(), SizeUtils.dp2px(5), R.drawable.icon_def_cate);//商品图
            tv_product_name1.setText(StringUtils.isEmptyString(item.getProduct_name()));
            tv_price1.setText(StringUtils.isEmptyString(item.getItem_price()));
            tv_type1.setText("特惠");
        } else {
            //拼团和秒杀

            rl_ping.setVisibility(View.VISIBLE);
            rl_preferential.setVisibility(View.GONE);

            GlideUtil.loadRoundCircleImage(mContext, iv_pic2, item.getProduct_image(), SizeUtils.dp2px(5), R.drawable.icon_def_cate);//商品图
            tv_product_name2.setText(StringUtils.isEmptyString(item.getProduct_name()));
            tv_price2.setText(StringUtils.isEmptyString(item.getItem_price()));
            if (item.getOrder_type() == 1) {
                tv_type2.setText("秒杀");
            } else {
                tv_type2.setText("拼团");
            }

        }


        // The like button is shown as selected only when is_like equals 1.
        tv_like.setSelected(item.getIs_like() == 1);


        // Each registered child view's tap reaches the base adapter's OnItemChildClickListener
        // with the row position.
        helper.addOnClickListener(R.id.tv_like);//点赞
        helper.addOnClickListener(R.id.tv_comment);//评论

        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // A new popup is built on each tap. Its single option reads 删除动态 on the user's own
                // post and 不看他动态 on anyone else's.
                final Basepopup basepopup = new Basepopup(mContext);
                basepopup.setBackgroundColor(0x00000000);
                basepopup.setBackground(0x00000000);
                final TextView tv_cancel1 = basepopup.getContentView().findViewById(R.id.tv_cancel);

                if (item.getMember_id() == id) {
                    tv_cancel1.setText("删除动态");
                } else {
                    tv_cancel1.setText("不看他动态");
                }


                basepopup.showPopupWindow(iv_more);
                basepopup.setPopupGravity(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
                        Gravity.RIGHT);


                tv_cancel1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // type 1 means the tapped post is the user's own and 0 means it is someone
                        // else's. The listener gets the post id with this type, and the popup is
                        // dismissed even when no listener is set.
                        int type = 0;
                        if (item.getMember_id() == id) {
                            type = 1;
                        }

                        if (listener != null) {
                            listener.onDeleteClick(item.getId(), type);
                        }
                        basepopup.dismiss();
                    }
                });




            }
        });

        // Although default comes first in the source, a switch still matches the cases 0 and 2
        // first. For example, status 1 falls to default and shows both buttons.
        switch (status) {
            default://我的动态
                tv_like.setVisibility(View.VISIBLE);
                tv_comment.setVisibility(View.VISIBLE);
                break;
            case 0://已过期
                tv_like.setVisibility(View.GONE);
                tv_comment.setVisibility(View.GONE);
                break;
            case 2://好友动态
                tv_like.setVisibility(View.GONE);
                tv_comment.setVisibility(View.GONE);
                break;

        }

        helper.addOnClickListener(R.id.tv_name);//昵称
        helper.addOnClickListener(R.id.iv_icon);//头像


        // Both product cards are registered, but only the visible one can be tapped.
        helper.addOnClickListener(R.id.rl_ping);//拼团
        helper.addOnClickListener(R.id.rl_preferential);//特惠
        helper.addOnClickListener(R.id.iv_icon);//头像


    }

    /**
     * The id is read when the popup opens and when its option is tapped, not at bind time, so a
     * new value takes effect on the next tap without a refresh.
     */
    public void setId(int id) {
        this.id = id;
    }


    /**
     * onItemClick gets a comment's id, its post and the comment. onDeleteClick gets the post id
     * and the ownership type. The like and nickname callbacks get the tapped like or comment.
     */
    public interface onItemClickListener {
        void onItemClick(int id, CircleDynamicBean.DataBean.ListBean item, CircleDynamicBean.DataBean.ListBean.CommentBean commentBean);

        void onDeleteClick(int id, int type);

        void onItemLikeClick(CircleDynamicBean.DataBean.ListBean.LikeBean likeBean);

        void onItemNickClick(CircleDynamicBean.DataBean.ListBean.CommentBean likeBean);

        void onItemRNickClick(CircleDynamicBean.DataBean.ListBean.CommentBean likeBean);
    }


}
