/* Stand-in for BGABaseAdapter's BGABaseAdapterUtil (cn.bingoogolapple.baseadapter), written from
 * this app's calls: dp2px(float). */
package cn.bingoogolapple.baseadapter;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * 尺寸换算工具
 */
public class BGABaseAdapterUtil {

    private BGABaseAdapterUtil() {
    }

    public static int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                Resources.getSystem().getDisplayMetrics());
    }
}
