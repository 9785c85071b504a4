/*
 * Shows each commodity label as one text row: BaseQuickAdapter inflates item_gooddetail_memo for
 * every item and convert writes the label's name into the view with id name.
 */
package dream.style.miaoy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.CommodityDetailBean;

public class GoodDetailMemoAdapter extends BaseQuickAdapter<CommodityDetailBean.Labels, BaseViewHolder> {
    public GoodDetailMemoAdapter() {
        super(R.layout.item_gooddetail_memo);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommodityDetailBean.Labels scenesBean) {
        holder.setText(R.id.name, scenesBean.getName());
    }
}
