/* Stand-in for AndroidAutoSize's AutoSizeUtils (me.jessyan.autosize.utils), written from this app's
 * calls: dp2px from the context's display metrics, rounded to the nearest pixel. */
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.TypedValue;

public class AutoSizeUtils {

    private AutoSizeUtils() {
    }

    public static int dp2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
