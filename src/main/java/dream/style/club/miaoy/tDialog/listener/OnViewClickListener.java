package dream.style.club.miaoy.tDialog.listener;

import android.view.View;

import dream.style.club.miaoy.tDialog.TDialog;
import dream.style.club.miaoy.tDialog.base.BindViewHolder;

/**
 * 弹窗里 addOnClickListener 登记的视图被点击
 */
public interface OnViewClickListener {
    void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog);
}
