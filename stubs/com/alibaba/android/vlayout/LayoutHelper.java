/* Stand-in for vlayout's LayoutHelper (com.alibaba.android.vlayout), written from this app's calls:
 * describes how one sub-adapter's items sit in the VirtualLayoutManager grid (how many spans each
 * takes) and the margin, padding and gaps around them, which VirtualLayoutManager applies as item
 * insets. Full-row items by default. */
package com.alibaba.android.vlayout;

import android.graphics.Rect;

public abstract class LayoutHelper {
    private int itemCount;
    protected int marginLeft, marginTop, marginRight, marginBottom;
    protected int paddingLeft, paddingTop, paddingRight, paddingBottom;

    /** 只作记录: 排版时条目数以子适配器的 getItemCount() 为准 */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setMargin(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    /** 该区域的列数, 决定总 span 数 (取各区域的最小公倍数) */
    public int getColumns() {
        return 1;
    }

    /**
     * @param position 区域内位置
     * @param count    区域内条目数
     */
    public int getSpanSize(int position, int count, int spanCount) {
        return spanCount;
    }

    /**
     * 条目四周的留白 (像素)
     *
     * @param width 布局可用宽度, 用于按列宽换算
     */
    public void getItemOffsets(Rect out, int position, int count, int spanCount, int width) {
        out.left = marginLeft + paddingLeft;
        out.right = marginRight + paddingRight;
        out.top = position == 0 ? marginTop + paddingTop : getGapBefore();
        out.bottom = position == count - 1 ? paddingBottom + marginBottom : 0;
    }

    /** 非第一个条目上方的间隔 */
    protected int getGapBefore() {
        return 0;
    }
}
