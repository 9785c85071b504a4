/*
 * Shows product categories as cells that are each a fifth of the screen wide, with an icon loaded
 * from a URL and a name beneath. Each bind sets the cell width from the display metrics, and a tap
 * on the cell's content area reports its position to the OnViewClickListener if one was set.
 */
package dream.style.miaoy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dream.style.club.miaoy.data.HomeBean;
import dream.style.miaoy.R;
import dream.style.miaoy.util.play.ImageViewUtils;

import java.util.List;

public class HomeProductCateAdapter extends RecyclerView.Adapter<HomeProductCateAdapter.ViewHolder> {
    private static final String TAG = HomeProductCateAdapter.class.getSimpleName();
    private Context mContext;
    private int currentPosition;
    private LayoutInflater inflater;
    private List<HomeBean.DataBean.ProductCateBean> mList;

    public HomeProductCateAdapter(Context context, List<HomeBean.DataBean.ProductCateBean> list) {
        inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items, so onBindViewHolder, which reads mList directly, is never
        // called in that case.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public HomeProductCateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_product_cate2, parent, false);
        return new HomeProductCateAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeProductCateAdapter.ViewHolder holder, final int position) {
        ImageViewUtils.loadImageByUrl(holder.iv_type_icon, mList.get(position).getIcon(), mContext);
        holder.tv_type_name.setText(mList.get(position).getName());

        // Width is the screen width divided by five, cast to int: 1080 px gives 216, and 1082 px
        // gives 216.4 truncated to 216, so five cells fill about one screen row.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (mContext.getResources().getDisplayMetrics().widthPixels / 5f), LinearLayout.LayoutParams.MATCH_PARENT);
        holder.itemView.setLayoutParams(layoutParams);

        // The listener keeps the position given at bind time and passes that index on tap.
        holder.content_Rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onClickItem(position);
                }
            }
        });

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_type_icon;
        TextView tv_type_name;
        RelativeLayout content_Rl;

        ViewHolder(View itemView) {
            super(itemView);
            iv_type_icon = (ImageView) itemView.findViewById(R.id.iv_type_icon);
            tv_type_name = (TextView) itemView.findViewById(R.id.tv_type_name);
            content_Rl = itemView.findViewById(R.id.content_Rl);
        }
    }

    /**
     * Stays null until setOnViewClickListener is called, in which case taps are ignored.
     */
    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {
        void onClickItem(int position);
    }
}
