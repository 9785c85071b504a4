/*
 * Draws the row of time-section tabs: each tab shows its start time and a status label chosen from
 * the day and the section's status, then is coloured by whether its adapter position equals
 * selectPosition. setPosition only stores the index, so callers refresh the adapter afterwards for
 * the highlight to move.
 */
package dream.style.miaoy.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.SecKillGoodsBean;

import java.util.List;

public class SecKillTimeAdapter extends BaseQuickAdapter<SecKillGoodsBean.DataBean.SeckillSectionBean, BaseViewHolder> {

    private int selectPosition = 0;

    public SecKillTimeAdapter(int layoutResId, @Nullable List<SecKillGoodsBean.DataBean.SeckillSectionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecKillGoodsBean.DataBean.SeckillSectionBean item) {
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvStatus = helper.getView(R.id.tv_status);
        tvTime.setText(item.getStart_time());
        if ("today".equals(item.getDay())) {
            tvStatus.setText("即将开抢");
        } else {
            tvStatus.setText("明日秒杀");
        }
        // The selection block below sets both text colours and the background on every bind, so
        // what shows from this switch is only the label text set for status 2.
        switch (item.getStatus()) {
            case 2:
                tvTime.setTextColor(mContext.getResources().getColor(R.color.main_color));
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.white));
                tvStatus.setBackground(mContext.getDrawable(R.drawable.bg_btn_r15_main));
                tvStatus.setText("抢购中");
                break;
            case 3:
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tvTime.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                break;
        }

        // With selectPosition starting at 0, the first tab is highlighted until setPosition is
        // called with another index.
        if (helper.getAdapterPosition() == selectPosition) {
            tvTime.setTextColor(mContext.getResources().getColor(R.color.main_color));
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.white));
            tvStatus.setBackground(mContext.getDrawable(R.drawable.bg_btn_r15_main));
        } else {
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvTime.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvStatus.setBackground(null);
        }


    }

    public void setPosition(int position) {
        this.selectPosition = position;
    }
}
