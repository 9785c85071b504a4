/*
 * Adds spacing between the children of a RecyclerView grid. Every child gets mColumnSpacing on its
 * left, and children past the first mSpanCount positions also get mRowSpacing on top.
 */
package dream.style.miaoy.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int mRowSpacing;
    private int mColumnSpacing;
    private int mSpanCount;

    public GridItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        this.mSpanCount = spanCount;
        this.mRowSpacing = rowSpacing;
        this.mColumnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int childPosition = parent.getChildAdapterPosition(view);
        final int column = childPosition % mSpanCount;
        outRect.left = mColumnSpacing;
        // With spanCount 3, positions 0 to 2 form the first row and get no top offset, while
        // position 3 gets rowSpacing above it.
        if (childPosition >= mSpanCount) {
            outRect.top = mRowSpacing;
        }
    }
}
