/*
 * Binds video cards showing a cover image, a circular icon, a title and the synopsis. Taps on a
 * card report its bound position through the OnItemClickListener from the listener package, which
 * may stay unset.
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

public class HomePvVideoAdapter extends RecyclerView.Adapter<HomePvVideoAdapter.ViewHolder> {
    private Context mContext;
    private List<HomeBean.DataBean.PvVideoBean> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public HomePvVideoAdapter(Context context, List<HomeBean.DataBean.PvVideoBean> data) {
        mContext = context;
        mDatas = data;
    }

    @NonNull
    @Override
    public HomePvVideoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_zone_video, parent, false);
        return new HomePvVideoAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomePvVideoAdapter.ViewHolder holder, final int position) {
        HomeBean.DataBean.PvVideoBean bean = mDatas.get(position);
        holder.tv_zhibo_title.setText(bean.getTitle());
        // The cover uses plain loading with a placeholder, not the center crop used for live
        // posters.
        GlideUtil.loadPhoto(mContext, holder.iv_image, bean.getImage(), R.drawable.default_live_game_icon);
        GlideUtil.loadCirclePhoto(mContext, holder.iv_icon, bean.getIcon(), R.drawable.ic_default_portrait);
        // The name view shows the synopsis text, not a user name.
        holder.tv_name.setText(bean.getSynopsis());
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

        public ViewHolder(View view) {
            super(view);
            content_Rl = view.findViewById(R.id.content_Rl);
            iv_image = view.findViewById(R.id.iv_image);
            iv_icon = view.findViewById(R.id.iv_icon);
            tv_name = view.findViewById(R.id.tv_name);
            tv_zhibo_title = view.findViewById(R.id.tv_zhibo_title);
        }
    }
}
