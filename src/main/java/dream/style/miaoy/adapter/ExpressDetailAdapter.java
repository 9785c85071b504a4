/*
 * Draws a parcel's tracking history as a vertical timeline, one row per logistics entry with its
 * status and time. The row position sets the timeline decorations. The first row hides its upper
 * connector and gets the highlighted dot; the last row hides its lower connector.
 */
package dream.style.miaoy.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.ExpressDetailBean;

import java.util.List;

public class ExpressDetailAdapter extends BaseQuickAdapter<ExpressDetailBean.DataBean.LogisticsBean, BaseViewHolder> {
    public ExpressDetailAdapter(List<ExpressDetailBean.DataBean.LogisticsBean> data) {
        super(R.layout.information_list_time, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpressDetailBean.DataBean.LogisticsBean item) {
        helper.setText(R.id.tv_progress, item.getStatus());
        helper.setText(R.id.tv_time, item.getTime());
        View view = helper.getView(R.id.view_1);
        View view3 = helper.getView(R.id.view_3);
        final ImageView view2 = helper.getView(R.id.view_2);
        // Example with three entries: row 0 has the highlighted dot and no upper line, row 1 has
        // both lines, row 2 has no lower line.
        if (helper.getAdapterPosition() == 0) {
            view.setVisibility(View.GONE);
            view2.setImageResource(R.drawable.progress_oval_e81758);
        } else {
            view.setVisibility(View.VISIBLE);
            view2.setImageResource(R.drawable.progress_oval_f999);
        }
        // With a single entry, row 0 is both first and last, so both connectors are hidden.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            view3.setVisibility(View.GONE);
        } else {
            view3.setVisibility(View.VISIBLE);
        }

    }

    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void onClickItem(int position);
        void deleteItem(int position);
    }
}
