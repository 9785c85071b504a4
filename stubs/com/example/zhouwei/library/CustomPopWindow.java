/* Stand-in for CustomPopWindow (com.example.zhouwei.library), written from this app's calls:
 * new CustomPopWindow.PopupWindowBuilder(context).setView(view).setOnDissmissListener(l)
 * .create().showAsDropDown(anchor, x, y) wraps a focusable, outside-touchable PopupWindow. */
package com.example.zhouwei.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow 的简单封装
 */
public class CustomPopWindow {

    private final PopupWindow mPopupWindow;

    private CustomPopWindow(PopupWindowBuilder builder) {
        mPopupWindow = new PopupWindow(builder.mContentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        if (builder.mOnDismissListener != null) {
            mPopupWindow.setOnDismissListener(builder.mOnDismissListener);
        }
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public static class PopupWindowBuilder {
        private final Context mContext;
        private View mContentView;
        private PopupWindow.OnDismissListener mOnDismissListener;

        public PopupWindowBuilder(Context context) {
            mContext = context;
        }

        public PopupWindowBuilder setView(View view) {
            mContentView = view;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            mOnDismissListener = listener;
            return this;
        }

        public CustomPopWindow create() {
            if (mContentView == null) {
                mContentView = new View(mContext);
            }
            return new CustomPopWindow(this);
        }
    }
}
