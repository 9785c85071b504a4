package dream.style.miaoy.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.AddressListBean;

/**
 * 收货地址管理列表。manager_flag 为 1 时是管理（删除）模式：每行显示勾选框，勾选记在 bean 的
 * checkboxflag 上；为 0 时是普通模式：显示编辑、删除。点击经 OnViewClickListener 按位置回调。
 */
public class AddressManagementAdapter extends BaseQuickAdapter<AddressListBean.DataBean, BaseViewHolder> {

    /** 0 普通模式，1 管理模式；所有实例共用，由页面切换 */
    public static int manager_flag = 0;
    private OnViewClickListener onViewClickListener;

    public AddressManagementAdapter() {
        super(R.layout.item_address_management);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AddressListBean.DataBean item) {
        helper.setText(R.id.tv_user_name, item.getConsignee());
        helper.setText(R.id.tv_user_phone, item.getMobile());
        helper.setText(R.id.tv_user_address, text(item.getProvince_name()) + text(item.getCity_name())
                + text(item.getDistrict_name()) + text(item.getTown_name()) + text(item.getAddress()));
        helper.setText(R.id.tv_user_flag, text(item.getLabel_name()));
        helper.getView(R.id.tv_user_flag).setVisibility(text(item.getLabel_name()).isEmpty() ? View.GONE : View.VISIBLE);
        helper.getView(R.id.tv_default).setVisibility(item.getIs_default() == 1 ? View.VISIBLE : View.GONE);

        boolean managing = manager_flag == 1;
        CheckBox checkBox = helper.getView(R.id.cb_select);
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isCheckboxflag());
        checkBox.setVisibility(managing ? View.VISIBLE : View.GONE);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setCheckboxflag(isChecked);
            }
        });
        helper.getView(R.id.ll_operate).setVisibility(managing ? View.GONE : View.VISIBLE);

        helper.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (manager_flag == 1) {
                    item.setCheckboxflag(!item.isCheckboxflag());
                    notifyItemChanged(helper.getAdapterPosition());
                } else if (onViewClickListener != null && helper.getAdapterPosition() >= 0) {
                    onViewClickListener.onClickItem(helper.getAdapterPosition());
                }
            }
        });
        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null && helper.getAdapterPosition() >= 0) {
                    onViewClickListener.editItem(helper.getAdapterPosition());
                }
            }
        });
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null && helper.getAdapterPosition() >= 0) {
                    onViewClickListener.deleteItem(helper.getAdapterPosition());
                }
            }
        });
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void onClickItem(int position);

        void deleteItem(int position);

        void editItem(int position);
    }
}
