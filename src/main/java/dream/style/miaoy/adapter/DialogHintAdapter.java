/*
 * Binds each product description entry in a detail dialog to a name and an info text, each passed
 * through StringUtils.isEmptyString before it is set. No listeners are attached and no state is
 * kept between binds.
 */
package dream.style.miaoy.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.CommodityDetailBean;
import dream.style.miaoy.util.StringUtils;

import java.util.List;

public class DialogHintAdapter extends BaseQuickAdapter<CommodityDetailBean.DataBean.ProductDescriptionBean, BaseViewHolder> {

    public DialogHintAdapter(int layoutResId, List<CommodityDetailBean.DataBean.ProductDescriptionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityDetailBean.DataBean.ProductDescriptionBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvInfo = helper.getView(R.id.tv_info);

        tvName.setText(StringUtils.isEmptyString(item.getName()));
        tvInfo.setText(StringUtils.isEmptyString(item.getInfo()));
    }

}
