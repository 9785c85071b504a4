/*
 * Shows the comment section of a product detail page from the CommodityDetailBean.DataBean given
 * to the constructor. It displays the total count and the listed comments, or an empty message
 * when the total is zero. The anonymous ShowBaseAdapter reads the commentList field on each call
 * and builds one row per comment. Tapping a row or its photo grid opens DetailsEvaluationActivity
 * for logged-in users and sends others to login. Tapping a photo opens CheckPhotoActivity, and
 * both view-all labels open EvaluateAllActivity for the product id.
 */
package dream.style.miaoy.main.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.CommodityDetailBean;
import dream.style.miaoy.bean.PicListBean;
import dream.style.miaoy.login.HelloActivity;
import dream.style.miaoy.main.classification.EvaluateAllActivity;
import dream.style.miaoy.main.goods.checkphone.CheckPhotoActivity;
import dream.style.miaoy.main.goods.evaluation.DetailsEvaluationActivity;
import dream.style.miaoy.util.adapter.BaseViewHolder;
import dream.style.miaoy.util.adapter.ShowBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodDetailCommentFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.evaluate_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.tv_no_evaluate)
    TextView tv_no_evaluate;
    @BindView(R.id.tv_view_all)
    TextView tv_view_all;
    @BindView(R.id.tv_view_all_comments)
    TextView tv_view_all_comments;

    /**
     * Set only by the data constructor; while it is null, the list has zero rows.
     */
    private List<CommodityDetailBean.DataBean.CommentBean.ListBean> commentList;
    private CommodityDetailBean.DataBean bean;



    /**
     * The adapter is created during field initialization, before the constructor body assigns
     * commentList. This works because every method reads the field when it is called rather than
     * capturing its value.
     */
    private final ShowBaseAdapter commentBaseAdapter = new ShowBaseAdapter() {
        @Override
        public int getItemCount() {
            return commentList == null ? 0 : commentList.size();

        }

        @Override
        public void onBindView(BaseViewHolder holder, int position) {
            ImageView iconView = (ImageView) holder.getView(R.id.iv_icon);
            TextView titleView = (TextView) holder.getView(R.id.tv_title);
            TextView contentView = (TextView) holder.getView(R.id.tv_content);
            //评论的图片
            BGANinePhotoLayout photosLayout = (BGANinePhotoLayout) holder.getView(R.id.npl_item_moment_photos);
            //添加的时间
            TextView addTimeView = (TextView) holder.getView(R.id.tv_add_time);
            //购买的规格
            TextView tv_specifications = (TextView) holder.getView(R.id.tv_value);
            RatingBar ratingBar = (RatingBar) holder.getView(R.id.rating_bar);
            // Row content is filled only when position lies inside the list; the listeners below
            // are set in either case.
            if (commentList != null && commentList.size() > position) {
                CommodityDetailBean.DataBean.CommentBean.ListBean comment = commentList.get(position);
                addTimeView.setText(commentList.get(position).getAdd_time());
                Glide.with(mContext).load(commentList.get(position).getMember().getHead_pic())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iconView);
                titleView.setText(commentList.get(position).getMember().getNickname());
                contentView.setText(commentList.get(position).getComment());
                tv_specifications.setText(commentList.get(position).getProduct_attr_values());
                ratingBar.setNumStars(5);
                ratingBar.setRating(commentList.get(position).getProduct_score());
                // The delegate's position shadows the row position: it is the tapped photo's
                // index, sent together with all photo URLs serialized as JSON of a PicListBean.
                photosLayout.setDelegate(new BGANinePhotoLayout.Delegate() {
                    @Override
                    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                        startActivity(new Intent(getActivity(), CheckPhotoActivity.class)
                                .putExtra("photo_urls", new Gson().toJson(new PicListBean(models)))
                                .putExtra("position", position));
                    }
                });
                // The cast succeeds only when getPics() returns an ArrayList at run time.
                photosLayout.setData((ArrayList<String>) commentList.get(position).getPics());
                // A comment with no pictures gets a GONE grid, so the grid takes no space in that
                // row.
                if (commentList.get(position).getPics().size() > 0) {
                    photosLayout.setVisibility(View.VISIBLE);
                } else {
                    photosLayout.setVisibility(View.GONE);
                }
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row position is captured at bind time; the detail page receives that
                    // comment's id and the product id.
                    if (isLogin()) {
                        startActivity(new Intent(getContext(), DetailsEvaluationActivity.class)
                                .putExtra("comment_id", commentList.get(position).getId())
                                .putExtra("product_id", bean.getId()));
                    } else {
                        HelloActivity.gotoLoginAndFinish(getActivity());
                    }
                }
            });
            View view = holder.getView(R.id.view1);
            // The divider is hidden on the last row: with 3 comments, rows 0 and 1 show it and row
            // 2 does not.
            if (position == commentList.size()-1){
                view.setVisibility(View.GONE);
            }else {
                view.setVisibility(View.VISIBLE);
            }
            // Returning false leaves the touch unconsumed, so the photo grid still handles it; the
            // detail page is started once per gesture, when the finger is lifted.
            photosLayout.setOnTouchListener((v, event) -> {
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                if (isLogin()) {
                    startActivity(new Intent(getContext(), DetailsEvaluationActivity.class)
                            .putExtra("comment_id", commentList.get(position).getId())
                            .putExtra("product_id", bean.getId()));
                } else {
                    HelloActivity.gotoLoginAndFinish(getActivity());
                }
                return false;
            });
        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);

        }

        @Override
        public boolean clickable() {
            return true;
        }

        @Override
        public int getLayoutID(int position) {
            // Every position uses the same row layout.
            return R.layout.comment_list_time;
        }
    };

    /**
     * bean.getComment() must be non-null here; commentList keeps the list reference taken from the
     * bean.
     */
    public GoodDetailCommentFragment(CommodityDetailBean.DataBean bean) {
        this.commentList = bean.getComment().getList();
        this.bean = bean;
    }

    /**
     * Android recreates fragments through this constructor; bean and commentList then stay null,
     * so initData only attaches the empty adapter.
     */
    public GoodDetailCommentFragment() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(commentBaseAdapter);
        // Listeners are set after this return, so with no bean a tap on view-all does not run
        // onClick, which reads bean.getId().
        if (bean == null) return;
        tv_view_all.setOnClickListener(this);
        tv_view_all_comments.setOnClickListener(this);
        // The total is shown as text, so a total of 12 shows "12".
        tv_comment_num.setText(bean.getComment().getTotal() + "");
        // A zero total hides the list and both view-all labels and shows the empty message. The
        // else branch leaves the view-all labels as the layout sets them.
        if (bean.getComment().getTotal() == 0) {
            recyclerView.setVisibility(View.GONE);
            tv_no_evaluate.setVisibility(View.VISIBLE);
            tv_view_all.setVisibility(View.GONE);
            tv_view_all_comments.setVisibility(View.GONE);
        } else {
            tv_no_evaluate.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        // Both view-all labels lead to the same full comment list for bean's id.
        switch (v.getId()) {
            case R.id.tv_view_all:
            case R.id.tv_view_all_comments:
                //查看全部评论
                startActivity(new Intent(getContext(), EvaluateAllActivity.class)
                        .putExtra("product_id", bean.getId()));
                break;
            default:
                break;
        }

    }


    @Override
    protected int setLayoutId() {
        // This layout supplies the views bound in GoodDetailCommentFragment_ViewBinding.
        return R.layout.fragment_gooddetail_comment;
    }


}
