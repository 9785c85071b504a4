package dream.style.miaoy.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.TimeDownBean;
import dream.style.miaoy.util.play.GlideUtil;

import java.util.List;
import java.util.Locale;

/**
 * 可参加的拼团：团长头像、昵称、还差几人、剩余时间（时:分:秒）和"去拼团"。挂在列表上时每秒把各行的
 * useTime 减去 1000 毫秒并只刷新时间，全部到 0 或离开列表时停止。
 */
public class CountDownAdapter extends RecyclerView.Adapter<CountDownAdapter.ViewHolder> {
    private static final Object TICK = new Object();
    private Context mContext;
    private List<TimeDownBean> mDatas;
    private OnItemClickListener mItemClickListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mDatas == null) {
                return;
            }
            boolean running = false;
            for (TimeDownBean bean : mDatas) {
                if (bean.getUseTime() > 0) {
                    bean.setUseTime(Math.max(0, bean.getUseTime() - 1000));
                    running = true;
                }
            }
            notifyItemRangeChanged(0, mDatas.size(), TICK);
            if (running) {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public CountDownAdapter(Context context, List<TimeDownBean> list) {
        mContext = context;
        mDatas = list;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, 1000);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mHandler.removeCallbacks(mTick);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_count_down, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.contains(TICK)) {
            holder.tv_time.setText(formatTime(mDatas.get(position).getUseTime()));
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        TimeDownBean bean = mDatas.get(position);
        GlideUtil.loadCirclePhoto(mContext, holder.iv_head, bean.getPic_url(), R.drawable.ic_default_portrait);
        holder.tv_name.setText(bean.getNick_name());
        holder.tv_difference.setText("还差" + bean.getDifference_num() + "人拼成");
        holder.tv_time.setText(formatTime(bean.getUseTime()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null && holder.getAdapterPosition() >= 0) {
                    mItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.tv_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null && holder.getAdapterPosition() >= 0) {
                    mItemClickListener.onItemJoinClick(holder.getAdapterPosition());
                }
            }
        });
    }

    /** 毫秒 → "剩余 HH:mm:ss"，如 90000 → "剩余 00:01:30" */
    static String formatTime(long millis) {
        long s = Math.max(0, millis) / 1000;
        return String.format(Locale.CHINA, "剩余 %02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_head;
        TextView tv_name, tv_difference, tv_time, tv_join;

        public ViewHolder(View view) {
            super(view);
            iv_head = view.findViewById(R.id.iv_head);
            tv_name = view.findViewById(R.id.tv_name);
            tv_difference = view.findViewById(R.id.tv_difference);
            tv_time = view.findViewById(R.id.tv_time);
            tv_join = view.findViewById(R.id.tv_join);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemJoinClick(int position);
    }
}
