/*
 * Binds AddressBean.Bean entries to rows of the given layout, putting each entry's label in the
 * text view and marking entries whose status flag is set.
 */
package dream.style.miaoy.view.addressSeletor;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dream.style.miaoy.R;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<AddressBean.Bean, BaseViewHolder> {


    public AreaAdapter(int layoutResId, List<AddressBean.Bean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.Bean item) {
        TextView textView = helper.getView(R.id.textview);
        helper.setText(R.id.textview, item.getLabel());

        ImageView imageView = helper.getView(R.id.iv_select);
        // Both branches set the icon and the typeface because the list reuses row views. If only
        // the selected case were styled, a reused row could stay bold with its icon showing.
        if (item.isStatus()) {
            imageView.setVisibility(View.VISIBLE);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            imageView.setVisibility(View.GONE);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

}
