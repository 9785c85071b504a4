/*
 * Callback that receives the clicked item's int position.
 */
package dream.style.miaoy.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
