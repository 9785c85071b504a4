/*
 * Draws logistics updates as a vertical timeline, with a status and time per entry and a dot
 * between connector lines. The data list is given at construction. The first entry gets the
 * highlighted dot and no upper line; the last entry gets no lower line.
 */
package dream.style.miaoy.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.ReturnExpressDetailBean;

import java.util.List;

public class ReturnExpressDetailAdapter extends BaseQuickAdapter<ReturnExpressDetailBean.DataBean.LogisticsBean, BaseViewHolder> {
    private OnViewClickListener onViewClickListener;

    public ReturnExpressDetailAdapter(List<ReturnExpressDetailBean.DataBean.LogisticsBean> data) {
        // The list passed in becomes the adapter's data, whose size convert also reads.
        super(R.layout.information_list_time, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ReturnExpressDetailBean.DataBean.LogisticsBean item) {
        holder.setText(R.id.tv_progress, item.getStatus());
        holder.setText(R.id.tv_time, item.getTime());
        View view1 = holder.getView(R.id.view_1);
        View view3 = holder.getView(R.id.view_3);
        ImageView view2 = (ImageView) holder.getView(R.id.view_2);
        // Example: with three entries, position 0 hides view_1 and uses the progress_oval_e81758
        // dot, while positions 1 and 2 show view_1 with the other dot.
        if (holder.getAdapterPosition() == 0) {
            view1.setVisibility(View.GONE);
            //小圆点
            view2.setImageResource(R.drawable.progress_oval_e81758);
        } else {
            view1.setVisibility(View.VISIBLE);
            view2.setImageResource(R.drawable.progress_oval_f999);
        }

        // Continuing the example, position 2 equals size minus one, so it hides view_3. With a
        // single entry, both lines are hidden.
        if (holder.getAdapterPosition() == getData().size() - 1) {
            view3.setVisibility(View.GONE);
        } else {
            view3.setVisibility(View.VISIBLE);
        }
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }


    public interface OnViewClickListener {

        void deleteItem(int father_position);

        void onClickItem(int position);
    }


}
