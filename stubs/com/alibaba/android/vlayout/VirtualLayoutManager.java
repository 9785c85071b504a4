/* Stand-in for vlayout's VirtualLayoutManager (com.alibaba.android.vlayout), written from this app's
 * calls: a vertical GridLayoutManager whose span count is the least common multiple of the column
 * counts of its DelegateAdapter's layout helpers; each item's span size, and its margin, padding and
 * gap insets (as an item decoration), come from the helper of the sub-adapter that owns it. */
package com.alibaba.android.vlayout;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VirtualLayoutManager extends GridLayoutManager {
    private DelegateAdapter delegate;
    private RecyclerView recyclerView;
    private RecyclerView decorated;

    private final RecyclerView.ItemDecoration insets = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            int position = parent.getChildLayoutPosition(view);
            if (delegate == null || position == RecyclerView.NO_POSITION) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            delegate.itemOffsets(outRect, position, getSpanCount(), width);
        }
    };

    public VirtualLayoutManager(Context context) {
        super(context, 1, RecyclerView.VERTICAL, false);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return delegate == null ? getSpanCount() : delegate.spanSizeOf(position, getSpanCount());
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    void setDelegate(DelegateAdapter delegate) {
        this.delegate = delegate;
        refreshSpanCount();
    }

    void refreshSpanCount() {
        int spans = delegate == null ? 1 : delegate.columnsLcm();
        if (spans != getSpanCount()) setSpanCount(spans);
    }

    /** 适配器装上 RecyclerView 时加上留白装饰 */
    void attachTo(RecyclerView rv) {
        recyclerView = rv;
        if (decorated == rv) return;
        if (decorated != null) decorated.removeItemDecoration(insets);
        rv.addItemDecoration(insets);
        decorated = rv;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }
}
