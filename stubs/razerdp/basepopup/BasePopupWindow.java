/* Stand-in for BasePopup (razerdp.basepopup.BasePopupWindow), written from this app's calls:
 * a subclass returns its content from onCreateContentView() (createPopupById(layoutId)); the
 * popup covers the window with a mask of setBackgroundColor(..) (default 0x88000000), places the
 * content at the anchor of showPopupWindow(anchor) per setPopupGravity(mode, gravity), and
 * dismisses on a tap outside the content or dismiss(). */
package razerdp.basepopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * 弹窗基类
 */
public abstract class BasePopupWindow {

    /** 相对锚点的摆放方式 */
    public enum GravityMode {
        /** 内容放在锚点外侧，如 RIGHT 表示放在锚点右边 */
        RELATIVE_TO_ANCHOR,
        /** 内容与锚点的边对齐，如 RIGHT 表示两者右边对齐 */
        ALIGN_TO_ANCHOR_SIDE
    }

    private final Context mContext;
    private final PopupLayout mRoot;
    private final View mContentView;
    private final PopupWindow mPopupWindow;
    private View mAnchor;
    private GravityMode mGravityMode = GravityMode.RELATIVE_TO_ANCHOR;
    private int mGravity = Gravity.NO_GRAVITY;

    public BasePopupWindow(Context context) {
        mContext = context;
        mRoot = new PopupLayout(context);
        mRoot.setBackgroundColor(0x88000000);
        mRoot.setOnClickListener(v -> dismiss());
        mContentView = onCreateContentView();
        if (mContentView.getLayoutParams() == null) {
            mContentView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mContentView.setClickable(true);
        mRoot.addView(mContentView);
        mPopupWindow = new PopupWindow(mRoot, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setClippingEnabled(false);
    }

    /**
     * 子类给出弹窗内容，一般是 createPopupById(layoutId)
     */
    public abstract View onCreateContentView();

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * 蒙层颜色
     */
    public BasePopupWindow setBackgroundColor(int color) {
        mRoot.setBackgroundColor(color);
        return this;
    }

    /**
     * 蒙层背景，0 表示没有背景
     */
    public BasePopupWindow setBackground(int drawableResId) {
        Drawable d = drawableResId == 0 ? null : mContext.getResources().getDrawable(drawableResId);
        mRoot.setBackground(d);
        return this;
    }

    public BasePopupWindow setPopupGravity(GravityMode mode, int gravity) {
        mGravityMode = mode;
        mGravity = gravity;
        mRoot.requestLayout();
        return this;
    }

    public void showPopupWindow(View anchor) {
        mAnchor = anchor;
        mPopupWindow.showAtLocation(anchor.getRootView(), Gravity.NO_GRAVITY, 0, 0);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    /** 全屏蒙层，在布局时按锚点位置摆放内容 */
    private class PopupLayout extends FrameLayout {

        PopupLayout(Context context) {
            super(context);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (mAnchor == null) {
                return;
            }
            int[] self = new int[2];
            getLocationOnScreen(self);
            int[] loc = new int[2];
            mAnchor.getLocationOnScreen(loc);
            Rect a = new Rect(loc[0] - self[0], loc[1] - self[1],
                    loc[0] - self[0] + mAnchor.getWidth(), loc[1] - self[1] + mAnchor.getHeight());
            int w = mContentView.getMeasuredWidth();
            int h = mContentView.getMeasuredHeight();
            int hg = Gravity.getAbsoluteGravity(mGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vg = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
            boolean align = mGravityMode == GravityMode.ALIGN_TO_ANCHOR_SIDE;
            int x;
            if (hg == Gravity.LEFT) {
                x = align ? a.left : a.left - w;
            } else if (hg == Gravity.RIGHT) {
                x = align ? a.right - w : a.right;
            } else if (hg == Gravity.CENTER_HORIZONTAL || mGravity != Gravity.NO_GRAVITY) {
                x = a.centerX() - w / 2;
            } else {
                x = a.left;
            }
            int y;
            if (vg == Gravity.TOP) {
                y = align ? a.top : a.top - h;
            } else if (vg == Gravity.BOTTOM || mGravity == Gravity.NO_GRAVITY) {
                y = align ? a.bottom - h : a.bottom;
            } else {
                y = a.centerY() - h / 2;
            }
            x = Math.max(0, Math.min(x, getWidth() - w));
            y = Math.max(0, Math.min(y, getHeight() - h));
            mContentView.layout(x, y, x + w, y + h);
        }
    }
}
