package dream.style.miaoy.util.play;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘的弹出与收起: 比较内容区可见高度与根布局高度
 */
public class KeyboardStateLUtil {

    /**
     * 可见区域少于根布局的这个比例时认为键盘已弹出
     */
    private static final float KEYBOARD_RATIO = 0.8f;

    private final View rootView;
    private OnKeyboardVisibilityListener listener;
    private boolean keyboardShown;

    private KeyboardStateLUtil(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                checkKeyboard();
            }
        });
    }

    public static KeyboardStateLUtil getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateLUtil(activity);
    }

    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    private void checkKeyboard() {
        int rootHeight = rootView.getHeight();
        if (rootHeight == 0) {
            return;
        }
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        boolean shown = visible.height() < rootHeight * KEYBOARD_RATIO;
        if (shown == keyboardShown) {
            return;
        }
        keyboardShown = shown;
        if (listener != null) {
            if (shown) {
                listener.onKeyboardShow();
            } else {
                listener.onKeyboardHide();
            }
        }
    }

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }
}
