/*
 * Lists the products in a shipment, each row with the product image, the product name and the
 * delivery number after a localized label.
 */
package dream.style.miaoy.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.CheckLogisticsBean;

import java.util.List;

public class CheckLogisticsAdapter extends BaseQuickAdapter<CheckLogisticsBean.DataBean, BaseViewHolder> {
    public CheckLogisticsAdapter(List<CheckLogisticsBean.DataBean> list) {
        super(R.layout.item_checklogistics, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckLogisticsBean.DataBean item) {
        ImageView iv = helper.getView(R.id.image);
        // The launcher icon is shown as a placeholder while Glide fetches the product image.
        Glide.with(mContext).load(item.getProduct_image()).apply(new RequestOptions().placeholder(R.drawable.ic_logo_launcher)).into(iv);
        helper.setText(R.id.tv_code, mContext.getResources().getString(R.string.logistics_sn) + item.getDelivery_sn());
        helper.setText(R.id.tv_name, item.getProduct_name());
    }
}
