/*
 * Binds live-room cards showing a poster, a circular host avatar, the host nickname, a title, an
 * audience count and a badge that reads either live or replay. Taps on a card report its bound
 * position through the OnItemClickListener from the listener package, which may stay unset.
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

import dream.style.club.miaoy.data.HomeBean;
import dream.style.miaoy.R;
import dream.style.miaoy.listener.OnItemClickListener;
import dream.style.miaoy.util.play.GlideUtil;

import java.util.List;

/**
 * 直播、回放
 */
public class HomeLiveAdapter extends RecyclerView.Adapter<HomeLiveAdapter.ViewHolder> {
    private Context mContext;
    private List<HomeBean.DataBean.LiveRoomBean.ListBean> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public HomeLiveAdapter(Context context, List<HomeBean.DataBean.LiveRoomBean.ListBean> data) {
        mContext = context;
        mDatas = data;
    }

    @NonNull
    @Override
    public HomeLiveAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_zone_live, parent, false);
        return new HomeLiveAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeLiveAdapter.ViewHolder holder, final int position) {
        HomeBean.DataBean.LiveRoomBean.ListBean bean = mDatas.get(position);
        holder.tv_zhibo_title.setText(bean.getTitle());
        // The poster is center-cropped with a placeholder, while the avatar on the next line is
        // drawn as a circle with a portrait placeholder.
        GlideUtil.loadCenterCropPhoto(mContext, holder.iv_image, bean.getPoster(), R.drawable.default_live_game_icon);
        GlideUtil.loadCirclePhoto(mContext, holder.iv_icon, bean.getHead_pic(), R.drawable.ic_default_portrait);
        holder.tv_name.setText(bean.getNickname());
        String h = mContext.getString(R.string.people_watching);
        // The count comes first and the localized watching suffix follows it, so 120 viewers show
        // as 120 plus that suffix.
        holder.tv_man_num.setText(bean.getMemberNum() + h);
        // Only status 1 counts as live; any other value shows replay with the second badge
        // background.
        if (bean.getStatusX() == 1) {//直播
            // Text and background are set in both branches so a recycled holder does not keep the
            // other state's badge.
            holder.tv_live_state.setText(R.string.living);
            holder.tv_live_state.setBackgroundResource(R.drawable.bg_live_state_left_1);
        } else {//回放
            holder.tv_live_state.setText(R.string.huifang);
            holder.tv_live_state.setBackgroundResource(R.drawable.bg_live_state_left_2);
        }
        // The listener keeps the position given at bind time and passes that index on tap.
        holder.content_Rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read with no check.
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout content_Rl;
        ImageView iv_image;
        ImageView iv_icon;
        TextView tv_zhibo_title;
        TextView tv_name;
        TextView tv_live_state;
        TextView tv_man_num;

        public ViewHolder(View view) {
            super(view);
            content_Rl = view.findViewById(R.id.content_Rl);
            iv_image = view.findViewById(R.id.iv_image);
            iv_icon = view.findViewById(R.id.iv_icon);
            tv_name = view.findViewById(R.id.tv_name);
            tv_zhibo_title = view.findViewById(R.id.tv_zhibo_title);
            tv_live_state = view.findViewById(R.id.tv_live_state);
            tv_man_num = view.findViewById(R.id.tv_man_num);
        }
    }
}
