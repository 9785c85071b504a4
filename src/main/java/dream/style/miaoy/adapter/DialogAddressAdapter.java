/*
 * Binds each saved address as one line in a selection list, joining province, city, district, town
 * and street detail with no separators between them. The default address gets a bold line and a
 * tick image; the others get normal weight and a location image.
 */
package dream.style.miaoy.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.AddressListBean;

import java.util.List;

public class DialogAddressAdapter extends BaseQuickAdapter<AddressListBean.DataBean, BaseViewHolder> {

    public DialogAddressAdapter(int layoutResId, List<AddressListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @SuppressWarnings("checkstyle:Indentation")
    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.DataBean item) {
        TextView te = (TextView) helper.getView(R.id.textview);
        // 地址显示 拼接地址
        helper.setText(R.id.textview, item.getProvince_name() + item.getCity_name() + item.getDistrict_name() + item.getTown_name() + item.getAddress());
        ImageView iv_select = (ImageView) helper.getView(R.id.iv_select);
        // The icon is always visible and only its image changes, so both branches set the typeface
        // and image to undo whatever a recycled row showed before.
        iv_select.setVisibility(View.VISIBLE);
        if (item.getIs_default() == 1) {  //  有默认地址就选中
            te.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            iv_select.setImageResource(R.drawable.gou);
        } else {
            te.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            iv_select.setImageResource(R.drawable.location);
        }
    }

}
