package dream.style.miaoy.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.ActivityGroupBean;
import dream.style.miaoy.listener.OnItemClickListener;
import dream.style.miaoy.util.play.GlideUtil;

import java.util.List;

/**
 * 百人/千人团的商品：图片、名称、团购价和划线原价；点整行或"去抢购"都回调该行位置。列表按引用持有。
 */
public class ActivityGroupAdapter extends RecyclerView.Adapter<ActivityGroupAdapter.ViewHolder> {
    private Context mContext;
    private List<ActivityGroupBean.DataBean.HundredListBean.ListBean> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public ActivityGroupAdapter(Context context, List<ActivityGroupBean.DataBean.HundredListBean.ListBean> list) {
        mContext = context;
        mDatas = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_activity_group_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ActivityGroupBean.DataBean.HundredListBean.ListBean bean = mDatas.get(position);
        GlideUtil.loadRoundCircleImage(mContext, holder.goods_iv, bean.getImage(), 10, R.drawable.ph_image);
        holder.name.setText(bean.getProduct_name());
        holder.price.setText("¥" + bean.getPrice());
        holder.market_price.setText("¥" + bean.getMarket_price());
        holder.market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p = holder.getAdapterPosition();
                if (mOnItemClickListener != null && p != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(p);
                }
            }
        };
        holder.itemView.setOnClickListener(click);
        holder.tv_buy.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView goods_iv;
        TextView name, price, market_price, tv_buy;

        public ViewHolder(View view) {
            super(view);
            goods_iv = view.findViewById(R.id.goods_iv);
            name = view.findViewById(R.id.name);
            price = view.findViewById(R.id.price);
            market_price = view.findViewById(R.id.market_price);
            tv_buy = view.findViewById(R.id.tv_buy);
        }
    }
}
