/*
 * Binds one review row per purchased product: a cover image, a nested three-column picture grid,
 * product, logistics and service star bars, and a comment box capped at 200 characters. The
 * constructor builds a parallel list of comment entries, one per product in the same order. Every
 * bind reads and writes that list by the row's adapter position, so a recycled row always shows
 * and edits the entry of the product it now displays. Picture adds and removals go up through the
 * listener, and getAddComment hands out the filled entries.
 */
package dream.style.miaoy.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.AddCommentBean;
import dream.style.miaoy.bean.CommodityEvaluationProductBean;
import dream.style.miaoy.util.play.ImageViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CommodityEvaluationAdapter extends BaseQuickAdapter<CommodityEvaluationProductBean, BaseViewHolder> {

    private OnViewClickListener onViewClickListener;
    /**
     * Indexed the same as the product list, since every bind looks entries up by adapter position;
     * an entry's index must match its product's row, so the two lists cannot be reordered or
     * resized apart.
     */
    List<AddCommentBean.CommentBean> commentBeans = new ArrayList<>();

    public CommodityEvaluationAdapter(List<CommodityEvaluationProductBean> list) {
        super(R.layout.commodity_evaluation_list_time, list);
        // Every product starts at 5 for product, logistics and service scores, which the bars show
        // until rated, so an untouched row still submits full marks.
        for (CommodityEvaluationProductBean bean : list) {
            AddCommentBean.CommentBean commentBean = new AddCommentBean.CommentBean();
            // The product id travels inside the entry, so the submitted list names each product on
            // its own, apart from the list index the adapter uses.
            commentBean.setOrder_product_id(String.valueOf(bean.getId()));
            commentBean.setProduct_score("5");
            commentBean.setLogistics_score("5");
            commentBean.setService_score("5");
            commentBeans.add(commentBean);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityEvaluationProductBean item) {
        ImageViewUtils.filletImage((ImageView) helper.getView(R.id.image), item.getProduct_image(), 5, mContext);
        // A fresh grid adapter is made on every bind, so the inner listeners always capture the
        // current item and holder.
        IWanFeedBackAdapter ada = new IWanFeedBackAdapter();
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(ada);
        ada.setNewData(item.getSelectList());
        ada.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on the last grid cell asks for a new image; other cells do nothing
                // here. The outer row position is passed so the host knows which product the image
                // belongs to.
                if (position == item.getSelectList().size() - 1) {
                    if (onViewClickListener != null) {
                        onViewClickListener.onAddImage(helper.getAdapterPosition());
                    }
                }
            }
        });
        ada.setOnViewClickListener(new IWanFeedBackAdapter.OnViewClickListener() {
            @Override
            public void onClickItem(int position) {
                if (onViewClickListener != null) {
                    // Reports both the product row and the picture's index inside that row's grid,
                    // so the host can remove the right picture from the right product.
                    onViewClickListener.remove(helper.getAdapterPosition(), position);
                }
            }
        });

        RatingBar ratingBar = helper.getView(R.id.rating_bar);

        //设置显示多少个星星
        ratingBar.setNumStars(5);
        //加载已保存的评分
        ratingBar.setOnRatingBarChangeListener(null);
        // The old listener was cleared first because setRating fires it, and it would write the
        // restored value back as if the user had rated. The stored text parses back to a float, so
        // the initial "5" shows five stars.
        ratingBar.setRating(Float.parseFloat(commentBeans.get(helper.getAdapterPosition()).getProduct_score()));

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The score is saved as the float's text, so four stars is stored as "4.0", not
                // "4"; the logistics and service bars store theirs the same way.
                commentBeans.get(helper.getAdapterPosition()).setProduct_score(String.valueOf(ratingBar.getRating()));
            }
        });

        RatingBar ratingBar_logistics = helper.getView(R.id.logistics_ratingbar);
        // 设置显示多少个星星
        ratingBar_logistics.setNumStars(5);
        //  加载已保存的评分
        ratingBar_logistics.setOnRatingBarChangeListener(null);
        ratingBar_logistics.setRating(Float.parseFloat(commentBeans.get(helper.getAdapterPosition()).getLogistics_score()));

        ratingBar_logistics.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                commentBeans.get(helper.getAdapterPosition()).setLogistics_score(String.valueOf(ratingBar.getRating()));
            }
        });

        TextView tv_number = helper.getView(R.id.tv_number);
        EditText et_comment = helper.getView(R.id.et_comment);
        // The watcher from the previous bind is kept in the view's tag under this id and removed
        // here. Otherwise every bind would add one more watcher to the same field, and the setText
        // below would run them all.
        et_comment.removeTextChangedListener((TextWatcher) et_comment.getTag(R.id.et_comment));
        String savedComment = commentBeans.get(helper.getAdapterPosition()).getComment();
        // A comment never typed is null and shows as an empty box, so the counter reads "0/200".
        et_comment.setText(savedComment == null ? "" : savedComment);
        tv_number.setText(et_comment.getText().length() + "/200");
        //  记录当前输入的内容
        TextWatcher commentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Past 200 characters the field is put back to the last stored comment; pasting up
                // to 230 characters restores the earlier text and its length. That setText calls
                // this method again with the shorter text, which takes the else branch and stores
                // it unchanged.
                if (s.toString().length() > 200) {
                    et_comment.setText(commentBeans.get(helper.getAdapterPosition()).getComment());  //不能大于200个字符
                    tv_number.setText(commentBeans.get(helper.getAdapterPosition()).getComment().length() + "/200");
                    et_comment.setSelection(et_comment.getText().toString().length()); //设置光标所在位置
                } else {
                    // Each accepted edit is saved at once, so the text survives the row being
                    // scrolled away and rebound.
                    commentBeans.get(helper.getAdapterPosition()).setComment(s.toString());
                    tv_number.setText(commentBeans.get(helper.getAdapterPosition()).getComment().length() + "/200");
                }
            }
        };
        et_comment.addTextChangedListener(commentWatcher);
        // Kept on the view so the next bind of it can find and remove this watcher.
        et_comment.setTag(R.id.et_comment, commentWatcher);


        RatingBar service_score_ratingbar = helper.getView(R.id.service_score_rating_bar);
        // 设置显示多少个星星
        service_score_ratingbar.setNumStars(5);
        //  加载已保存的评分
        service_score_ratingbar.setOnRatingBarChangeListener(null);
        service_score_ratingbar.setRating(Float.parseFloat(commentBeans.get(helper.getAdapterPosition()).getService_score()));

        service_score_ratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                commentBeans.get(helper.getAdapterPosition()).setService_score(String.valueOf(ratingBar.getRating()));
            }
        });
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void onAddImage(int position);

        void remove(int parentPosition, int childPosition);
    }

    /**
     * Returns the adapter's own list, not a copy, with every product's scores and comment as last
     * edited; untouched rows keep full marks and a null comment.
     */
    public List<AddCommentBean.CommentBean> getAddComment() {
        return commentBeans;
    }
}
