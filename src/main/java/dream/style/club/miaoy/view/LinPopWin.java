/*
 * Wraps a focusable PopupWindow that shows below an anchor view. Each constructor measures the
 * content with no constraints, so its width is known before it appears. Each constructor also
 * routes dismissal to an optional listener and then calls the overridable hooks
 * overridePopupWindowAttr and showView while construction is still running, so subclass field
 * initializers have not run yet. showAt takes the horizontal offset from setAt() and that measured
 * width.
 */
package dream.style.club.miaoy.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import dream.style.club.miaoy.ad.RvHolder;

public class LinPopWin {
    /**
     * setAt() returns one of these and showAt compares against them; MIDDLE_BOTTOM is plain BOTTOM
     * with no horizontal flag.
     */
    public static final int LEFT_BOTTOM = Gravity.LEFT | Gravity.BOTTOM;
    public static final int MIDDLE_BOTTOM = Gravity.BOTTOM;
    public static final int RIGHT_BOTTOM = Gravity.RIGHT | Gravity.BOTTOM;
    private PopupWindow popupWindow;
    private View atView;

    public LinPopWin(View view, int layoutId) {
        this(view, LayoutInflater.from(view.getContext()).inflate(layoutId, null));
    }

    protected LinPopWin(View atView, View childView) {
        this.atView = atView;
        popupWindow = new PopupWindow(
                childView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.getContentView().measure(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // When the popup closes, a listener that has been set replaces the default; with no
        // listener, this class's dismiss() is called.
        popupWindow.setOnDismissListener(() -> {
            if (onDismissListener == null) dismiss();
            else onDismissListener.onDismiss();
        });
        overridePopupWindowAttr(popupWindow);
        if (rvHolder == null) rvHolder = new RvHolder(childView);
        showView(rvHolder);
    }

    /**
     * Fixes the popup size, but the content is still measured with UNSPECIFIED, so showAt offsets
     * come from the content's natural width and not from wdith.
     */
    protected LinPopWin(View atView, View childView, int wdith, int height) {
        this.atView = atView;
        popupWindow = new PopupWindow(childView, wdith, height, true);
        popupWindow.getContentView().measure(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.setOnDismissListener(() -> {
            if (onDismissListener == null) dismiss();
            else onDismissListener.onDismiss();
        });
        overridePopupWindowAttr(popupWindow);
        if (rvHolder == null) rvHolder = new RvHolder(childView);
        showView(rvHolder);
    }

    private RvHolder rvHolder;

    /**
     * Hook run from the constructors before showView, to adjust the PopupWindow; it is empty by
     * default.
     */
    protected void overridePopupWindowAttr(PopupWindow popupWindow) {

    }

    protected void showView(RvHolder holder) {

    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    protected void dismiss(PopupWindow popWindow) {
    }

    /**
     * Subclasses override this to choose the placement used by showAt and showOff; the default is
     * RIGHT_BOTTOM.
     */
    protected int setAt() {
        return RIGHT_BOTTOM;
    }

    @Deprecated
    protected int[] setOffxy(int offx, int offy) {
        return new int[]{offx, offy};
    }

    @Deprecated
    public void showOff() {
        int at = setAt();
        switch (at) {
            case Gravity.TOP:
                popupWindow.showAtLocation(atView, Gravity.TOP, 0, 0);
            case MIDDLE_BOTTOM:
                break;
            // Every other value, including the default RIGHT_BOTTOM, shows at the setOffxy offsets
            // with NO_GRAVITY and returns before the bottom placement below.
            default:
                int[] offxy = setOffxy(0, 0);
                int offx = offxy[0];
                int offy = offxy[1];
                popupWindow.showAtLocation(atView, Gravity.NO_GRAVITY, offx, offy);
                return;
        }
        popupWindow.showAtLocation(atView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shows the popup as a drop-down under the anchor. For a 300 px anchor and a 100 px popup,
     * MIDDLE_BOTTOM shifts it by 100 to centre it, and RIGHT_BOTTOM shifts it by 200 to line up
     * the right edges. Any other setAt() value shows nothing. The anchor must already be laid out,
     * or its width reads 0.
     */
    public LinPopWin showAt() {
        int w = atView.getWidth();
        int pw = popupWindow.getContentView().getMeasuredWidth();
        int at = setAt();
        switch (at) {
            case MIDDLE_BOTTOM: //居中
                popupWindow.showAsDropDown(atView, (w - pw) / 2, 0);
                break;
            case LEFT_BOTTOM: //左下
                popupWindow.showAsDropDown(atView, 0, 0);
                break;
            case RIGHT_BOTTOM: //右下
                popupWindow.showAsDropDown(atView, w - pw, 0);
                break;
        }
        return this;
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public LinPopWin setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    private OnDismissListener onDismissListener;
}
