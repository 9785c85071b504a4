/*
 * Shows the people in an order's group as cells with an avatar and a name, built from two parallel
 * lists. The first cell is marked with an extra label and a ring. Each cell is sized to a quarter
 * of the screen width, and a tap reports its position to the listener.
 */
package dream.style.miaoy.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import dream.style.miaoy.R;
import dream.style.miaoy.listener.OnItemClickListener;

import java.util.List;

public class OrderDetailGroupPersonAdapter extends RecyclerView.Adapter<OrderDetailGroupPersonAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Avatar addresses, where an empty string stands for a seat without a known user.
     */
    private List<String> mDatas;
    /**
     * Names, read at the same positions as mDatas. Because getItemCount uses mDatas, this list
     * needs at least as many entries.
     */
    private List<String> mName;

    public OrderDetailGroupPersonAdapter(Context context, List<String> datas, List<String> name) {
        this.mContext = context;
        this.mDatas = datas;
        this.mName = name;
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_order_detail_group_person, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.name.setText(mName.get(position));

        holder.content_Rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });

        // Only the first cell shows the type label and the yellow ring background. The other cells
        // hide the label and use a white background, which also resets recycled views.
        if (position == 0) {
            holder.type.setVisibility(View.VISIBLE);
            holder.icon.setBackgroundResource(R.drawable.roundness_yellow_white);
        } else {
            holder.type.setVisibility(View.GONE);
            holder.icon.setBackgroundResource(R.color.white);
        }

        // equals is called on each entry, so entries must be non-null. An empty entry shows the
        // unknown-user icon instead of loading an image.
        if (mDatas.get(position).equals("")) {
            holder.icon.setImageResource(R.drawable.icon_uncertain_users);
        } else {

            // Loads the avatar cropped to a circle, with a cross-fade.
            Glide.with(mContext)
                    .load(mDatas.get(position))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.icon);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout content_Rl;

        ImageView icon;

        TextView name, type;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            content_Rl = itemView.findViewById(R.id.content_Rl);

            icon = itemView.findViewById(R.id.icon);

            name = itemView.findViewById(R.id.name);

            type = itemView.findViewById(R.id.type);

            // Casts the adapter's context to Activity to read the display width, so the adapter
            // must be built with an Activity context.
            int screenWidth = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth();//获取屏幕的宽度

            ViewGroup.LayoutParams params = content_Rl.getLayoutParams();
            // Each cell takes a quarter of the screen width; for example, 1080 pixels gives 270,
            // so four cells fill one screen width.
            params.width = screenWidth / 4;
            content_Rl.setLayoutParams(params);
        }
    }
}
