/*
 * Shows each region entry's name as a single text row; it starts empty, and its data is supplied
 * later through the base adapter's data setters.
 */
package dream.style.miaoy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.RegionBean;

public class SelectCityAdapter extends BaseQuickAdapter<RegionBean.DataBean, BaseViewHolder> {
    public SelectCityAdapter() {
        super(R.layout.item_select_city);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionBean.DataBean item) {
        helper.setText(R.id.name, item.getName());
    }
}
