package dream.style.miaoy.util;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import dream.style.miaoy.main.MyApp;

/**
 * 吐司工具, 任何线程都可调用, 统一在主线程显示
 */
public class ToastUtil {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Toast toast;

    private ToastUtil() {
    }

    public static void showShortToast(String msg) {
        show(msg, false);
    }

    /**
     * 居中显示的成功提示
     */
    public static void showSuccessShortToastCenter(String msg) {
        show(msg, true);
    }

    /**
     * 居中显示的失败提示
     */
    public static void showFaildShortToastCenter(String msg) {
        show(msg, true);
    }

    private static void show(final String msg, final boolean center) {
        if (msg == null || msg.length() == 0) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    show(msg, center);
                }
            });
            return;
        }
        // 只保留一个吐司, 新的提示替换旧的
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(MyApp.getContext(), msg, Toast.LENGTH_SHORT);
        if (center) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
