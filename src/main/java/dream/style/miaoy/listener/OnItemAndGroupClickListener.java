/*
 * Callback that receives two int values when an item is clicked.
 */
package dream.style.miaoy.listener;

public interface OnItemAndGroupClickListener {
    void onItemClick(int one, int two);
}
