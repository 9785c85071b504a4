/*
 * Fills one row per withdrawal application: the apply time is split into time and date, the amount
 * is shown as given, and the numeric status becomes a label. An optional listener with delete and
 * click callbacks can be stored on the adapter.
 */
package dream.style.miaoy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.WithDrawApplyBean;

public class WithdrawlsRecordAdapter extends BaseQuickAdapter<WithDrawApplyBean.DataBean.ListBean, BaseViewHolder> {
    private OnViewClickListener onViewClickListener;
    public WithdrawlsRecordAdapter() {
        super(R.layout.layout_item_money_withdraw);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawApplyBean.DataBean.ListBean item) {
        // apply_time must be at least 16 characters or substring throws. For text laid out as
        // yyyy-MM-dd HH:mm:ss, indices 0–10 give the date and 10–16 give a space plus HH:mm.
        helper.setText(R.id.tv_time,item.getApply_time().substring(10,16));
        helper.setText(R.id.tv_date,item.getApply_time().substring(0,10));
        helper.setText(R.id.tv_money,item.getMoney());
        // Statuses 0 to 3 map to applying, bank processing, success and failure. Any other value
        // leaves whatever label the recycled view already had.
        switch (item.getStatus()){
            case 0:
                helper.setText(R.id.tv_state,"申请中");
                break;
            case 1:
                helper.setText(R.id.tv_state,"银行处理");
                break;
            case 2:
                helper.setText(R.id.tv_state,"成功");
                break;
            case 3:
                helper.setText(R.id.tv_state,"失败");
                break;
            default:
                break;
        }
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void deleteItem(int position);
        void onClickItem(int position);
    }
}
