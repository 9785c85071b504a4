/* Stand-in for GSYVideoPlayer's NetworkUtils (com.shuyu.gsyvideoplayer.utils), written from this
 * app's calls: isAvailable(context) asks the ConnectivityManager for an available network. */
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具
 */
public class NetworkUtils {

    public static boolean isAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }
}
