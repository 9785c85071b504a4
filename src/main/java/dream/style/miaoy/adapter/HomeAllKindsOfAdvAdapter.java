/*
 * Shows each plate-sorting entry of the home data as a single banner-image row, and passes taps to
 * an optional listener by position. All rows share one layout, and the holder looks up the image
 * and its clickable container once for each inflated view.
 */
package dream.style.miaoy.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.club.miaoy.data.HomeBean;
import dream.style.miaoy.R;
import dream.style.miaoy.listener.OnItemClickListener;
import dream.style.miaoy.util.play.GlideUtil;

import java.util.List;

/**
 * 各类型广告专区适配器
 * 例如 ：会员中心折扣专区 部落精彩活动专区 等
 */
public class HomeAllKindsOfAdvAdapter extends RecyclerView.Adapter<HomeAllKindsOfAdvAdapter.ViewHolder> {


    private Context mContext;
    private List<HomeBean.DataBean.PlateSortingBean> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public HomeAllKindsOfAdvAdapter(Context mContext, List<HomeBean.DataBean.PlateSortingBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Every row uses this one banner layout, and viewType is ignored because getItemViewType
        // is not overridden here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_zone_banner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        HomeBean.DataBean.PlateSortingBean bean = mDatas.get(position);
        // Loads image_url without a placeholder argument, whereas the activity-zone adapter passes
        // a default drawable.
        GlideUtil.loadPhoto(mContext, holder.iv_icon, bean.getImage_url());


        // The listener is looked up when the row is tapped rather than when it is bound, so
        // setOnItemClickListener takes effect even after binding, and it reports the position
        // captured at bind time.
        holder.content_Ll.setOnClickListener(new View.OnClickListener() {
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
        // The row count is the size of the list passed to the constructor, which is stored as
        // given rather than copied here.
        return mDatas.size();
    }

    /**
     * The banner layout must define both iv_icon and content_Ll, because onBindViewHolder uses
     * them without a null check.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_icon;
        private RelativeLayout content_Ll;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_icon = itemView.findViewById(R.id.iv_icon);
            content_Ll = itemView.findViewById(R.id.content_Ll);

        }
    }

}
