/*
 * Binds reward log entries to a withdrawal-style row, splitting each entry's add time into date
 * and time views and hiding the row's state label.
 */
package dream.style.miaoy.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.RewardLogBean;

public class RewardDetailAdapter extends BaseQuickAdapter<RewardLogBean.DataBean.ListBean, BaseViewHolder> {
    public RewardDetailAdapter() {
        super(R.layout.layout_item_money_withdraw);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardLogBean.DataBean.ListBean item) {
        // Both substrings need add_time to be at least 16 characters long, or substring throws
        // StringIndexOutOfBoundsException; characters 10 to 15 go to the time view and 0 to 9 to
        // the date view.
        helper.setText(R.id.tv_time, item.getAdd_time().substring(10, 16));
        helper.setText(R.id.tv_date, item.getAdd_time().substring(0, 10));
        helper.setText(R.id.tv_money, item.getMoney());
        TextView tvState = helper.getView(R.id.tv_state);
        tvState.setVisibility(View.GONE);
    }
}
