/*
 * Shows full-reduction offers in the coupon item layout as read-only cards with the amount, name
 * and validity range; the claim button and status overlay are hidden.
 */
package dream.style.miaoy.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.CommodityDetailBean;

public class ProductCouponFullAdapter extends BaseQuickAdapter<CommodityDetailBean.DataBean.AllFullReduction, BaseViewHolder> {

    public ProductCouponFullAdapter() {
        super(R.layout.item_goods_coupon);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final CommodityDetailBean.DataBean.AllFullReduction item) {
        holder.setText(R.id.tv_coupon_number, item.getReduce_price());
        TextView tv_get = holder.getView(R.id.tv_get);
        // Hidden on every bind, so the shared coupon layout shows no claim control or status in
        // this list.
        tv_get.setVisibility(View.GONE);
        FrameLayout status_layout = (FrameLayout) holder.getView(R.id.status_layout);
        status_layout.setVisibility(View.GONE);
        holder.setText(R.id.tv_title1, item.getName());
        // Keeps the first ten characters of each time and joins them with "-". A time shorter than
        // ten characters throws StringIndexOutOfBoundsException, and a null time throws
        // NullPointerException.
        holder.setText(R.id.tv_time,  item.getStart_time().substring(0,10)+"-"+item.getEnd_time().substring(0,10));
    }
}
