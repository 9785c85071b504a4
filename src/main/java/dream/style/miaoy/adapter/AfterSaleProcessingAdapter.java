/*
 * Supplies rows for after-sale records that are still in progress, using the processing-item
 * layout. It is built without a list, so its rows come only from data handed to the adapter later.
 */
package dream.style.miaoy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.AfterSaleBean;

public class AfterSaleProcessingAdapter extends BaseQuickAdapter<AfterSaleBean, BaseViewHolder> {
    public AfterSaleProcessingAdapter() {
        super(R.layout.item_after_sale_processing);
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSaleBean item) {


    }
}
