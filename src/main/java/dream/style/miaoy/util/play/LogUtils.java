/*
 * Offers level-named logging helpers that all forward to the private log method with an Android
 * log priority; the one-argument forms use the fixed tag "LogUtils". The log body is empty, so no
 * call produces output.
 */
package dream.style.miaoy.util.play;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "LogUtils";

    /**
     * The private constructor keeps the class static-only.
     */
    private LogUtils() {

    }

    public static void v(String tag, String msg) {
        log(Log.VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        log(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    public static void d(String msg) {
        log(Log.DEBUG, TAG, msg);
    }

    public static void i(String msg) {
        log(Log.INFO, TAG, msg);
    }

    public static void w(String msg) {
        log(Log.WARN, TAG, msg);
    }

    public static void e(String msg) {
        log(Log.ERROR, TAG, msg);
    }

    private static void log(int level, String tag, String msg) {
    }
}
