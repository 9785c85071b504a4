/*
 * Shows ranking groups as a vertical list in which each row holds a group title and a nested
 * three-column grid of that group's goods. onBindViewHolder builds a fresh HomeRankingGoodsAdapter
 * from the group's getList() and passes both kinds of tap into the one outer OnItemClickListener.
 * A title tap yields the group's code and name, and a goods tap yields the value the inner adapter
 * reports. The list is held by reference, so callers that change it must notify the adapter.
 */
package dream.style.miaoy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.club.miaoy.data.HomeBean;
import dream.style.miaoy.R;

import java.util.List;

public class HomeRankingAdapter extends RecyclerView.Adapter<HomeRankingAdapter.ViewHolder> {
    private Context mContext;
    private List<HomeBean.DataBean.AnnunciationBean> mDatas;

    /**
     * Optional; while it is null, taps on titles and on goods are ignored.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener = mOnItemClickListener;
    }
    private OnItemClickListener mOnItemClickListener;

    /**
     * The list is stored, not copied, and getItemCount reads its size on every call, so a null
     * list throws there.
     */
    public HomeRankingAdapter(Context context,List<HomeBean.DataBean.AnnunciationBean> list) {
        this.mContext=context;
        mDatas=list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(mContext).inflate(R.layout.layout_item_home_ranking, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeBean.DataBean.AnnunciationBean annunciationBean = mDatas.get(position);
        List<HomeBean.DataBean.AnnunciationBean.ListBean> list = annunciationBean.getList();
        // A new inner adapter is built on every bind, so a recycled row never keeps the previous
        // group's goods or listener.
        HomeRankingGoodsAdapter adapter=new HomeRankingGoodsAdapter(mContext,list);
        holder.name.setText(annunciationBean.getName());
        holder.goods_rv.setAdapter(adapter);
        // The listener captures this bind's annunciationBean, so a tap reports the group the row
        // currently shows.
        holder.content_Rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onTitleClick(annunciationBean.getCode(),annunciationBean.getName());
                }
            }
        });
        // The inner adapter passes listBean.getId() to onItemClick, so onGoodsClick receives that
        // goods id rather than a row index.
        adapter.setOnItemClickListener(new dream.style.miaoy.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onGoodsClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class ViewHolder extends  RecyclerView.ViewHolder{
        TextView name;
        RecyclerView goods_rv;
        RelativeLayout content_Rl;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.name);
            content_Rl=itemView.findViewById(R.id.content_Rl);
            goods_rv=itemView.findViewById(R.id.goods_rv);
            // Three columns match HomeRankingGoodsAdapter's cap of three items, so each group
            // fills at most one grid row. Nested scrolling is off so that the outer list handles
            // the scroll.
            goods_rv.setLayoutManager(new GridLayoutManager(mContext,3));
            goods_rv.setNestedScrollingEnabled(false);
        }
    }
    public interface OnItemClickListener {
        void onTitleClick(String code, String name);

        void onGoodsClick(int position);
    }

}
