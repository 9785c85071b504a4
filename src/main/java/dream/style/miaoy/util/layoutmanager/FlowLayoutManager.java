package dream.style.miaoy.util.layoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 流式布局: 子项从左到右排列, 一行放不下时换到下一行; 内容超出高度时可竖向滚动
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    /**
     * 已向上滚动的距离
     */
    private int verticalScrollOffset;
    /**
     * 全部内容的高度(含上下 padding)
     */
    private int totalHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            verticalScrollOffset = 0;
            totalHeight = 0;
            return;
        }
        int lineLeft = getPaddingLeft();
        int maxRight = getWidth() - getPaddingRight();
        int left = lineLeft;
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // 本行放不下就换行; 行首的子项再宽也放在这一行
            if (left + width > maxRight && left > lineLeft) {
                left = lineLeft;
                top += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, left, top - verticalScrollOffset,
                    left + width, top + height - verticalScrollOffset);
            left += width;
            lineHeight = Math.max(lineHeight, height);
        }
        totalHeight = top + lineHeight + getPaddingBottom();
        // 数据变少后, 滚动距离不能超出新的内容
        int offset = Math.max(0, Math.min(verticalScrollOffset, totalHeight - getHeight()));
        if (offset != verticalScrollOffset) {
            offsetChildrenVertical(verticalScrollOffset - offset);
            verticalScrollOffset = offset;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, totalHeight - getHeight());
        int target = Math.max(0, Math.min(verticalScrollOffset + dy, maxOffset));
        int consumed = target - verticalScrollOffset;
        if (consumed != 0) {
            verticalScrollOffset = target;
            offsetChildrenVertical(-consumed);
        }
        return consumed;
    }
}
