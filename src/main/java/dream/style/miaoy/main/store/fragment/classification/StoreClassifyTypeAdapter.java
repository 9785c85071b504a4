/*
 * Draws the top-level store categories, one title per row. The checked row gets a red title and a
 * visible tv_shu view, and other rows get dark gray text with that view hidden. setNewData
 * replaces the list and redraws, and a null list shows no rows.
 */
package dream.style.miaoy.main.store.fragment.classification;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.MerchantCategoriesBean;

import java.util.List;

public class StoreClassifyTypeAdapter extends BaseAdapter {

    private List<MerchantCategoriesBean.DataBean> datas;

    public StoreClassifyTypeAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the category.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private LayoutInflater mInflater;

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = mInflater.inflate(R.layout.item_store_classification, null);
        }
        TextView tv = view.findViewById(R.id.tv_title);
        tv.setText(datas.get(position).getName());
        TextView tv1 = view.findViewById(R.id.tv_shu);
        LinearLayout layout = view.findViewById(R.id.layout);

        // Both branches set color and visibility, so a recycled row never keeps the highlight of
        // the row it showed before.
        if (datas.get(position).isChecked()) {
            tv.setTextColor(Color.RED);
            tv1.setVisibility(View.VISIBLE);

        } else {
            tv.setTextColor(0xff333333);
            tv1.setVisibility(View.GONE);

        }

        return view;
    }


    public void setNewData(List<MerchantCategoriesBean.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
}
