/*
 * Lists saved delivery addresses in a chooser dialog, joining the location fields into one line
 * and showing a default badge. Each row also has an always-visible edit area, and a tap on it
 * hands the address to the listener from setOnViewClickListener.
 */
package dream.style.miaoy.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.AddressListBean;

public class SelectAddressDialogAdapter extends BaseQuickAdapter<AddressListBean.DataBean, BaseViewHolder> {
    private OnViewClickListener onViewClickListener;

    public SelectAddressDialogAdapter() {
        super(R.layout.item_dialog__choose_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.DataBean item) {
        helper.setText(R.id.tv_user_name, item.getConsignee());
        helper.setText(R.id.tv_user_phone, item.getMobile());
        // The parts are concatenated with no separator, from country down to the street address,
        // so any spacing must already be in the field values.
        helper.setText(R.id.tv_user_address, item.getCountry_name() +
                item.getProvince_name()
                + item.getCity_name()
                + item.getDistrict_name()
                + item.getTown_name()
                + item.getAddress());
        helper.setText(R.id.tv_user_flag, item.getLabel_name());
        TextView tvDefault = helper.getView(R.id.tv_default);
        // Only 1 and 0 are handled; any other is_default value leaves the badge visibility from
        // the recycled row.
        if (item.getIs_default() == 1) {
            tvDefault.setVisibility(View.VISIBLE);
        } else if (item.getIs_default() == 0) {
            tvDefault.setVisibility(View.GONE);
        }
        helper.setVisible(R.id.edit_layout, true);
        helper.setOnClickListener(R.id.edit_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClickListener.editAddress(item);
            }
        });
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void editAddress(AddressListBean.DataBean item);
    }
}
