/*
 * RecyclerView form of the grouped sub-category list. Each item shows a group name and a
 * three-column grid of its items, and position 0 also shows a banner found by matching the group's
 * parentId against the top-level categories. Unlike the ListView adapter, it copies both lists
 * into its own ArrayLists, so later changes to the caller's lists are not seen until setNewData is
 * called. Grid taps are reported as a group position plus a child position through
 * ClassifyGoodsAdapter.OnGoodClickListener.
 */
package dream.style.miaoy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import dream.style.miaoy.R;
import dream.style.miaoy.bean.CateDataBean;

import java.util.ArrayList;
import java.util.List;

public class ClassifyGoodsAdapterRec extends RecyclerView.Adapter<ClassifyGoodsAdapterRec.ViewHolder> {

    /**
     * Adapter-owned copies that are never replaced, only cleared and refilled: by the constructor,
     * and for the group list also by setNewData.
     */
    private List<CateDataBean.DataBean.ListBeanX> cateDataListBean = new ArrayList<>();
    private List<CateDataBean.DataBean> cateDataBean = new ArrayList<>();

    private ClassifyGoodsAdapter.OnGoodClickListener onViewClickListener;

    /**
     * Both arguments must be non-null, since addAll is called on each.
     */
    public ClassifyGoodsAdapterRec(List<CateDataBean.DataBean.ListBeanX> cateDataListBean, List<CateDataBean.DataBean> cateDataBean) {
        this.cateDataBean.clear();
        this.cateDataBean.addAll(cateDataBean);
        this.cateDataListBean.clear();
        this.cateDataListBean.addAll(cateDataListBean);
    }
    public void setOnViewClickListener(ClassifyGoodsAdapter.OnGoodClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Clears and refills only the group copy, then redraws. The category copy keeps what the
     * constructor gave it.
     */
    public void setNewData(List<CateDataBean.DataBean.ListBeanX> list) {
        this.cateDataListBean.clear();
        this.cateDataListBean.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * The last category with a matching id supplies ad_pic. A null or empty value, or no match,
     * hides the image.
     */
    private void setPic(int id, ImageView image) {
        String ad_pic = null;
        for (int i = 0; i < cateDataBean.size(); i++) {
            if (cateDataBean.get(i).getId()==id){
                ad_pic=cateDataBean.get(i).getAd_pic();
            }
        }
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        if (ad_pic != null && !ad_pic.equals("")) {
            // Uses mContext, which onCreateViewHolder sets. A holder is always created before it
            // is bound, so mContext is set by the time this runs.
            Glide.with(mContext).load(ad_pic).into(image);
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }
    }

    /**
     * Taken from the parent on each onCreateViewHolder call and reused for image loading and for
     * the grid's layout manager.
     */
    private Context mContext;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext =parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.classifcation_content_list_time, parent,false);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_title.setText(cateDataListBean.get(position).getName());

        // A new sub-adapter and layout manager are attached to the holder's grid on each bind,
        // replacing those of the group it showed before.
        ClassifyGoodsSubAdapter subAdapter = new ClassifyGoodsSubAdapter(cateDataListBean.get(position).getList());
        holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        holder.recyclerView.setAdapter(subAdapter);
        subAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int childPosition) {
                // Reports the group position this holder was last bound with, together with the
                // tapped child's position.
                final int groupPosition = position;
                if (onViewClickListener != null)
                    onViewClickListener.onClick(groupPosition, childPosition);
            }
        });
//        父list的id
        int parentId = cateDataListBean.get(position).getParentId();
        // Row 0 shows the banner and any other row hides it, so a holder reused from row 0 does
        // not keep it.
        if (position==0){
            setPic(parentId,holder.image);
        }else {
            holder.image.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return cateDataListBean.size();
    }


    /**
     * Looks up the title, grid and banner views once per inflated item, so binds do not repeat
     * findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder
    {
        private TextView tv_title;
        private RecyclerView recyclerView;
        private ImageView image;

        public ViewHolder(View v) {
            super(v);
            tv_title =  (TextView) v.findViewById(R.id.tv_title);
            recyclerView =  (RecyclerView) v.findViewById(R.id.recyclerView);
            image= v.findViewById(R.id.image);

        }

    }

    /**
     * Position-based callbacks for an item tap and a delete tap.
     */
    public interface OnItemClickListener
    {
        void onItemClick(int position);
        void onItemDeleteClick(int position);
    }


}
