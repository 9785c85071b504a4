/*
 * Fills each product search result row with name, price, comment count, good-comment percentage,
 * rounded-corner image, merchant name and an optional growth-value line, and forwards taps on the
 * store button to the listener set through setOnViewClickListener. The listener is kept in one
 * field and read at click time, so it may be set before or after rows are bound.
 */
package dream.style.miaoy.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.club.miaoy.view.GlideRoundCornersTrans;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.ProductListBean;

public class SearchAdapter extends BaseQuickAdapter<ProductListBean.DataBean.ListBean, BaseViewHolder> {

    private OnViewClickListener onViewClickListener;

    public SearchAdapter() {
        super(R.layout.search_product_list_time);

    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean.DataBean.ListBean item) {

        helper.setText(R.id.name, item.getProduct_name());
        helper.setText(R.id.tv_price, "¥" + item.getPrice() );
        helper.setText(R.id.comment_total, item.getComment_total() + "");
        helper.setText(R.id.good_comment, item.getGood_comment() + "%");
        ImageView image = helper.getView(R.id.image);
        //圆角
        GlideRoundCornersTrans transformation = new GlideRoundCornersTrans(mContext, 5);
        transformation.setNeedCorner(true, true, true, true);
        Glide.with(mContext).asBitmap().load(item.getImage()).apply(RequestOptions.bitmapTransform(transformation)).into(image);
        View viewLine = helper.getView(R.id.view_line);

        // The divider hides only when the whole list holds exactly one item; with two or more
        // items, every row shows it, including the last.
        if (getData().size() == 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_merchant_name, item.getName());
        helper.setOnClickListener(R.id.tv_in_store, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onClickGoMerchant(item);
                }
            }
        });
        // Only a pv above zero shows the label; zero or below hides it with INVISIBLE, so the row
        // keeps the label's space.
        if (Double.valueOf(item.getPv()) > 0) {
            helper.getView(R.id.tv_pv).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_pv, mContext.getResources().getString(R.string.growth_value) + item.getPv());
        } else {
            helper.getView(R.id.tv_pv).setVisibility(View.INVISIBLE);
        }

    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void onClickGoMerchant(ProductListBean.DataBean.ListBean item);

    }
}
