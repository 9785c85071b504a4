/*
 * Shows product categories as fixed-width cells, each with an icon and a short name, and reports
 * the tapped category to a listener. The holder sizes every cell to one fifth of the display width
 * when it is created. Binding fills the icon, the name up to its first dash, and the tap handler.
 */
package dream.style.miaoy.adapter;

import android.app.Activity;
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
import dream.style.miaoy.util.play.GlideUtil;

import java.util.List;

public class HomeClassifyAdapter extends RecyclerView.Adapter<HomeClassifyAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The list is kept as given and its size is the item count, so it must be non-null.
     */
    private List<HomeBean.DataBean.ProductCateBean> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onNavigationClick(HomeBean.DataBean.ProductCateBean typeBean);
    }

    public HomeClassifyAdapter(Context context, List<HomeBean.DataBean.ProductCateBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_top_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final HomeBean.DataBean.ProductCateBean productCateBean = mDatas.get(position);

        GlideUtil.loadCenterCropPhoto(mContext, holder.iv_type_icon, productCateBean.getIcon(), R.drawable.default_classify_icon);

        String name = productCateBean.getName();
        // Only the text before the first dash is shown: "Shoes-Men" shows "Shoes", and a name
        // without a dash is shown whole.
        String[] split = name.split("-");
        holder.tv_type_name.setText(split[0]);
        // The whole cell is the tap target and forwards the bound bean. With no listener set, the
        // tap does nothing.
        holder.content_Rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onNavigationClick(productCateBean);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout content_Rl;
        ImageView iv_type_icon;
        TextView tv_type_name;

        public ViewHolder(View view) {
            super(view);
            content_Rl = view.findViewById(R.id.content_Rl);
            iv_type_icon = view.findViewById(R.id.iv_type_icon);
            tv_type_name = view.findViewById(R.id.tv_type_name);
            // Cell width is a fifth of the display width in pixels, so a 1080 px wide screen gives
            // 216 px cells and five fit across. The cast requires the adapter's context to be an
            // Activity.
            int window = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth();
            ViewGroup.LayoutParams layoutParams = content_Rl.getLayoutParams();
            layoutParams.width = window / 5;
            content_Rl.setLayoutParams(layoutParams);
        }
    }
}
