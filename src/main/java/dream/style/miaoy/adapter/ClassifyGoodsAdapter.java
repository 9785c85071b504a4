/*
 * Backs a ListView of sub-category groups, where each row shows a group name and a three-column
 * grid of that group's items built with ClassifyGoodsSubAdapter. Grid taps are reported as a group
 * position plus a child position through OnGoodClickListener. Only the first row can also show a
 * banner, found by matching the first group's parentId against the top-level category list and
 * reading its ad_pic. Both lists are held by reference, and setNewData swaps only the group list,
 * so the banner lookup keeps using the category list given to the constructor.
 */
package dream.style.miaoy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

import java.util.List;

public class ClassifyGoodsAdapter extends BaseAdapter {
    private LayoutInflater mInflater;

    private OnGoodClickListener onViewClickListener;

    Context context;

    /**
     * Top-level categories, searched by setPic for the banner picture; the group list below
     * supplies one ListView row per entry.
     */
    List<CateDataBean.DataBean> cateDataBean;
    List<CateDataBean.DataBean.ListBeanX> cateDataListBean;

    public ClassifyGoodsAdapter(List<CateDataBean.DataBean.ListBeanX> cateDataListBean, List<CateDataBean.DataBean> cateDataBean, Context context) {
        this.cateDataBean = cateDataBean;
        this.cateDataListBean = cateDataListBean;
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }
    /**
     * Scans every category and keeps the ad_pic of the last one whose id matches, so with
     * duplicate ids the later entry wins. A null or empty picture, including when nothing matches,
     * hides the image instead of leaving a recycled row's banner in place.
     */
    private void setPic(int id, ImageView image) {
        String ad_pic = null;
        for (int i = 0; i < cateDataBean.size(); i++) {
            if (cateDataBean.get(i).getId()==id){
                ad_pic=cateDataBean.get(i).getAd_pic();
            }
        }
        // Corners are rounded by 10 pixels through Glide's RoundedCorners transform.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        if (ad_pic != null && !ad_pic.equals("")) {
            Glide.with(context).load(ad_pic).apply(options).into(image);
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }
    }

    @Override
    public int getCount() {
        return cateDataListBean.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the group bean.
        return      position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are reused through convertView, so each view in the row is set again below.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.classifcation_content_list_time, null);
        }

        TextView title = (TextView) convertView.findViewById(R.id.tv_title);
        title.setText(cateDataListBean.get(position).getName());

        // A new sub-adapter and GridLayoutManager are created on each bind, so the grid always
        // shows the group now at this position.
        ClassifyGoodsSubAdapter subAdapter = new ClassifyGoodsSubAdapter(cateDataListBean.get(position).getList());
        RecyclerView recyclerView = (RecyclerView) convertView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(subAdapter);
        subAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int childPosition) {
                // position is the final parameter captured when this row was bound, so it names
                // the group this grid was built for.
                final int groupPosition = position;
                if (onViewClickListener != null)
                    onViewClickListener.onClick(groupPosition, childPosition);
            }
        });
//        父list的id
        ImageView image= convertView.findViewById(R.id.image);
        int parentId = cateDataListBean.get(position).getParentId();
        // Only row 0 asks for a banner, and every other row hides it. This also clears a banner
        // that a recycled row showed while it was row 0.
        if (position==0){
            setPic(parentId,image);
        }else {
            image.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Stores the caller's list itself, not a copy, then redraws all rows.
     */
    public void setNewData(List<CateDataBean.DataBean.ListBeanX> list) {
        this.cateDataListBean = list;
        notifyDataSetChanged();
    }

    public void setOnViewClickListener(OnGoodClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnGoodClickListener {
        void onClick(int groupPosition, int childPosition);
    }



}
