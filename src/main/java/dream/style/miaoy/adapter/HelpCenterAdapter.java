/*
 * Lists help-center entries by title in a RecyclerView, using the list passed to the constructor
 * as its live data. Tapping an entry's row forwards its bound position to the optional item-click
 * listener.
 */
package dream.style.miaoy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.HelpListBean;
import dream.style.miaoy.listener.OnItemClickListener;

import java.util.List;

public class HelpCenterAdapter extends RecyclerView.Adapter<HelpCenterAdapter.ViewHolder> {
    private Context mContext;
    private List<HelpListBean.DataBean> mDatas;

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public HelpCenterAdapter(Context context, List<HelpListBean.DataBean> list) {
        mContext = context;
        mDatas = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_help_center, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,final int position) {
        holder.content_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (mOnItemClickListener!=null)
                mOnItemClickListener.onItemClick(position);
            }
        });
        holder.name.setText(mDatas.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so it must be non-null.
        return mDatas.size();
    }

    /**
     * Static, since the holder needs nothing from the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout  content_rl;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            // The tap target is the row found by the id content_Rl.
            content_rl =  itemView.findViewById(R.id.content_Rl);
            name = itemView.findViewById(R.id.name);
        }
    }
}
