/* Stand-in for vlayout's GridLayoutHelper (com.alibaba.android.vlayout.layout), written from this
 * app's calls: items in rows of spanCount equal columns, hGap apart across and vGap apart down,
 * inside the margin and padding. With autoExpand the items of a short last row share its width;
 * without it they keep the column width. */
package com.alibaba.android.vlayout.layout;

import android.graphics.Rect;

import com.alibaba.android.vlayout.LayoutHelper;

public class GridLayoutHelper extends LayoutHelper {
    private final int columns;
    private boolean autoExpand = true;
    private int vGap;
    private int hGap;

    public GridLayoutHelper(int spanCount) {
        columns = Math.max(1, spanCount);
    }

    public void setAutoExpand(boolean autoExpand) {
        this.autoExpand = autoExpand;
    }

    /** 横竖间隔相同 */
    public void setGap(int gap) {
        setVGap(gap);
        setHGap(gap);
    }

    public void setVGap(int vGap) {
        this.vGap = Math.max(0, vGap);
    }

    public void setHGap(int hGap) {
        this.hGap = Math.max(0, hGap);
    }

    @Override
    public int getColumns() {
        return columns;
    }

    /** 最后一行 (不满) 的起始位置 */
    private int lastRowStart(int count) {
        return (count - 1) / columns * columns;
    }

    /** position 所在行的列数 */
    private int columnsInRow(int position, int count) {
        int start = lastRowStart(count);
        if (autoExpand && position >= start) return count - start;
        return columns;
    }

    @Override
    public int getSpanSize(int position, int count, int spanCount) {
        int start = position / columns * columns;
        int inRow = columnsInRow(position, count);
        int per = Math.max(1, spanCount / inRow);
        // 一行的最后一个条目占满本行剩余的 span, 下一个区域总从新的一行开始
        boolean lastInRow = position == count - 1 || position - start == inRow - 1;
        int size = lastInRow ? spanCount - per * (position - start) : per;
        return Math.max(1, Math.min(size, spanCount));
    }

    @Override
    public void getItemOffsets(Rect out, int position, int count, int spanCount, int width) {
        int row = position / columns;
        int lastRow = (count - 1) / columns;
        int inRow = columnsInRow(position, count);
        int col = position - row * columns;
        int left = marginLeft + paddingLeft;
        int right = marginRight + paddingRight;
        // 每个条目分担相同的留白, 使各列内容等宽且相距 hGap
        float share = (left + right + (inRow - 1) * hGap) / (float) inRow;
        int l = Math.round(left + col * (hGap - share));
        out.left = l;
        out.right = Math.round(share) - l;
        if (!autoExpand && position == count - 1 && col < columns - 1) {
            // 不扩展时, 占了剩余 span 的末条目仍保持一列的宽度
            int per = spanCount / columns;
            out.right += Math.round(width * (float) (columns - 1 - col) * per / spanCount);
        }
        out.top = row == 0 ? marginTop + paddingTop : vGap;
        out.bottom = row == lastRow ? paddingBottom + marginBottom : 0;
    }
}
