/*
 * Binds HomeBean video entries into cards showing a cover image, an avatar, the synopsis, the
 * title and a hot tag. When a listener is set, each card's RelativeLayout passes taps to the
 * shared dream.style.miaoy.listener.OnItemClickListener as the bound position. The data list is
 * held by reference, and its size sets the item count.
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

public class HomeVideoAdapter extends RecyclerView.Adapter<HomeVideoAdapter.ViewHolder> {
    private Context mContext;
    private List<HomeBean.DataBean.NormalVideoBean> mDatas;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener = mOnItemClickListener;
    }
    private OnItemClickListener mOnItemClickListener;

    public HomeVideoAdapter(Context context, List<HomeBean.DataBean.NormalVideoBean> list) {
        this.mContext=context;
        mDatas=list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(mContext).inflate(R.layout.layout_item_zone_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeBean.DataBean.NormalVideoBean normalVideoBean = mDatas.get(position);
        // The same title fills both tv_zhibo_title and tv_desc.
        holder.tv_zhibo_title.setText(normalVideoBean.getTitle());

        // The cover uses default_live_game_icon and the avatar uses ic_default_portrait as the
        // fallback drawables passed to GlideUtil. The avatar goes through loadCirclePhoto rather
        // than loadPhoto.
        GlideUtil.loadPhoto(mContext,holder.iv_image,normalVideoBean.getImage(),R.drawable.default_live_game_icon);
        GlideUtil.loadCirclePhoto(mContext,holder.iv_icon,normalVideoBean.getIcon(),R.drawable.ic_default_portrait);
        holder.tv_name.setText(normalVideoBean.getSynopsis());
        // Only an is_hot of exactly 1 shows the hot tag. A value of 0, 2 or anything else hides
        // it, and GONE also frees its space.
        holder.tv_hot.setVisibility(normalVideoBean.getIs_hot()==1?View.VISIBLE:View.GONE);
        holder.tv_desc.setText(normalVideoBean.getTitle());

        holder.content_Rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    // Reports the position captured at bind time.
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends  RecyclerView.ViewHolder{
        ImageView iv_image,iv_icon;
        RelativeLayout content_Rl;
        TextView tv_name,tv_zhibo_title,tv_desc, tv_hot;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            content_Rl=itemView.findViewById(R.id.content_Rl);
            iv_image=itemView.findViewById(R.id.iv_image);
            iv_icon=itemView.findViewById(R.id.iv_icon);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_zhibo_title=itemView.findViewById(R.id.tv_zhibo_title);
            tv_desc=itemView.findViewById(R.id.tv_desc);
            tv_hot=itemView.findViewById(R.id.tv_hot);
        }
    }

}
