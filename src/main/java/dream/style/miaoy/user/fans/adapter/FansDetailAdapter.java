/*
 * Binds one order row of a day group, showing the order number, order total, time string and PV
 * value.
 */
package dream.style.miaoy.user.fans.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.BusinessTeamOrderLogBean;

public class FansDetailAdapter extends BaseQuickAdapter<BusinessTeamOrderLogBean.DataBean.ListBean, BaseViewHolder> {

    public FansDetailAdapter() {
        super(R.layout.item_fans_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, BusinessTeamOrderLogBean.DataBean.ListBean item) {
        View viewById = holder.getView(R.id.view1);
        // Hides the divider under the last row only: in a group of 3 rows, positions 0 and 1 show
        // it and position 2 hides it. The else branch turns it back on when a view is recycled.
        if (holder.getAdapterPosition()==getData().size()-1){
            viewById.setVisibility(View.GONE);
        }else {
            viewById.setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tv_order_sn, "订单号：" + item.getOrder_sn());
        holder.setText(R.id.tv_order_price, "订单金额总数：￥" + item.getOrder_price());
        holder.setText(R.id.tv_time_str, item.getTime_str());
        holder.setText(R.id.tv_pv, "PV:" + item.getPv());

    }

}
