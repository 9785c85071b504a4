/*
 * Shows return reasons as a single-choice radio list backed by each item's off flag. Checking a
 * row clears the flag on every item and sets it on the tapped row. On a later pass of the thread's
 * message loop it then tells the listener and rebinds everything, so the radio buttons always
 * mirror the data.
 */
package dream.style.miaoy.adapter;

import android.os.Handler;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.LabelBean;

public class ReturnAdapter extends BaseQuickAdapter<LabelBean.DataBean, BaseViewHolder> {
    private OnViewClickListener onViewClickListener;

    public ReturnAdapter() {
        super(R.layout.item_return_layout);
    }

    @Override
    protected void convert(final BaseViewHolder helper, LabelBean.DataBean item) {

        helper.setText(R.id.tv_price_reduction, item.getName());
        RadioButton rb1 = helper.getView(R.id.rb1);
        // The old listener is detached first, so rebinding does not fire it.
        rb1.setOnCheckedChangeListener(null);
        // The checked state comes only from item.isOff(), so a recycled button never keeps the
        // previous row's selection.
        if (item.isOff()) {
            rb1.setChecked(true);
        } else {
            rb1.setChecked(false);
        }

        rb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking is ignored. The selection changes only when another row is checked,
                // and the rebind that follows unchecks the old one.
                if (!isChecked) {
                    return;
                }
                for (int i = 0; i < getData().size(); i++) {
                    getData().get(i).setOff(false);
                }
                // The position is read at tap time and indexes getData() directly.
                getData().get(helper.getAdapterPosition()).setOff(true);
                // A Handler created without a Looper posts to the current thread's queue, so the
                // listener call and the full rebind run after this check-change callback has
                // returned, not inside it.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onViewClickListener != null) {
                            onViewClickListener.onClickItem();
                        }
                        notifyDataSetChanged();
                    }
                });

            }

        });
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }


    public interface OnViewClickListener {

        /**
         * Called after the selection in the data has changed; the receiver can find the chosen
         * item in getData() by its off flag.
         */
        void onClickItem();
    }

}
