/*
 * Shows flash-sale time sessions as tabs, each with a start time and a status label, and tracks
 * the selected tab through the choose flag stored in the beans themselves. Tapping an unselected
 * tab clears that flag on every entry, sets it on the tapped one, tells the listener the session
 * id and status, then redraws the whole list. The list given to the constructor is therefore
 * changed in place by clicks.
 */
package dream.style.miaoy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.club.miaoy.com.My;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.SecKillTimeListBean;
import dream.style.miaoy.util.play.LogUtils;

import java.util.List;

public class HomeKillTitleAdapter extends RecyclerView.Adapter<HomeKillTitleAdapter.ViewHolder> {
    private Context mContext;
    private List<SecKillTimeListBean.DataBean.SeckillSectionBean> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public HomeKillTitleAdapter(Context context, List<SecKillTimeListBean.DataBean.SeckillSectionBean> data) {
        mContext = context;
        mDatas = data;
    }

    @NonNull
    @Override
    public HomeKillTitleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_kill_today_time, parent, false);
        return new HomeKillTitleAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeKillTitleAdapter.ViewHolder holder, int position) {
        SecKillTimeListBean.DataBean.SeckillSectionBean bean = mDatas.get(position);
        // The size is read at bind time and used later by the click handler's loop.
        final int len = mDatas.size();
        String dateTimeStr = bean.getStart_time();
        // start_time must hold a date and a time separated by a space, or str[1] throws; the first
        // five characters of the time part give hours and minutes, so 10:00:00 shows as 10:00.
        String[] str = dateTimeStr.split(" ");
        StringBuffer sb = new StringBuffer(str[1]);
        String time = sb.substring(0, 5);

        LogUtils.e("秒杀剩余时间：" + (long) bean.getRemaining_time());

        int statusX = bean.getStatusX();

        long mPickTime = My.time.data2timeMs(dateTimeStr);
        long mTomorrow = My.time.tomorrow();
        // A non-negative difference adds the localized tomorrow prefix, used only for status 3.
        long tomorrowLastTime = mPickTime - mTomorrow;


        String tomorrow = "";
        if (tomorrowLastTime >= 0) {
            tomorrow = mContext.getString(R.string.tomorrow);
        }

        // Status 1 shows the over label, 2 the snapped-up label and 3 the coming-soon label with
        // the optional tomorrow prefix; other values set no text here.
        if (statusX == 1) {
            holder.tv_time.setText(time);
            holder.tv_state.setText(mContext.getString(R.string.over));
        } else if (statusX == 2) {
            holder.tv_time.setText(time);
            holder.tv_state.setText(mContext.getString(R.string.snapped_up));
        } else if (statusX == 3) {
            holder.tv_time.setText(tomorrow + time);
            holder.tv_state.setText(mContext.getString(R.string.coming_soon));
        }

        // Both branches set colors and background, so a recycled holder never keeps a previous
        // row's highlight; resource 0 removes the background.
        if (bean.isChoose()) {
            holder.tv_time.setTextColor(0xffe81758);
            holder.tv_state.setTextColor(0xffffffff);
            holder.tv_state.setBackgroundResource(R.drawable.bg_kill_today);
        } else {
            holder.tv_time.setTextColor(Color.parseColor("#ff999999"));
            holder.tv_state.setTextColor(Color.parseColor("#ff999999"));
            holder.tv_state.setBackgroundResource(0);
        }
        holder.content_Ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already selected does nothing and fires no callback.
                if (bean.isChoose()) {
                    return;
                }
                // Clears every entry first so only the tapped one ends up selected.
                for (int i = 0; i < len; i++) {
                    mDatas.get(i).setChoose(false);
                }
                bean.setChoose(true);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(bean.getId(), bean.getStatusX());
                }
                // Redraws every row, because the previously selected tab could be at any position.
                HomeKillTitleAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout content_Ll;
        TextView tv_time;
        TextView tv_state;

        public ViewHolder(View view) {
            super(view);
            content_Ll = view.findViewById(R.id.content_Ll);
            tv_time = view.findViewById(R.id.tv_time);
            tv_state = view.findViewById(R.id.tv_state);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int sessionId, int statusX);
    }
}
