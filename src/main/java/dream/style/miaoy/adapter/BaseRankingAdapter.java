/*
 * Lists ranked products, each row showing the image, name, current price, struck-through market
 * price, an optional growth value and the rank. The first three positions get medal images and
 * later ones a numeric label. Taps on a row are passed by position to an optional listener set
 * after construction. Rows are counted straight from the list held by reference, so changes to
 * that list need a notify call before they show.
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
import dream.style.miaoy.bean.RankingBaseDetail;
import dream.style.miaoy.listener.OnItemClickListener;
import dream.style.miaoy.util.play.GlideUtil;

import java.util.List;

public class BaseRankingAdapter extends RecyclerView.Adapter<BaseRankingAdapter.ViewHolder> {
    private Context mContext;
    private List<RankingBaseDetail.DataBean.ListBean> mDatas;
    /**
     * Null until setOnItemClickListener is called; taps made before then are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public BaseRankingAdapter(Context context, List<RankingBaseDetail.DataBean.ListBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_base_ranking, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final RankingBaseDetail.DataBean.ListBean bean = mDatas.get(position);
        // The click handler captures the position from this bind, so it reports the row's index at
        // bind time. It is replaced whenever the holder is bound again.
        holder.content_Rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });

        GlideUtil.loadPhoto(mContext, holder.goods_iv, bean.getImage());
        holder.name.setText(bean.getProduct_name());

        // A growth value of zero hides the label with INVISIBLE, which keeps its space so the row
        // layout does not shift. Any other value shows the localized prefix followed by the raw
        // value.
        if (Double.valueOf(bean.getPv()) == 0){
            holder.pv.setVisibility(View.INVISIBLE);
        }else{
            holder.pv.setVisibility(View.VISIBLE);
            holder.pv.setText(mContext.getString(R.string.growth_value) + bean.getPv());
        }
        
        holder.price.setText("￥" + bean.getPrice());
        holder.old_price.setText("￥" + bean.getMarket_price());
        // Adds a strike-through to the market price to set it apart from the current price.
        holder.old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Both rank views are set in every branch because a recycled holder keeps its previous
        // state. Positions 0 to 2 show the one, two and three medal drawables. From position 3 on,
        // the text shows the position plus one, so position 3 reads 4.
        switch (position){
            case 0:
                holder.ranking_iv.setImageResource(R.drawable.ranking_one);
                holder.ranking_iv.setVisibility(View.VISIBLE);
                holder.ranking_tv.setVisibility(View.GONE);
                break;
            case 1:
                holder.ranking_iv.setImageResource(R.drawable.ranking_two);
                holder.ranking_iv.setVisibility(View.VISIBLE);
                holder.ranking_tv.setVisibility(View.GONE);
                break;
            case 2:
                holder.ranking_iv.setImageResource(R.drawable.ranking_three);
                holder.ranking_iv.setVisibility(View.VISIBLE);
                holder.ranking_tv.setVisibility(View.GONE);
                break;
            default:
                holder.ranking_iv.setVisibility(View.GONE);
                holder.ranking_tv.setVisibility(View.VISIBLE);
                holder.ranking_tv.setText(position + 1 + "");
                break;
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Looks up every row view once at creation, so binding does not search the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout content_Rl;
        ImageView goods_iv, ranking_iv;
        TextView ranking_tv, name, price, old_price, pv;

        public ViewHolder(View itemView) {
            super(itemView);

            goods_iv = itemView.findViewById(R.id.goods_iv);
            content_Rl = itemView.findViewById(R.id.content_Rl);

            ranking_iv = itemView.findViewById(R.id.ranking_iv);
            ranking_tv = itemView.findViewById(R.id.ranking_tv);
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
            old_price = itemView.findViewById(R.id.old_price);
            pv = itemView.findViewById(R.id.pv);

        }
    }
}
