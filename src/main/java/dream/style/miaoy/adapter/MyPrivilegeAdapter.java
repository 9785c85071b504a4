/*
 * Shows a row of privilege levels as a RecyclerView list and marks one level as current. The host
 * passes the level list at construction, then sets the current index with setCurrentIndex and a
 * click listener. Each bind fills in the level name and hides the connector lines at the two ends.
 * At the chosen index it also swaps the plain circle for the current-level marker.
 */
package dream.style.miaoy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.MyPrivilegeBean;
import dream.style.miaoy.listener.OnItemClickListener;

import java.util.List;

/**
 * 功能：我的特权
 */
public class MyPrivilegeAdapter extends RecyclerView.Adapter<MyPrivilegeAdapter.ViewHolder> {

    private Context mContext;
    private List<MyPrivilegeBean.DataBean.LevelListBean> mDatas;
    /**
     * Index of the highlighted level. The value -1 matches no position, so no row shows the
     * current marker until setCurrentIndex is called. Changing it does not refresh the rows by
     * itself.
     */
    private int mCurrentIndex = -1;

    public MyPrivilegeAdapter(Context context, List<MyPrivilegeBean.DataBean.LevelListBean> datas) {

        this.mContext = context;
        this.mDatas = datas;
    }

    public void setCurrentIndex(int currentIndex) {
        this.mCurrentIndex = currentIndex;
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_my_privilege, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The click hands the position captured at bind time to the listener. With no listener
        // set, the click does nothing.
        holder.content_Rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });

        holder.name.setText(mDatas.get(position).getName());

        // The right connector is hidden only at position 5 and the left one only at position 0, so
        // the lines join neighbouring items. A list of six levels therefore ends cleanly on both
        // sides.
        holder.right_line.setVisibility(position == 5 ? View.GONE : View.VISIBLE);

        holder.left_line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        // The two icons are toggled as a pair: at the current index the marker is visible and the
        // circle invisible, and elsewhere the reverse. INVISIBLE keeps each icon's space, so the
        // row layout does not shift.
        holder.current_iv.setVisibility(position == mCurrentIndex ? View.VISIBLE : View.INVISIBLE);

        holder.roundness_iv.setVisibility(position == mCurrentIndex ? View.INVISIBLE : View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout content_Rl;

        ImageView roundness_iv,current_iv;

        TextView name;

        View right_line, left_line;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            content_Rl = itemView.findViewById(R.id.content_Rl);

            roundness_iv = itemView.findViewById(R.id.roundness_iv);

            current_iv = itemView.findViewById(R.id.current_iv);

            name = itemView.findViewById(R.id.name);

            right_line = itemView.findViewById(R.id.right_line);

            left_line = itemView.findViewById(R.id.left_line);
        }
    }

}
