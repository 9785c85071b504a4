/*
 * Shows each merchant search result as a card with logo, name and good-comment rate, plus a nested
 * three-column grid of that merchant's products. Taps on the card and on any product cell both go
 * to the single listener field set by setOnViewClickListener. That listener receives either the
 * merchant itself or the product at the tapped grid position.
 */
package dream.style.miaoy.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.MerchantBean;

public class SearchMerchantAdapter extends BaseQuickAdapter<MerchantBean.DataBean.ListBean, BaseViewHolder> {

    private OnViewClickListener onViewClickListener;

    public SearchMerchantAdapter() {
        super(R.layout.layout_search_store);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantBean.DataBean.ListBean item) {
        RoundedImageView imageView = helper.getView(R.id.iv_merchant_image);
        Glide.with(mContext).load(item.getImage()).into(imageView);
        helper.setText(R.id.tv_memchant_name, item.getName());
        helper.setText(R.id.tv_good_comment, mContext.getResources().getString(R.string.favorable_rate)
                + item.getGood_comment() + "%");
        // A new child adapter and GridLayoutManager are built on every bind, so a recycled row
        // drops the previous merchant's products and shows only the list set just below.
        SearchMerchantProductAdapter adapter = new SearchMerchantProductAdapter();
        RecyclerView rvProduct = helper.getView(R.id.recyclerview);
        rvProduct.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvProduct.setAdapter(adapter);
        adapter.setNewData(item.getProduct_list());
        helper.setOnClickListener(R.id.inmerchant_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onClickItem(item);
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onViewClickListener != null) {
                    // position indexes item.getProduct_list(), the same list handed to the child
                    // adapter through setNewData, so it points at the tapped product.
                    onViewClickListener.onClickProduct(item.getProduct_list().get(position));
                }
            }
        });
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void onClickItem(MerchantBean.DataBean.ListBean item);

        void onClickProduct(MerchantBean.DataBean.ListBean.ProductListBean item);
    }
}
