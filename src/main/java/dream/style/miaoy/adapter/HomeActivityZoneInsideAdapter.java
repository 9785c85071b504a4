/*
 * Shows a list of activity-zone products as RecyclerView rows, in one of five styles chosen once
 * by the type given to the constructor. getItemViewType reports that style for every row,
 * onCreateViewHolder inflates the matching layout, and BaseHolder looks up the same set of view
 * ids in whichever layout it receives. onBindViewHolder fills in the image, title and prices, and
 * uses the style to decide on the background image, where the crossed-out market price goes and
 * whether the growth-value tag appears. Taps on a row's content area go to the optional
 * OnItemClickListener as the row's bound position.
 */
package dream.style.miaoy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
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
 * 部落精彩活动专区内部item的适配器
 */
public class HomeActivityZoneInsideAdapter extends RecyclerView.Adapter<HomeActivityZoneInsideAdapter.BaseHolder> {
    /**
     * recyclerview 的布局样式是一张图一条文字
     */
    public final static int ITEM_PIC_LEFT = 1;
    /**
     * recyclerview 的布局样式是grid 样式的
     */
    public final static int ITEM_GRID = 2;

    /**
     * recyclerview 的布局样式是带背景的
     */
    public final static int ITEM_CARD = 3;

    /**
     * recyclerview 的布局样式任意样式（图片不能太大），横向的
     */
    public final static int ITEM_HOR = 4;

    /**
     * recyclerview 的布局样式是一张图一条文字（横排）
     */
    public final static int ITEM_PIC_RIGHT = 5;


