/*
 * Shows each area as its name, a plus sign and its area code in one text view, with the list
 * passed in at construction.
 */
package dream.style.miaoy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.club.miaoy.data.AreaCodeBean;
import dream.style.miaoy.R;

import java.util.List;

public class SelectAreaCodeAdapter extends BaseQuickAdapter<AreaCodeBean.DataBean, BaseViewHolder> {

    public SelectAreaCodeAdapter(List<AreaCodeBean.DataBean> data) {
        super(R.layout.item_select_areacode, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaCodeBean.DataBean item) {
        helper.setText(R.id.name, item.getArea() + "+" + item.getArea_code());

    }
}
