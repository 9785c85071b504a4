/*
 * Shows a list of labels, each with its name, info and a switch that mirrors the item's isOff
 * flag. Toggling a switch reports the row's current position and the new state to the listener.
 */
package dream.style.miaoy.adapter;

import android.widget.CompoundButton;
import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.LabelBean;

public class FeebBackAdapter extends BaseQuickAdapter<LabelBean.DataBean, BaseViewHolder> {
    public FeebBackAdapter() {
        super(R.layout.item_feeb_back);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelBean.DataBean item) {
        helper.setText(R.id.label_name, item.getName());
        helper.setText(R.id.label_info, item.getInfo());
        Switch view = helper.getView(R.id.v_stitch1);
        // The old listener is cleared before the switch is set, so this change does not fire the
        // listener left from the previously bound item.
        view.setOnCheckedChangeListener(null);
        // A checked switch means isOff is true.
        if (item.isOff()) {
            view.setChecked(true);
        } else {
            view.setChecked(false);
        }
        // getAdapterPosition is read when the switch changes, not at bind time, so the position
        // still matches if rows have moved. The listener is called with no null check, so
        // setOnViewClickListener must be called before the user can toggle a switch.
        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onViewClickListener.onClickItem(helper.getAdapterPosition(), isChecked);
            }
        });
    }


    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void onClickItem(int position, boolean isOff);
    }
}
