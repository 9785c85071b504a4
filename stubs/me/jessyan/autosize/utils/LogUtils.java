/* Stand-in for AndroidAutoSize's LogUtils (me.jessyan.autosize.utils), written from this app's calls:
 * writes an error-level line to the Android log under the tag "AndroidAutoSize". */
package me.jessyan.autosize.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "AndroidAutoSize";

    private LogUtils() {
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
