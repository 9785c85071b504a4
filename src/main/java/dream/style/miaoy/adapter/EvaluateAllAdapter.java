/*
 * Binds one product review per row: star score, time, round-cropped avatar, nickname, text, a
 * photo grid and the chosen product attributes. Taps in the photo grid go to the listener set
 * through setOnViewClickListener, with the tapped index and the review's whole picture list. If no
 * listener is set, taps do nothing.
 */
package dream.style.miaoy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.EvalateAllBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价
 */
public class EvaluateAllAdapter extends BaseQuickAdapter<EvalateAllBean.DataBean.ListBean, BaseViewHolder> {
    public EvaluateAllAdapter() {
        super(R.layout.comment_list_time);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvalateAllBean.DataBean.ListBean item) {
        RatingBar ratingBar = (RatingBar) helper.getView(R.id.rating_bar);
        // The maximum is set on every bind, before the rating, so each recycled row draws the
        // score on the same five-star scale.
        ratingBar.setMax(5);//设置总的星数
        ratingBar.setRating(item.getProduct_score());//设置默认星数
        helper.setText(R.id.tv_add_time, item.getAdd_time());
        ImageView imageView = helper.getView(R.id.iv_icon);
        // CircleCrop turns the avatar into a circle.
        Glide.with(mContext).load(item.getMember().getHead_pic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
        TextView textView = helper.getView(R.id.tv_title);
        textView.setText(item.getMember().getNickname());
        helper.setText(R.id.tv_content, item.getComment());
        // 获取NinePhotoLayout
        BGANinePhotoLayout mCurrentClickNpl = helper.getView(R.id.npl_item_moment_photos);
        // The cast needs getPics to return an ArrayList; any other List type throws
        // ClassCastException here.
        ArrayList<String> lists = (ArrayList<String>) item.getPics();
        mCurrentClickNpl.setData(lists);
        // A fresh delegate is set on each bind and replaces the one from the item the view showed
        // before, so taps always report the current review's pictures.
        mCurrentClickNpl.setDelegate(new BGANinePhotoLayout.Delegate() {
            @Override
            public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, final int position, String model, List<String> models) {
                if (onViewClickListener != null) {
                    onViewClickListener.onClickItemPic(position, item.getPics());
                }
            }
        });
        helper.setText(R.id.tv_value, item.getProduct_attr_values());
    }

    /**
     * Null until set; the photo-tap handler checks for null before calling it.
     */
    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void onClickItemPic(int position, List<String> list);
    }
}
