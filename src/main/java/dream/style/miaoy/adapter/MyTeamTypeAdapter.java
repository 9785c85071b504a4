/*
 * Shows team category counts on the agent screen as name and count cells, built from the list
 * given at construction. A divider line separates the cells.
 */
package dream.style.miaoy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.MyTeamDetailBean;
import dream.style.miaoy.listener.OnItemClickListener;

import java.util.List;

/**
 * 功能：代理商 界面 我的团队 布局 适配
 */
public class MyTeamTypeAdapter extends RecyclerView.Adapter<MyTeamTypeAdapter.ViewHolder> {

    private Context mContext;
    private List<MyTeamDetailBean.DataBean.ListBean> mDatas;

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public MyTeamTypeAdapter(Context context, List<MyTeamDetailBean.DataBean.ListBean> datas) {

        this.mContext = context;

        this.mDatas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_my_team_type, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The divider is hidden wherever position % 3 equals 2, that is at positions 2, 5, 8 and
        // so on. For example, position 5 gives 5 % 3 = 2 and drops its line, so only the third
        // cell of each group of three has no divider.
        holder.line.setVisibility((position % 3) == 2 ? View.GONE : View.VISIBLE);

        holder.name.setText(mDatas.get(position).getName());

        // The count is joined to an empty string to turn it into text for setText.
        holder.count.setText("" + mDatas.get(position).getCount());

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        View line;

        TextView name, count;

        public ViewHolder(@NonNull View itemView) {

            super(itemView);

            line = itemView.findViewById(R.id.line);

            name = itemView.findViewById(R.id.name);

            count = itemView.findViewById(R.id.count);
        }
    }
}
