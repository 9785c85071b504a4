/*
 * Fills one store coupon card with its discount text and a threshold line built from the full
 * string, the max price and the available string. The card background is picked from the is_get
 * flag.
 */
package dream.style.miaoy.main.store.adapter;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.MerchantHomeBean;

public class StoreCouponAdapter extends BaseQuickAdapter<MerchantHomeBean.DataBeanX.CouponsBean, BaseViewHolder> {
    public StoreCouponAdapter() {
        super(R.layout.item_store_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantHomeBean.DataBeanX.CouponsBean item) {
        helper.setText(R.id.tv_desc_price, item.getDesc_price());
        helper.setText(R.id.tv_max_title, mContext.getString(R.string.full) + item.getMax_price() + mContext.getResources().getString(R.string.available));
        RelativeLayout layout_background = helper.getView(R.id.layout_background);
        // is_get "1" selects icon_home_coupon_bg2 and "0" selects icon_home_coupon_bg1. Any other
        // string leaves the background as it was, and a null value throws on equals.
        if (item.getIs_get().equals("1")) {
            layout_background.setBackgroundResource(R.drawable.icon_home_coupon_bg2);
        } else if (item.getIs_get().equals("0")) {
            layout_background.setBackgroundResource(R.drawable.icon_home_coupon_bg1);
        }
    }

}
