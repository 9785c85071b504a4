/*
 * A plain RecyclerView adapter listing account records. Each row inflates
 * layout_item_my_account_list_info and shows the amount, remark and time of the bean at its
 * position. The list is kept by reference rather than copied, so changes to it must be followed by
 * notify calls, and getItemCount reads its size on each call.
 */
package dream.style.miaoy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.MyAccountListBean;
import dream.style.miaoy.listener.OnItemClickListener;

import java.util.List;

public class MyAccountInfoListAdapter extends RecyclerView.Adapter<MyAccountInfoListAdapter.ViewHolder> {
    private Context mContext;
    private List<MyAccountListBean.DataBean.ListBean> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * The list must not be null, because getItemCount calls size() on it with no check.
     */
    public MyAccountInfoListAdapter(Context context, List<MyAccountListBean.DataBean.ListBean> list) {
        mContext = context;
        mDatas = list;

    }

    @Override
    public MyAccountInfoListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent still supplies layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_my_account_list_info, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind rewrites all three text views from the bean, so recycled rows never show a
        // previous record.
        final MyAccountListBean.DataBean.ListBean bean = mDatas.get(position);
        holder.count.setText(bean.getMoney());
        holder.remark.setText(bean.getRemark());
        holder.time.setText(bean.getAdd_time());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * The holder looks its views up once at creation, so binding only sets text without searching
     * the view tree.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView remark, time, count;

        public ViewHolder(View view) {
            super(view);
            remark =  view.findViewById(R.id.remark);
            time = view.findViewById(R.id.time);
            count =  view.findViewById(R.id.count);
        }
    }
}
