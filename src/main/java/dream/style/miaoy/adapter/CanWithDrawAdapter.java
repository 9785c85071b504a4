/*
 * Shows withdrawable-balance log entries as rows of a remark and a money amount. The adapter
 * starts with no list, and rows appear once data is given to it.
 */
package dream.style.miaoy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.LogBean;

/**
 * 可提现明细adapter
 */
public class CanWithDrawAdapter extends BaseQuickAdapter<LogBean.DataBean.ListBean, BaseViewHolder> {

    public CanWithDrawAdapter() {
        super(R.layout.item_can_or_cannot_withdraw, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_item_name,item.getRemark());
        helper.setText(R.id.tv_income,item.getMoney());
    }
}
