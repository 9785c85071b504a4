/* Stand-in for TransformersLayout (com.zaaach.transformerslayout), written from this app's calls:
 * apply(options).addOnTransformersItemClickListener(l).load(list, creator) shows the items in a
 * horizontally scrolling grid of `lines` rows and `spanCount` items across the view's width (a
 * RecyclerView with a horizontal GridLayoutManager), each bound through the creator's Holder.
 * Items read row by row within each page of lines x spanCount; the last page is padded with
 * invisible cells. */
package com.zaaach.transformerslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaaach.transformerslayout.holder.Holder;
import com.zaaach.transformerslayout.holder.TransformersHolderCreator;
import com.zaaach.transformerslayout.listener.OnTransformersItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向分页的网格导航
 */
public class TransformersLayout<T> extends FrameLayout {

    private final RecyclerView mRecyclerView;
    private final List<T> mDataList = new ArrayList<>();
    private TransformersOptions mOptions = new TransformersOptions();
    private OnTransformersItemClickListener mOnItemClickListener;
    private TransformersHolderCreator<T> mCreator;
    private final Adapter mAdapter = new Adapter();

    public TransformersLayout(Context context) {
        this(context, null);
    }

    public TransformersLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransformersLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        mRecyclerView.setHorizontalScrollBarEnabled(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, mOptions.lines,
                GridLayoutManager.HORIZONTAL, false));
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 设置布局参数，null 时用默认值
     */
    public TransformersLayout<T> apply(TransformersOptions options) {
        mOptions = options != null ? options : new TransformersOptions();
        return this;
    }

    public TransformersLayout<T> addOnTransformersItemClickListener(OnTransformersItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    /**
     * 加载数据并显示
     */
    public void load(List<T> data, TransformersHolderCreator<T> creator) {
        mCreator = creator;
        mDataList.clear();
        if (data != null) {
            mDataList.addAll(data);
        }
        // 不满一行时只显示一行
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), lines(),
                GridLayoutManager.HORIZONTAL, false));
        if (mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    public List<T> getDataList() {
        return mDataList;
    }

    private int spanCount() {
        return Math.max(1, mOptions.spanCount);
    }

    private int lines() {
        int rows = (mDataList.size() + spanCount() - 1) / spanCount();
        return Math.max(1, Math.min(Math.max(1, mOptions.lines), rows));
    }

    /** 适配器位置(按列排) 换成数据位置(每页按行排) */
    private int dataIndex(int adapterPosition) {
        int pageSize = lines() * spanCount();
        int page = adapterPosition / pageSize;
        int q = adapterPosition % pageSize;
        return page * pageSize + (q % lines()) * spanCount() + q / lines();
    }

    private int itemWidth(ViewGroup parent) {
        int width = parent.getWidth() > 0 ? parent.getWidth() : getWidth();
        if (width <= 0) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        return width / spanCount();
    }

    private class Adapter extends RecyclerView.Adapter<Holder<T>> {

        @NonNull
        @Override
        public Holder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(mCreator.getLayoutId(), parent, false);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = itemWidth(parent);
            view.setLayoutParams(lp);
            return mCreator.createHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder<T> holder, int position) {
            holder.itemView.getLayoutParams().width = itemWidth(mRecyclerView);
            int index = dataIndex(position);
            if (index >= mDataList.size()) {
                holder.itemView.setVisibility(INVISIBLE);
                holder.itemView.setOnClickListener(null);
                return;
            }
            holder.itemView.setVisibility(VISIBLE);
            holder.onBind(getContext(), mDataList, mDataList.get(index), index);
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(index);
                }
            });
        }

        @Override
        public int getItemCount() {
            if (mCreator == null || mDataList.isEmpty()) {
                return 0;
            }
            int pageSize = lines() * spanCount();
            return (mDataList.size() + pageSize - 1) / pageSize * pageSize;
        }
    }
}
