/*
 * Plain RecyclerView adapter for a list of ranking entries. Each row is inflated once, and its
 * views are cached in the inner ViewHolder. Binding loads the entry's image through GlideUtil,
 * sets the name and reports a tap as the row position to an optional OnItemClickListener.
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
import dream.style.miaoy.bean.RankingBaseDetail;
import dream.style.miaoy.listener.OnItemClickListener;
import dream.style.miaoy.util.play.GlideUtil;

import java.util.List;

public class OtherRankingTitleAdapter extends RecyclerView.Adapter<OtherRankingTitleAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Kept as passed in: its size drives getItemCount and positions index into it, so a caller
     * that changes it must notify the adapter.
     */
    private List<RankingBaseDetail.DataBean.MoreListBean> mDatas;
    private OnItemClickListener mOnItemClickListener;
    
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    
    public OtherRankingTitleAdapter(Context context, List<RankingBaseDetail.DataBean.MoreListBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the parent supplies layout
        // params while RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_other_ranking_title, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }
    
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final RankingBaseDetail.DataBean.MoreListBean bean = mDatas.get(position);
        // Reports the position captured at bind time; taps are ignored while no listener is set.
        viewHolder.content_Rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
        GlideUtil.loadPhoto(mContext, viewHolder.ranking_iv, bean.getImg());
        viewHolder.other_name.setText(bean.getName());
        
    }
    
    @Override
    public int getItemCount() {
        return mDatas.size();
    }
    
    
    /**
     * Looks up the three row views once per inflated item so binding avoids repeated findViewById
     * calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        
        RelativeLayout content_Rl;
        ImageView ranking_iv;
        TextView other_name;
        
        public ViewHolder(View itemView) {
            super(itemView);
            content_Rl = itemView.findViewById(R.id.content_Rl);
            ranking_iv = itemView.findViewById(R.id.ranking_iv);
            other_name = itemView.findViewById(R.id.other_name);
            
            
        }
    }
    
}
