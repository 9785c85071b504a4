package dream.style.miaoy.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 商品网格（普通或瀑布流）的间距：每列两边、每行上下留同样宽的缝，缝里涂上给定颜色
 */
public class ShopItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private final Paint mPaint = new Paint();
    private final Rect mBounds = new Rect();

    /**
     * @param space 间距（px）
     * @param color 间距的颜色，透明则不画
     */
    public ShopItemDecoration(Context context, int space, int color) {
        this.mSpace = space;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = 1;
        int spanIndex = 0;
        boolean fullSpan = false;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            spanIndex = lp.getSpanIndex();
            fullSpan = lp.isFullSpan();
        } else if (manager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            spanIndex = lp.getSpanIndex();
            fullSpan = lp.getSpanSize() == spanCount;
        }
        if (fullSpan || spanIndex < 0) {
            // Headers and footers spanning the whole row keep no side gaps.
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Equal gaps: with 2 columns and space 6, each column gets 6|3 and 3|6, so both cells
        // end up the same width.
        outRect.left = mSpace - spanIndex * mSpace / spanCount;
        outRect.right = (spanIndex + 1) * mSpace / spanCount;
        outRect.top = parent.getChildAdapterPosition(view) < spanCount ? mSpace : 0;
        outRect.bottom = mSpace;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mPaint.getAlpha() == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            c.drawRect(mBounds.left, mBounds.top, mBounds.right, top, mPaint);
            c.drawRect(mBounds.left, bottom, mBounds.right, mBounds.bottom, mPaint);
            c.drawRect(mBounds.left, top, left, bottom, mPaint);
            c.drawRect(right, top, mBounds.right, bottom, mPaint);
        }
    }
}
