/*
 * Shows each full-reduction offer of the shopping cart as a coupon row: the reduced amount, a
 * title built from localized strings around the threshold and the reduction, and the validity as
 * start and end joined by a hyphen.
 */
package dream.style.miaoy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.MemberCartListBan;

public class ShoppingBagCouponFullAdapter extends BaseQuickAdapter<MemberCartListBan.DataBean.ValidBean.FullReductionListBean, BaseViewHolder> {


    public ShoppingBagCouponFullAdapter() {
        super(R.layout.item_coupon_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, MemberCartListBan.DataBean.ValidBean.FullReductionListBean item) {
        helper.setText(R.id.tv_reduce_price, item.getReduce_price());
        // The threshold and reduction prices are inserted exactly as returned, with no number
        // formatting.
        helper.setText(R.id.tv_title1, mContext.getResources().getString(R.string.full) +
                item.getFull_price() + mContext.getResources().getString(R.string.yuan) + "," +
                mContext.getResources().getString(R.string.reduce)
                + item.getReduce_price());
        helper.setText(R.id.tv_title2, item.getStart_time() + "-" + item.getEnd_time());
    }
}
