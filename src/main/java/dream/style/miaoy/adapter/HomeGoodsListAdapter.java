/*
 * Renders a home goods feed in which each entry is either a full product card or a picture-only
 * tile, chosen per entry. getItemViewType maps the entry's item type to one of two constants,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder tells the two
 * apart by holder class. Both kinds report taps as the bound position through the single
 * OnItemClickListener, which may stay unset.
 */
package dream.style.miaoy.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.HomeGoodsListBean;
import dream.style.miaoy.util.play.GlideUtil;

import java.util.List;

/**
 * 首页商品列表适配器
 */
public class HomeGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<HomeGoodsListBean.DataBean.ListBean> mDatas;
    private HomeGoodsListAdapter.OnItemClickListener mOnItemClickListener;

    /**
     * View type for the full card with image, title, prices and hot badge.
     */
    public static final int ITEM_NORMAL = 1;
    /**
     * View type for an entry drawn as a single image.
     */
    public static final int ITEM_ONLY_PIC = 2;

    @Override
    public int getItemViewType(int position) {
        // Only an item type of 1 gives the picture-only layout; any other value, such as 0 or 2,
        // falls back to the normal card.
        if (mDatas.get(position).getItem_Type() == 1) {
            return ITEM_ONLY_PIC;
        } else {
            return ITEM_NORMAL;
        }
    }

    public void setOnItemClickListener(HomeGoodsListAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public HomeGoodsListAdapter(Context context, List<HomeGoodsListBean.DataBean.ListBean> data) {
        mContext = context;
        mDatas = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than ITEM_NORMAL gets the picture-only holder, matching the two-way
        // split in getItemViewType.
        if (viewType == ITEM_NORMAL) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_goods, parent, false);
            NormalHolder holder = new NormalHolder(view);
            return holder;
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_goods_only_pic, parent, false);
            OnlyPicHolder holder = new OnlyPicHolder(view);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        HomeGoodsListBean.DataBean.ListBean bean = mDatas.get(position);
        // Checking the holder class works because each holder class is only ever created for its
        // own view type.
        if (holder instanceof NormalHolder) {
            NormalHolder normalHolder = (NormalHolder) holder;
            // The placeholder drawable shows until the image loads or if it fails.
            GlideUtil.loadPhoto(mContext, normalHolder.iv_icon, bean.getImage(), R.drawable.default_live_game_icon);
            // Both prices get a leading ￥; the market price view is drawn struck through by the
            // holder.
            normalHolder.tv_price.setText("￥" + bean.getPrice());
            normalHolder.oldPrice.setText("￥" + bean.getMarket_price());
            normalHolder.tv_title.setText(bean.getProduct_name());
            // The listener keeps the position given at bind time and passes that index on tap.
            normalHolder.content_Rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
            // The badge shows only when the flag is exactly the string "1"; any other value, null
            // included, hides it with GONE so it takes no space.
            normalHolder.hot.setVisibility("1".equals(bean.getIs_hot_sales()) ? View.VISIBLE : View.GONE);
        } else {
            OnlyPicHolder picHolder = (OnlyPicHolder) holder;
            // Picture-only tiles load from the image URL field rather than the product image, and
            // with no placeholder.
            GlideUtil.loadPhoto(mContext, picHolder.iv_icon, bean.getImage_url());
            picHolder.iv_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the list handed to the constructor, since the adapter keeps that same
        // reference.
        return mDatas.size();
    }

    class NormalHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        RelativeLayout content_Rl;
        TextView tv_title;
        TextView tv_price;
        TextView oldPrice;
        TextView hot;

        public NormalHolder(View view) {
            super(view);
            oldPrice = view.findViewById(R.id.tv_old_price);
            content_Rl = view.findViewById(R.id.content_Rl);
            tv_title = view.findViewById(R.id.tv_title);
            tv_price = view.findViewById(R.id.tv_price);
            iv_icon = view.findViewById(R.id.iv_icon);
            hot = view.findViewById(R.id.hot);
            oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间的横线
        }
    }

    class OnlyPicHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;

        public OnlyPicHolder(View view) {
            super(view);
            iv_icon = view.findViewById(R.id.iv_icon);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
