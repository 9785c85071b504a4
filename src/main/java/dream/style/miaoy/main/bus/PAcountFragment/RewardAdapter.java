/*
 * Binds each reward entry to one item_reward row, putting its money and add time into the two text
 * views; RewardFragment1 fills it with pages of entries.
 */
package dream.style.miaoy.main.bus.PAcountFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.RewardBean;

public class RewardAdapter extends BaseQuickAdapter<RewardBean.DataBean.ListBean, BaseViewHolder> {

    public RewardAdapter() {
        super(R.layout.item_reward);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_money,item.getMoney());
        helper.setText(R.id.tv_time,item.getAdd_time());
    }
}
