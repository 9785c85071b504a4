/* Stand-in for ScrollRecyclerView (com.lishide.recyclerview.scroll), written from this app's
 * calls: the app only declares and binds it as a RecyclerView. Like the library it scrolls the
 * item that takes focus (key/D-pad navigation) to the middle of the list. */
package com.lishide.recyclerview.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 获得焦点的条目自动滚到中间的 RecyclerView
 */
public class ScrollRecyclerView extends RecyclerView {

    public ScrollRecyclerView(Context context) {
        super(context);
    }

    public ScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        if (child == null || getLayoutManager() == null) {
            return;
        }
        if (getLayoutManager().canScrollHorizontally()) {
            smoothScrollBy((child.getLeft() + child.getRight()) / 2 - getWidth() / 2, 0);
        } else if (getLayoutManager().canScrollVertically()) {
            smoothScrollBy(0, (child.getTop() + child.getBottom()) / 2 - getHeight() / 2);
        }
    }
}
