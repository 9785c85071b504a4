/*
 * Backs a ListView of top-level categories that shows each name. Any entry whose isChecked() is
 * true gets white text on the bg_r5_b80f26 background, and the rest get ff666666 text on white.
 * The list is empty until setNewData is called, which stores the caller's list itself, not a copy.
 */
package dream.style.miaoy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.CateDataBean;

import java.util.List;

public class ClassifyTypeAdapter extends BaseAdapter {
    private LayoutInflater mInflater;

    private List<CateDataBean.DataBean> datas;

    Context mContext;

    public ClassifyTypeAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before data arrives.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.classifcation_tile_list_time, null);
        }
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_title);
        tv_name.setText(datas.get(position).getName());
        // Colour and background are both set in each branch, so a recycled row never keeps another
        // row's highlight.
        if (datas.get(position).isChecked()) {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_name.setBackgroundResource(R.drawable.bg_r5_b80f26);
        } else {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.ff666666));
            tv_name.setBackgroundResource(R.color.white);

        }
        return convertView;
    }

    public void setNewData(List<CateDataBean.DataBean> list) {
        datas = list;
        notifyDataSetChanged();
    }
}
