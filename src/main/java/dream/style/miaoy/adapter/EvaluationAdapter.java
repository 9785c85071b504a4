/*
 * Binds review rows and gives each row its own nested RecyclerView of pictures, laid out as a
 * three-column grid by the inner EvaluationImageAdapter. The inner adapter only loads images.
 * Picture taps go back out to this adapter's listener with the tapped index and the review's
 * picture list, so the outer adapter owns the callback.
 */
package dream.style.miaoy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.CheckCommentBean;

import java.util.List;

public class EvaluationAdapter extends BaseQuickAdapter<CheckCommentBean.DataBean, BaseViewHolder> {

    public EvaluationAdapter() {
        super(R.layout.item_evaluation);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CheckCommentBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getMember().getNickname());
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        // The launcher logo is shown while the avatar loads.
        Glide.with(mContext).load(item.getMember().getHead_pic()).apply(new RequestOptions().placeholder(R.drawable.ic_logo_launcher)).into(ivIcon);
        helper.setText(R.id.tv_content, item.getComment());
        helper.setText(R.id.tv_time, item.getAdd_time());
        RatingBar ratingBar = (RatingBar) helper.getView(R.id.rating_bar);
        ratingBar.setRating(item.getProduct_score());
        // A new inner adapter and layout manager are made on every bind, so a recycled row never
        // keeps the pictures of the review it showed before.
        EvaluationImageAdapter evaluationImageAdapter = new EvaluationImageAdapter(item.getPics());
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(evaluationImageAdapter);
        // The position here is the index within this review's picture list, in the same order as
        // getPics.
        evaluationImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onViewClickListener != null) {
                    onViewClickListener.onClickItemPic(position, item.getPics());
                }
            }
        });

    }

    /**
     * Loads each picture URL string into one grid cell, with the launcher logo as placeholder.
     */
    class EvaluationImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public EvaluationImageAdapter(List<String> data) {
            super(R.layout.item_evaluation_image, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView imageView = helper.getView(R.id.image);
            Glide.with(mContext).load(item).apply(new RequestOptions().placeholder(R.drawable.ic_logo_launcher)).into(imageView);
        }
    }


    /**
     * Shared by the inner click handlers of all rows; null until set, and picture taps are then
     * ignored.
     */
    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void onClickItemPic(int position, List<String> list);
    }
}
