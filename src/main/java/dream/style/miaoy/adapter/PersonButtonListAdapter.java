/*
 * Lists service entries, each as an icon and a name. The layout is picked from mType when a view
 * holder is created: type 1 uses the "_g" item layout and any other type uses "_h". Binding loads
 * the icon through GlideUtil with a default drawable and sets the name. A tap reports the row
 * position to an optional OnItemClickListener.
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

import dream.style.club.miaoy.data.PcInfoBean;
import dream.style.miaoy.R;
import dream.style.miaoy.listener.OnItemClickListener;
import dream.style.miaoy.util.play.GlideUtil;

import java.util.List;

public class PersonButtonListAdapter extends RecyclerView.Adapter<PersonButtonListAdapter.ViewHolder> {
    private Context mContext;
    private List<PcInfoBean.DataBean.MyServicesBean> mDatas;
    /**
     * Read only in onCreateViewHolder, so it affects only holders created after it is set.
     */
    private int mType;
    private OnItemClickListener mOnItemClickListener;
    
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    
    public PersonButtonListAdapter(Context context, List<PcInfoBean.DataBean.MyServicesBean> datas, int type) {
        this.mContext = context;
        this.mDatas = datas;
        this.mType = type;
    }
    
    /**
     * Holders that already exist keep their layout. Rows switch to the new layout only when
     * RecyclerView creates new holders, for example after the adapter is set again.
     */
    public void setType(int type){
     this.mType = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView ;
        if(mType == 1){
           itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_icon_name_g, parent, false);
        }else {
         itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_icon_name_h, parent, false);
        }
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        
        final PcInfoBean.DataBean.MyServicesBean bean = mDatas.get(position);
        // Passes a default drawable resource along with the icon URL to the helper.
        GlideUtil.loadPhoto(mContext,viewHolder.iv_icon,bean.getIcon(), R.drawable.default_live_game_icon);
        viewHolder.tv_name.setText(bean.getName());
        // Reports the position captured at bind time; taps are ignored while no listener is set.
        viewHolder.content_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout content_rl;
        ImageView iv_icon;
        TextView tv_name;
        public ViewHolder(View itemView) {
            super(itemView);
            content_rl = itemView.findViewById(R.id.content_rl);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            
                
        }
    }

}
