/*
 * Lists channel products as cards with a picture, title, price, struck-through market price and an
 * optional growth-value label. One holder type, NormalHolder, serves every row. A tap passes out
 * the bound row's position through the nested OnItemClickListener interface, and nothing happens
 * while no listener is set.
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
import dream.style.miaoy.bean.ProductChannelListBean;
import dream.style.miaoy.util.play.GlideUtil;

import java.util.List;

public class HomeRecommendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<ProductChannelListBean.DataBean.ListBean> mDatas;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener = mOnItemClickListener;
    }
    private OnItemClickListener mOnItemClickListener;

    /**
     * The list is kept by reference; callers that change it must notify the adapter themselves.
     */
    public HomeRecommendListAdapter(Context context, List<ProductChannelListBean.DataBean.ListBean> datas) {
        this.mContext=context;
        mDatas=datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(mContext).inflate(R.layout.item_home_recommend, parent, false);
        return new NormalHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProductChannelListBean.DataBean.ListBean listBean = mDatas.get(position);
        // The cast holds because onCreateViewHolder builds a NormalHolder whatever the view type.
        NormalHolder normalHolder=(NormalHolder)holder;
        GlideUtil.loadPhoto(mContext,normalHolder.iv_icon,listBean.getImage(),R.drawable.icon_def_cate);
        normalHolder.tv_price.setText("\uffe5"+listBean.getPrice());
        normalHolder.oldPrice.setText("\uffe5"+listBean.getMarket_price());
        normalHolder.tv_title.setText(listBean.getProduct_name());

        // getPv must be a numeric string. Both "0" and "0.00" parse to zero and hide the label,
        // while "1.5" shows it as the growth_value string followed by 1.5.
        normalHolder.joint_value.setVisibility(Double.parseDouble(listBean.getPv())==0?View.GONE:View.VISIBLE);
        normalHolder.joint_value.setText(mContext.getString(R.string.growth_value)+listBean.getPv());
        normalHolder.content_Rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    // Reports the position captured when this row was bound.
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class NormalHolder extends  RecyclerView.ViewHolder{
        TextView oldPrice,tv_price,tv_title,joint_value;
        ImageView iv_icon;
        RelativeLayout content_Rl;

        public NormalHolder(@NonNull View itemView) {
            super(itemView);
            oldPrice=itemView.findViewById(R.id.tv_old_price);
            content_Rl=itemView.findViewById(R.id.content_Rl);
            tv_title=itemView.findViewById(R.id.tv_title);
            tv_price=itemView.findViewById(R.id.tv_price);
            iv_icon=itemView.findViewById(R.id.iv_icon);
            joint_value=itemView.findViewById(R.id.joint_value);
            // The strike-through is set once per holder because the old-price view keeps this
            // paint across rebinds.
            oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

    }
}
