/*
 * Lists the members of a group, one row per child bean, each showing a circular avatar and a
 * nickname. A tap on a row is passed with its bind-time position to the listener set through
 * setOnItemClickListener, and nothing happens when none is set.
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
import dream.style.miaoy.bean.MyGroupDetailBean;
import dream.style.miaoy.listener.OnItemClickListener;
import dream.style.miaoy.util.play.GlideUtil;

import java.util.List;

public class MyGroupPersonAdapter extends RecyclerView.Adapter<MyGroupPersonAdapter.ViewHolder> {
    private Context mContext;
    private List<MyGroupDetailBean.DataBean.ChildListBean> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public MyGroupPersonAdapter(Context context, List<MyGroupDetailBean.DataBean.ChildListBean> list) {
        mContext = context;
        mDatas = list;

    }

    @Override
    public MyGroupPersonAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_my_group_person, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bean is read once per bind, and both the avatar and the name are set from it on each
        // call.
        final MyGroupDetailBean.DataBean.ChildListBean bean = mDatas.get(position);

        // A new click listener is attached on every bind, so a recycled row reports its current
        // position instead of an older one.
        holder.content_Rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
        // The avatar goes through the circle loader with ic_default_portrait as its drawable
        // argument, unlike the other adapters here, which pass icon_def_cate.
        GlideUtil.loadCirclePhoto(mContext, holder.goods_iv, bean.getHead_pic(), R.drawable.ic_default_portrait);
        holder.name.setText(bean.getNickname());

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * The holder caches the row container, avatar and name views once at creation.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout content_Rl;
        TextView name;
        ImageView goods_iv;

        public ViewHolder(View view) {
            super(view);
            content_Rl = view.findViewById(R.id.content_Rl);
            goods_iv = view.findViewById(R.id.goods_iv);
            name = view.findViewById(R.id.name);
        }
    }
}
