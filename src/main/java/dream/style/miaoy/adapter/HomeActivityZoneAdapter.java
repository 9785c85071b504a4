/*
 * Builds the home page's activity zones: each row is a header image plus, for non-banner rows, a
 * nested RecyclerView of the row's goods arranged by its display type. Rows whose code is "banner"
 * show only the image and report taps through onAdvClick. Other rows get a fresh
 * HomeActivityZoneInsideAdapter on each bind, and their header and item taps go to
 * onGoodsBannerClick and onGoodsItemClick, the latter carrying both the row position and the
 * position inside the nested list. Because holders are recycled, the non-banner branch sets
 * visibility, margins, background and layout manager on every bind.
 */
package dream.style.miaoy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.xiasuhuei321.loadingdialog.view.SizeUtils;

import dream.style.club.miaoy.data.HomeBean;
import dream.style.miaoy.R;
import dream.style.miaoy.util.play.GlideUtil;
import dream.style.miaoy.view.GridItemDecoration;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class HomeActivityZoneAdapter extends RecyclerView.Adapter<HomeActivityZoneAdapter.ViewHolder> {
    private Context mContext;
    private List<HomeBean.DataBean.ActivityBean> mDatas;

    /**
     * Uses the nested interface below rather than the app-wide OnItemClickListener, because zone
     * rows report three kinds of taps.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public HomeActivityZoneAdapter(Context context, List<HomeBean.DataBean.ActivityBean> list) {
        mContext = context;
        mDatas = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_activity_zone_rv, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int type=mDatas.get(position).getDisplay_type();
        HomeBean.DataBean.ActivityBean activityBean =mDatas.get(position);
        // The row kind is chosen by the code string; a null code throws here, so each row must
        // carry one. Banner rows load image_url, other rows load pic.
        if (activityBean.getCode().equals("banner")){
            GlideUtil.loadCenterCropPhoto(mContext,holder.iv_icon,activityBean.getImage_url(),R.drawable.default_live_game_icon);
            // Banner rows hide the nested list. Other rows set it back to visible.
            holder.rv_activity.setVisibility(View.GONE);
            holder.iv_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnItemClickListener!=null){
                        mOnItemClickListener.onAdvClick(position);
                    }
                }
            });
        }else {
            GlideUtil.loadCenterCropPhoto(mContext,holder.iv_icon,activityBean.getPic(),R.drawable.default_live_game_icon);
            holder.rv_activity.setVisibility(View.VISIBLE);
            // display_type picks the nested arrangement: 1 and 3 give a vertical list, 2 a
            // two-column staggered grid, 5 a three-column grid, and any other value a horizontal
            // strip.
            int type1 = mDatas.get(position).getDisplay_type();
            RecyclerView.LayoutManager layoutManager1;
            // This params object is changed inside the switch and applied to the view only after
            // it.
            LinearLayout.LayoutParams l1 =  (LinearLayout.LayoutParams) holder.rv_activity.getLayoutParams();
            // A fresh inner adapter is made per bind, so a recycled holder never keeps the
            // previous row's goods.
            HomeActivityZoneInsideAdapter rvActivityZoneAdapter = new HomeActivityZoneInsideAdapter(mContext, mDatas.get(position).getList(), type1);
            switch (type1) {
                case 1:
                case 3:
                    // Each case sets margins and background explicitly because a recycled holder
                    // may still carry those of another display type.
                    l1.setMargins(0,0,0,0);
                    holder.rv_activity.setBackground(null);
                    layoutManager1 = new LinearLayoutManager(mContext);
                    break;
                case 2:
                    l1.setMargins(0,0,0,0);
                    holder.rv_activity.setBackground(null);
                    layoutManager1 = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
                    break;
                case 5:
                    // setMargins takes pixels, so this left margin is 10 raw pixels, unlike the
                    // dp-converted top margin in the default case.
                    l1.setMargins(10,0,0,0);
                    holder.rv_activity.setBackground(null);
                    layoutManager1 = new GridLayoutManager(mContext, 3);
                    // The 5 dp spacing decoration is added only once per holder.
                    if (holder.rv_activity.getItemDecorationCount() == 0) {
                        holder.rv_activity.addItemDecoration(new GridItemDecoration(3, SizeUtils.dip2px(mContext, 5), SizeUtils.dip2px(mContext, 5)));
                    }
                    break;
                default:
                    // Rows of any other type get a 10 dp top margin and the bg_r10_ff background
                    // drawable.
                    l1.setMargins(0,AutoSizeUtils.dp2px(mContext,10f),0,0);
                    holder.rv_activity.setBackground(mContext.getDrawable(R.drawable.bg_r10_ff));
                    layoutManager1 = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                    break;
            }
            // The nested list needs a layout manager to arrange its items, so it is set together
            // with the new adapter on every bind.
            holder.rv_activity.setLayoutManager(layoutManager1);
            holder.rv_activity.setAdapter(rvActivityZoneAdapter);

            // Applies the margins set in the switch; changing the params object alone does not
            // request a new layout.
            holder.rv_activity.setLayoutParams(l1);

            // The header image of a non-banner row reports only the row position.
            holder.iv_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnItemClickListener!=null){
                        mOnItemClickListener.onGoodsBannerClick(position);
                    }
                }
            });

            //活动专区item事件
            rvActivityZoneAdapter.setOnItemClickListener(new dream.style.miaoy.listener.OnItemClickListener() {
                @Override
                public void onItemClick(int itemPosition) {
                    if(mOnItemClickListener!=null){
                        mOnItemClickListener.onGoodsItemClick(position,itemPosition);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        ImageView iv_icon;
        RecyclerView rv_activity;
        public ViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            rv_activity = itemView.findViewById(R.id.rv_activity);
            // Nested scrolling is off so the inner list moves with the outer page instead of
            // scrolling on its own.
            rv_activity.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Callbacks for the three tap kinds: a banner image, a non-banner header image, and an item
     * inside a row's nested list, which carries both the row and item positions.
     */
    public interface OnItemClickListener{
        void onAdvClick(int position);

        void onGoodsBannerClick(int position);

        void onGoodsItemClick(int bannerPosition, int positon);
    }

}
