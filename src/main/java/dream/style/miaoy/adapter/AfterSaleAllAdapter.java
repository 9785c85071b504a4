package dream.style.miaoy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.AfterSaleBean;

/**
 * 全部售后记录。AfterSaleBean 不带字段，所以与"处理中"一样只显示行布局本身；数据由页面之后给入。
 */
public class AfterSaleAllAdapter extends BaseQuickAdapter<AfterSaleBean, BaseViewHolder> {
    public AfterSaleAllAdapter() {
        super(R.layout.item_after_sale_processing);
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSaleBean item) {
    }
}
