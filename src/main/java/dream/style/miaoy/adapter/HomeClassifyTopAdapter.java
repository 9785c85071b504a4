/*
 * Splits a flat category list into pages of ten and shows each page as one item holding a nested
 * five-column grid. Binding a page slices the shared list with subList, wraps the slice in a new
 * HomeClassifyAdapter and forwards that inner adapter's clicks to the listener stored here. The
 * page size of ten must match between getItemCount and onBindViewHolder, or pages would overlap or
 * skip entries.
 */
package dream.style.miaoy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.club.miaoy.data.HomeBean;
import dream.style.miaoy.R;

import java.util.List;

public class HomeClassifyTopAdapter extends RecyclerView.Adapter<HomeClassifyTopAdapter.ViewHolder> {
    private Context mContext;
    private List<HomeBean.DataBean.ProductCateBean> mDatas;
    private HomeClassifyTopAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(HomeClassifyTopAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public HomeClassifyTopAdapter(Context context, List<HomeBean.DataBean.ProductCateBean> data) {
        mContext = context;
        mDatas = data;
    }

    @NonNull
    @Override
    public HomeClassifyTopAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_home_classify_top, parent, false);
        return new HomeClassifyTopAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeClassifyTopAdapter.ViewHolder holder, int position) {
        // Page n covers entries 10n to 10n+9; with 23 entries, page 2 starts at 20, the check 29
        // >= 23 holds, and subList(20, 23) gives the last three.
        int start = position * 10;
        List<HomeBean.DataBean.ProductCateBean> list;
        if (start + 9 >= mDatas.size()) {
            list = mDatas.subList(start, mDatas.size());
        } else {
            list = mDatas.subList(start, start + 10);
        }
        // A fresh inner adapter is built on every bind, so a recycled holder replaces the previous
        // page's adapter instead of reusing it.
        HomeClassifyAdapter adapter = new HomeClassifyAdapter(mContext, list);
        holder.classify_rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new HomeClassifyAdapter.OnItemClickListener() {
            @Override
            public void onNavigationClick(HomeBean.DataBean.ProductCateBean bean) {
                // Clicks made before a listener is set are dropped here.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onNavigationClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Rounds up: 23 entries give 2 full pages plus a partial one, so 3; 20 give exactly 2; an
        // empty list gives 0.
        int page = mDatas.size() / 10;
        if (mDatas.size() % 10 == 0) {
            return page;
        } else {
            return page + 1;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView classify_rv;

        public ViewHolder(View view) {
            super(view);
            classify_rv = view.findViewById(R.id.classify_rv);
            // Five columns lay a full page of ten out as two rows.
            classify_rv.setLayoutManager(new GridLayoutManager(mContext, 5));
            classify_rv.setNestedScrollingEnabled(false);//是否禁用滑动
        }
    }

    public interface OnItemClickListener {
        void onNavigationClick(HomeBean.DataBean.ProductCateBean bean);
    }
}
