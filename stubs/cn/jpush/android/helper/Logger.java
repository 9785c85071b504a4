/* Stand-in for JPush's log helper (cn.jpush.android.helper.Logger), written from this app's calls:
 * the push service can't be had here; the lines go to android.util.Log. */
package cn.jpush.android.helper;

import android.util.Log;

public class Logger {

    private Logger() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
