/*
 * Binds up to three goods of one ranking group into grid cells showing a picture, the current
 * price and the struck-through market price. HomeRankingAdapter creates one of these for each
 * bound row and installs the listener that receives the tapped goods id.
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

import dream.style.club.miaoy.data.HomeBean;
import dream.style.miaoy.R;
import dream.style.miaoy.listener.OnItemClickListener;
import dream.style.miaoy.util.play.GlideUtil;

import java.util.List;

public class HomeRankingGoodsAdapter extends RecyclerView.Adapter<HomeRankingGoodsAdapter.ViewHolder> {
    private Context mContext;
    private List<HomeBean.DataBean.AnnunciationBean.ListBean> mDatas;

    /**
     * Without a listener, taps on a cell do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener = mOnItemClickListener;
    }
    private OnItemClickListener mOnItemClickListener;

    public HomeRankingGoodsAdapter(Context context, List<HomeBean.DataBean.AnnunciationBean.ListBean> list) {
        this.mContext=context;
        mDatas=list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(mContext).inflate(R.layout.layout_item_home_ranking_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeBean.DataBean.AnnunciationBean.ListBean listBean = mDatas.get(position);
        // GlideUtil is given icon_def_cate as the fallback drawable for the goods picture.
        GlideUtil.loadPhoto(mContext,holder.goods_iv,listBean.getImage(),R.drawable.icon_def_cate);
        // Both prices get the full-width yen sign U+FFE5 as a prefix and are appended exactly as
        // getPrice and getMarket_price return them, with no formatting.
        holder.price.setText("\uffe5"+listBean.getPrice());
        holder.old_price.setText("\uffe5"+listBean.getMarket_price());
        // setFlags replaces the paint's flags with only the strike-through flag.
        holder.old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.content_Rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    // Reports the item's id, not its position, through the shared listener
                    // interface.
                    mOnItemClickListener.onItemClick(listBean.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the count at three. Five goods show 3 cells, two goods show 2 and an empty list
        // shows none.
        return mDatas.size()<=3?mDatas.size():3;
    }

    class ViewHolder extends  RecyclerView.ViewHolder{
        TextView price,old_price;
        ImageView goods_iv;
        RelativeLayout content_Rl;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            goods_iv=itemView.findViewById(R.id.goods_iv);
            content_Rl=itemView.findViewById(R.id.content_Rl);
            price=itemView.findViewById(R.id.price);
            old_price=itemView.findViewById(R.id.old_price);
        }
    }

}
