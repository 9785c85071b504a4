/*
 * Formats each full-reduction offer of a commodity detail as one line of text in
 * item_gooddetail_discount, with BaseQuickAdapter inflating and binding rows from that single
 * layout id. The line reads the localized "full" string, the full price, the localized "reduce"
 * string and the reduce price, in that order.
 */
package dream.style.miaoy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.CommodityDetailBean;

public class GoodDetailDiscountAdapter extends BaseQuickAdapter<CommodityDetailBean.DataBean.AllFullReduction, BaseViewHolder> {


    public GoodDetailDiscountAdapter() {
        super(R.layout.item_gooddetail_discount);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityDetailBean.DataBean.AllFullReduction item) {
        // The prices are appended as the getters return them, with no separator or currency sign,
        // so an offer with full 100 and reduce 20 reads full-string, 100, reduce-string, 20 run
        // together.
        helper.setText(R.id.tv_discount, mContext.getResources().getString(R.string.full) + item.getFull_price() + mContext.getResources().getString(R.string.reduce) + item.getReduce_price());
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    private OnViewClickListener onViewClickListener;

    public interface OnViewClickListener {
        void onClickItem(int position);
    }

}
