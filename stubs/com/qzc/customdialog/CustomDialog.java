/* Stand-in for CustomDialog (com.qzc.customdialog), written from this app's calls:
 * CustomDialog.with(activity).setWidthHeight(w, h).setLayoutId(layout).setGravity(g)
 * .setCancelStrategy(cancelable, cancelOnTouchOutside).build() shows a dialog of that layout;
 * setText(viewId, stringRes) fills a TextView in it. */
package com.qzc.customdialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

/**
 * 按布局构建并显示的对话框
 */
public class CustomDialog extends Dialog {

    private CustomDialog(Activity activity) {
        super(activity);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /**
     * 设置布局里某个 TextView 的文字
     */
    public CustomDialog setText(int viewId, int stringRes) {
        TextView tv = findViewById(viewId);
        if (tv != null) {
            tv.setText(stringRes);
        }
        return this;
    }

    public static class Builder {
        private final Activity mActivity;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mLayoutId;
        private int mGravity = Gravity.CENTER;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;

        Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setWidthHeight(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public Builder setLayoutId(int layoutId) {
            mLayoutId = layoutId;
            return this;
        }

        public Builder setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        public Builder setCancelStrategy(boolean cancelable, boolean canceledOnTouchOutside) {
            mCancelable = cancelable;
            mCanceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * 创建并显示
         */
        public CustomDialog build() {
            CustomDialog dialog = new CustomDialog(mActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(mLayoutId);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(mGravity);
                window.setLayout(mWidth, mHeight);
            }
            if (!mActivity.isFinishing()) {
                dialog.show();
            }
            return dialog;
        }
    }
}
