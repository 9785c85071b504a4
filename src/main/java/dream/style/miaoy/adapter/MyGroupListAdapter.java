/*
 * Lists the user's group orders, one row per bean, showing the merchant, a status label, the
 * product name, its quantity and its image. Taps on the whole row and on its share view go to the
 * nested OnItemClickListener as two separate callbacks. Each callback receives the position
 * captured when the row was bound.
 */
package dream.style.miaoy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.MyGroupListBean;
import dream.style.miaoy.util.play.GlideUtil;

import java.util.List;

public class MyGroupListAdapter extends RecyclerView.Adapter<MyGroupListAdapter.ViewHolder> {
    private Context mContext;
    private List<MyGroupListBean.DataBean.ListBean> mDatas;
    /**
     * This field uses the nested interface declared below, not the shared listener type, because
     * it needs the extra share callback.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public MyGroupListAdapter(Context context, List<MyGroupListBean.DataBean.ListBean> list) {
        mContext = context;
        mDatas = list;

    }

    @Override
    public MyGroupListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_my_group_list, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MyGroupListBean.DataBean.ListBean bean = mDatas.get(position);
        holder.store_name.setText(bean.getMerchant_name());
        // Status must not be null, since switching on a null String throws NullPointerException.
        // "1" gets a fixed literal, "2" the open_grouped string and "3" close_grouped. Any other
        // value leaves a recycled holder's previous text in place.
        String status = bean.getStatus();
        switch (status) {
            case "1":
                holder.status.setText("开团成功");
                break;
            case "2":
                holder.status.setText(mContext.getString(R.string.open_grouped));
                break;
            case "3":
                holder.status.setText(mContext.getString(R.string.close_grouped));
                break;
        }
        holder.goods_name.setText(bean.getProduct_name());
        // The quantity is prefixed with "x", so a total_num of 3 is shown as "x3".
        holder.goods_count.setText("x" + bean.getTotal_num());

        // This call passes no drawable argument, unlike the other adapters' image loads.
        GlideUtil.loadPhoto(mContext, holder.goods_iv, bean.getProduct_image());

        // Listeners are replaced on every bind, so each tap reports the position that row was
        // bound at; with no listener set, taps do nothing.
        holder.content_Rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onShareClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Callers implement both methods: onItemClick for a tap on the row body and onShareClick for a
     * tap on the share view.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
        void onShareClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout content_Rl;
        TextView store_name, status, goods_name, goods_count,share;
        ImageView goods_iv;

        public ViewHolder(View view) {
            super(view);
            content_Rl = view.findViewById(R.id.content_Rl);
            store_name = view.findViewById(R.id.store_name);
            status = view.findViewById(R.id.status);
            goods_iv = view.findViewById(R.id.goods_iv);
            goods_name = view.findViewById(R.id.goods_name);
            goods_count = view.findViewById(R.id.goods_count);
            share=view.findViewById(R.id.share);
        }
    }
}
