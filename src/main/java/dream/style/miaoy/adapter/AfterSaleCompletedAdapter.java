/*
 * Supplies rows for a list of completed after-sale records. Each row is inflated from the
 * completed-item layout through the quick adapter base class, which holds the given list as its
 * data.
 */
package dream.style.miaoy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.AfterSaleBean;

import java.util.List;

public class AfterSaleCompletedAdapter extends BaseQuickAdapter<AfterSaleBean, BaseViewHolder> {
    public AfterSaleCompletedAdapter(List<AfterSaleBean> list) {
        super(R.layout.item_after_sale_completed, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSaleBean item) {


    }
}
