/*
 * Binds each income or expense log entry to one row showing the remark, amount and time, using the
 * item_income_expenditure_details layout.
 */
package dream.style.miaoy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.LogBean;

public class IncomeExpendDetailAdapter extends BaseQuickAdapter<LogBean.DataBean.ListBean, BaseViewHolder> {

    public IncomeExpendDetailAdapter() {
        super(R.layout.item_income_expenditure_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_item_name,item.getRemark());
        // getMoney and getAdd_time are shown as given, with no formatting.
        helper.setText(R.id.tv_money,item.getMoney());
        helper.setText(R.id.tv_time,item.getAdd_time());

    }
}
