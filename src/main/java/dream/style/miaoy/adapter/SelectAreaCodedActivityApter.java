/*
 * Binds area entries into a row with the name in one view and the code in another, unlike
 * SelectAreaCodeAdapter, which joins them; the data is supplied after construction through the
 * base adapter.
 */
package dream.style.miaoy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.club.miaoy.data.AreaCodeBean;
import dream.style.miaoy.R;

public class SelectAreaCodedActivityApter extends BaseQuickAdapter<AreaCodeBean.DataBean, BaseViewHolder> {

    public SelectAreaCodedActivityApter() {
        super(R.layout.item_select_area_code_activity);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaCodeBean.DataBean item) {
        helper.setText(R.id.name, item.getArea());
        helper.setText(R.id.code,item.getArea_code());

    }
}
