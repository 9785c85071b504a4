/*
 * Draws a horizontal row of privilege levels joined by connector lines and marks one level as
 * current. The caller sets the current index, which starts at -1 so that no level is marked. Taps
 * are passed back by position through an optional listener. Each bind recomputes every visibility,
 * so recycled rows never keep another level's state.
 */
package dream.style.miaoy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.PrivilegeDetailBean;
import dream.style.miaoy.listener.OnItemClickListener;

import java.util.List;

public class PrivilegeDetailAdapter extends RecyclerView.Adapter<PrivilegeDetailAdapter.ViewHolder> {
    private List<PrivilegeDetailBean.DataBean.LevelListBean> mDatas;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * -1 matches no position, so until setCurrentIndex is called every row shows the plain
     * roundness image.
     */
    private int mCurrentIndex=-1;

    /**
     * Only stores the value; rows reflect it at their next bind, so the caller must notify the
     * adapter afterwards.
     */
    public void setCurrentIndex(int currentIndex) {
        this.mCurrentIndex = currentIndex;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public PrivilegeDetailAdapter(Context context, List<PrivilegeDetailBean.DataBean.LevelListBean> data) {
        mContext = context;
        mDatas = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_my_privilege, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.content_Rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
        holder.name.setText(mDatas.get(position).getName());
        // The right connector is hidden only at position 5, regardless of mDatas.size(); in a
        // six-item list that is the last item.
        holder.right_line.setVisibility(position == 5 ? View.GONE : View.VISIBLE);
        // The first level has no left neighbour, so its left connector is hidden.
        holder.left_line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // The two markers swap. The current level shows current_iv and hides roundness_iv with
        // INVISIBLE, which keeps its space so the lines stay aligned; every other level does the
        // reverse. Example: with mCurrentIndex 2, position 2 shows current_iv, while positions 0,
        // 1 and 3 show roundness_iv.
        holder.current_iv.setVisibility(position == mCurrentIndex ? View.VISIBLE : View.INVISIBLE);
        holder.roundness_iv.setVisibility(position == mCurrentIndex ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {

        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView current_iv, roundness_iv;
        TextView name;
        RelativeLayout content_Rl;
        View left_line, right_line;

        public ViewHolder(View itemView) {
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
