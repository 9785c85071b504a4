/*
 * Callbacks for an item's menu actions, each given the position of the item acted on.
 */
package dream.style.miaoy.view;

/**
 * @desc 存放item内部控件点击事件
 */
public interface OnItemClickPopupMenuListener {
    void onItemClickTranslation(int position);
    void onItemClickHideTranslation(int position);
    void onItemClickCopy(int position);
    void onItemClickCollection(int position);
}
