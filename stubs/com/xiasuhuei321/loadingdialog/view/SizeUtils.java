/* Stand-in for LoadingDialog's SizeUtils (com.xiasuhuei321.loadingdialog.view.SizeUtils), written
 * from this app's calls: dp to px. */
package com.xiasuhuei321.loadingdialog.view;

import android.content.Context;

public class SizeUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
