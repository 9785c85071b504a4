package dream.style.miaoy.util.view.swipelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import dream.style.miaoy.util.view.SwipeItemLayout;

/**
 * 每行可左滑出菜单的 ListView（购物车商品）。行由 SwipeListAdapter 做，菜单 View 的 id 和
 * 点击回调用 setListener 给出。不是固定高度时整列展开（放在别的列表或 ScrollView 里用）。
 */
public class SwipeListView extends ListView {

    private OnSwipeListItemClickListener mListener;
    private int[] mControlIds = new int[0];

    public SwipeListView(Context context) {
        super(context);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (adapter instanceof SwipeListAdapter) {
            ((SwipeListAdapter) adapter).mListView = this;
        }
        super.setAdapter(adapter);
    }

    /**
     * @param controlIds 行里作为菜单的 View 的 id；点菜单回调 OnControlClick(id, ...)
     */
    public void setListener(OnSwipeListItemClickListener listener, int... controlIds) {
        this.mListener = listener;
        this.mControlIds = controlIds == null ? new int[0] : controlIds;
    }

    OnSwipeListItemClickListener getListener() {
        return mListener;
    }

    int[] getControlIds() {
        return mControlIds;
    }

    /**
     * 收起所有滑开的行
     */
    public void closeAllSwipeListViewScroll() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeItemLayout) {
                ((SwipeItemLayout) child).close();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Touching a row closes any other row left open.
            int position = pointToPosition((int) ev.getX(), (int) ev.getY());
            View touched = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != touched && child instanceof SwipeItemLayout && ((SwipeItemLayout) child).isOpen()) {
                    ((SwipeItemLayout) child).close();
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Shows every row at once, as the list does not scroll by itself inside another list.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
