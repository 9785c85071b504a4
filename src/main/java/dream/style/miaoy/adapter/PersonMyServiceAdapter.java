/*
 * Shows a list of service entries as icon-and-name rows in a RecyclerView and reports taps by
 * position. The constructor keeps a reference to the caller's list rather than a copy, so a caller
 * that changes it must notify the adapter itself. The click listener can be set before or after
 * binding, because it is read only when a row is tapped.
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

public class PersonMyServiceAdapter extends RecyclerView.Adapter<PersonMyServiceAdapter.ViewHolder> {
    /**
     * Held by reference and read by both getItemCount and onBindViewHolder, so a null list throws
     * on the first call.
     */
    private List<PcInfoBean.DataBean.MyServicesBean> mDatas;
    private Context mContext;
    /**
     * Optional; while it is null, taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public PersonMyServiceAdapter(Context context, List<PcInfoBean.DataBean.MyServicesBean> data) {
        mContext = context;
        mDatas=data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached to it (false), so RecyclerView can add the
        // view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_person_my_service, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final PcInfoBean.DataBean.MyServicesBean myServicesBean = mDatas.get(position);
        // Loads the icon URL through GlideUtil, with default_classify_icon as the fallback
        // drawable.
        GlideUtil.loadPhoto(mContext, holder.iv_icon, myServicesBean.getIcon(),R.drawable.default_classify_icon);
        holder.tv_name.setText(myServicesBean.getName());
        holder.content_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    // position is the value captured at bind time, so it can be stale if items are
                    // inserted or removed without a rebind.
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
        ImageView iv_icon;
        TextView tv_name;
        RelativeLayout content_rl;
        public ViewHolder(View itemView) {
            super(itemView);
            content_rl= itemView.findViewById(R.id.content_rl);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
