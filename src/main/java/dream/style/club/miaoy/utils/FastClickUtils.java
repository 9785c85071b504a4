/*
 * Reports whether a call comes within 500 ms of the previous one, using one static timestamp
 * shared by every caller.
 */
package dream.style.club.miaoy.utils;

/**
 * 描述:防连续点击的时间
 */

public class FastClickUtils {

    private FastClickUtils() {
    }

    public static final FastClickUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final FastClickUtils INSTANCE = new FastClickUtils();
    }

    private static long time;

    public boolean isFastClick() {
        long l = System.currentTimeMillis();
        //间隔时间-mis
        if (l - time < 500) { // 如果在0.5秒间就是快速点击
            // Refreshed even on a fast click, so taps under 500 ms apart keep reporting true.
            time = l;
            return true;
        }
        time = l;
        return false;
    }
}
