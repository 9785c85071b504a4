package dream.style.miaoy.util.view.swipelistview;

import android.view.View;

/**
 * SwipeListView 的点击回调
 */
public interface OnSwipeListItemClickListener {

    /** 点了一行的内容 */
    void OnClick(View v, int position);

    /** 长按一行的内容；返回 true 表示已处理 */
    boolean OnLongClick(View v, int position);

    /**
     * 点了一行滑出的菜单
     *
     * @param controlId 菜单 View 的 id（setListener 传入的 id 之一）
     */
    void OnControlClick(int controlId, View v, int position);
}