    private Context mContext;
    private List<HomeBean.DataBean.ActivityBean.ListBeanX> mDatas;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Set only in the constructor, and read both for the view type of every row and in
     * onBindViewHolder, so all rows of one adapter share one style.
     */
    private int mType;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same value for every position: mType when it is 1, 3, 4 or 5, otherwise
        // ITEM_GRID, so a type of 0 or 7 is shown with the grid layout.
        if (mType == ITEM_PIC_LEFT) {
            return ITEM_PIC_LEFT;
        } else if (mType == ITEM_PIC_RIGHT) {
            return ITEM_PIC_RIGHT;
        } else if (mType == ITEM_CARD) {
            return ITEM_CARD;
        } else if (mType == ITEM_HOR) {
            return ITEM_HOR;
        } else {
            return ITEM_GRID;
        }
    }

    public HomeActivityZoneInsideAdapter(Context mContext, List<HomeBean.DataBean.ActivityBean.ListBeanX> mData, int type) {
        this.mContext = mContext;
        this.mDatas = mData;
        this.mType = type;
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Only ITEM_HOR (4) reaches the final else branch, because getItemViewType never returns a
        // value outside 1 to 5, so the horizontal style uses layout_item_activity_zone.
        if (viewType == ITEM_PIC_LEFT) {
            //图片在左
            View mViewLeft = LayoutInflater.from(mContext).inflate(R.layout.layout_item_activity_1, parent, false);
            BaseHolder baseHolder = new BaseHolder(mViewLeft);
            return baseHolder;
        } else if (viewType == ITEM_GRID) {
            //正常矩阵排列
            View mViewGrid = LayoutInflater.from(mContext).inflate(R.layout.layout_item_activity_2, parent, false);
            BaseHolder baseHolder = new BaseHolder(mViewGrid);
            return baseHolder;
        } else if (viewType == ITEM_PIC_RIGHT) {
            //图片在右
            View mViewRight = LayoutInflater.from(mContext).inflate(R.layout.layout_item_activity_5, parent, false);
            BaseHolder baseHolder = new BaseHolder(mViewRight);
            return baseHolder;
        } else if (viewType == ITEM_CARD) {
            //带背景的卡片样式
            View mViewCard = LayoutInflater.from(mContext).inflate(R.layout.layout_item_activity_4, parent, false);
            BaseHolder baseHolder = new BaseHolder(mViewCard);
            return baseHolder;
        } else {
            //默认样式
            View mViewGrid = LayoutInflater.from(mContext).inflate(R.layout.layout_item_activity_zone, parent, false);
            BaseHolder baseHolder = new BaseHolder(mViewGrid);

            return baseHolder;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        HomeBean.DataBean.ActivityBean.ListBeanX bean = mDatas.get(position);

        // Only the card style loads card_image into the background view, and every other style
        // hides that view with GONE.
        if (mType == ITEM_CARD) {
            holder.bg_iv.setVisibility(View.VISIBLE);
            GlideUtil.loadCenterCropPhoto(mContext, holder.bg_iv, bean.getCard_image(), R.drawable.default_live_game_icon);


        } else {
            holder.bg_iv.setVisibility(View.GONE);

        }

        GlideUtil.loadPhoto(mContext, holder.iv_icon, bean.getImage(), R.drawable.default_live_game_icon);
        holder.tv_title.setText(bean.getProduct_name());
        holder.tv_price.setText("￥" + bean.getPrice());

        // getPreferential_price must be a numeric string, because Float.parseFloat throws
        // NumberFormatException on null or non-numeric text and the bind then fails.
        float preferential_price = Float.parseFloat(bean.getPreferential_price());
        if (mType != ITEM_PIC_RIGHT) {
            holder.tv_tip.setText("￥" + bean.getMarket_price());
            // Replaces the paint flags with strike-through, so the market price shows crossed out
            // next to the current price.
            holder.tv_tip.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_tip.setTextColor(Color.parseColor("#ff999999"));
            holder.tv_old_price.setVisibility(View.GONE);
            holder.tv_tip1.setVisibility(View.VISIBLE);
            holder.tv_tip1.setText(preferential_price + "");

            // The tag shows only when pv parses to a non-zero number: "0.00" or "0" gives 0.0 and
            // GONE, and "5" gives VISIBLE.
            holder.tv_tip1.setVisibility(Double.parseDouble(bean.getPv()) == 0.00 ? View.GONE : View.VISIBLE);

            // The horizontal style always hides the tag, which overrides the pv check just above.
            if (mType == ITEM_HOR) {
                holder.tv_tip1.setVisibility(View.GONE);

            }
            // The tag text ends up as the growth_value string followed by the raw pv, so a pv of
            // "12" gives that label followed by "12".
            holder.tv_tip1.setText(mContext.getString(R.string.growth_value) + bean.getPv());
        } else {
            // The picture-right style shows the crossed-out market price in tv_old_price instead
            // of tv_tip, and never shows the growth tag.
            holder.tv_tip1.setVisibility(View.GONE);
            holder.tv_old_price.setVisibility(View.VISIBLE);
            holder.tv_old_price.setText("￥" + bean.getMarket_price());
            holder.tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // A new click handler is set on every bind and reads mOnItemClickListener only when
        // tapped, so a listener set after binding still receives taps, with the position this row
        // was bound at.
        holder.content_rl.setOnClickListener(new View.OnClickListener() {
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
        return mDatas.size();
    }

    /**
     * Every layout inflated above must define all eight ids, because onBindViewHolder uses each of
     * these views without a null check.
     */
    class BaseHolder extends RecyclerView.ViewHolder {


        private ImageView iv_icon, bg_iv;
        private TextView tv_title, tv_price, tv_old_price, tv_tip, tv_tip1;
        private RelativeLayout content_rl;

        public BaseHolder(@NonNull View itemView) {
            super(itemView);
            bg_iv = itemView.findViewById(R.id.bg_iv);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_old_price = itemView.findViewById(R.id.tv_old_price);
            tv_tip = itemView.findViewById(R.id.tv_tip);
            tv_tip1 = itemView.findViewById(R.id.tv_tip1);
            content_rl = itemView.findViewById(R.id.content_rl);

        }
    }

}
