/*
 * Lists recommended goods in a RecyclerView, each item showing the product image, name, current
 * price and a struck-through market price. The adapter keeps the context and list it is given, not
 * copies, so the caller changes the data by changing that list and notifying the adapter. Each
 * item is sized to a third of the screen width when its holder is created, and a tap reports the
 * bound position to the listener set through setOnItemClickListener. The context passed in has to
 * be an Activity, since holder creation reads the window manager from it.
 */
package dream.style.miaoy.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.ProductChannelListBean;
import dream.style.miaoy.listener.OnItemClickListener;
import dream.style.miaoy.util.play.GlideUtil;

import java.util.List;

public class GoodsDetailRecommendAdapter extends RecyclerView.Adapter<GoodsDetailRecommendAdapter.ViewHolder> {
    private Context mContext;
    private List<ProductChannelListBean.DataBean.ListBean> mDatas;

    private OnItemClickListener mOnItemClickListener;

    /**
     * May be left unset; taps are then ignored because the click handler checks for null.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public GoodsDetailRecommendAdapter(Context context, List<ProductChannelListBean.DataBean.ListBean> list) {
        mContext = context;
        mDatas = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_goods_detail_recommend, parent, false);

        return new GoodsDetailRecommendAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductChannelListBean.DataBean.ListBean b = mDatas.get(position);
        GlideUtil.loadPhoto(mContext, holder.goods_iv, b.getImage());
        // A new listener is attached on every bind, replacing the one from the holder's previous
        // item, and it reports the position passed to this bind.
        holder.content_Ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(position);
            }
        });
        holder.name.setText(b.getProduct_name());
        // The current price is shown with a yen sign in front.
        holder.now_price.setText("￥" + b.getPrice());
        // Without a market price, the old price view is cleared so a recycled holder shows no
        // stale text.
        if (mDatas.get(position).getMarket_price() != null) {
            Float.valueOf(mDatas.get(position).getMarket_price());
            holder.old_price.setText("￥" + b.getMarket_price());
        } else {
            holder.old_price.setText("");
        }

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so the list must be non-null.
        return mDatas.size();
    }

    /**
     * Not static, so the holder can read the adapter's mContext when it sizes the item.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView goods_iv;
        RelativeLayout content_Ll;
        TextView name, now_price, old_price;

        public ViewHolder(View itemView) {
            super(itemView);
            goods_iv = itemView.findViewById(R.id.goods_iv);
            content_Ll = itemView.findViewById(R.id.content_Ll);
            name = itemView.findViewById(R.id.name);
            now_price = itemView.findViewById(R.id.now_price);
            old_price = itemView.findViewById(R.id.old_price);
            // Strike-through is set once per holder, so every item later bound to it keeps the
            // crossed-out old price.
            old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The cast requires mContext to be an Activity; any other Context throws
            // ClassCastException here, when the first holder is created.
            WindowManager wm = ((Activity) mContext).getWindowManager();
            int width = wm.getDefaultDisplay().getWidth();
            // each item takes a third of the screen width
            ViewGroup.LayoutParams linearParams = content_Ll.getLayoutParams();
            // Integer division, so on a 1080-pixel-wide display each item is 360 pixels wide.
            linearParams.width = width / 3;
            content_Ll.setLayoutParams(linearParams);
        }
    }
}
