package dream.style.club.miaoy.tDialog.listener;

import dream.style.club.miaoy.tDialog.base.BindViewHolder;

/**
 * 弹窗布局创建后回调, 用来填充视图
 */
public interface OnBindViewListener {
    void bindView(BindViewHolder viewHolder);
}
