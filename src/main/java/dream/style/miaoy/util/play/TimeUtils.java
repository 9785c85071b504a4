/*
 * Converts second and millisecond counts and Unix timestamps into display strings, and formats the
 * current date, year or month. toDhmsStyle drops the larger units that are zero.
 * formatLongToTimeStr and videoTime pad their fields to two digits, formatLongToTimeStr through
 * addZeroStr. The date helpers use SimpleDateFormat in the default time zone.
 */
package dream.style.miaoy.util.play;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /**
     * time is in seconds. Example: 3725 gives day 0, hour 1, minute 2, second 5, so the result
     * starts at the hour unit: "1時2分5秒".
     */
    public static String toDhmsStyle(long time) {
        long day = time / (60 * 60 * 24);
        long hour = time % (60 * 60 * 24) / (60 * 60);
        long minute = time % (60 * 60) / 60;
        long second = time % 60;
        if (day > 0) {
            return day + "天" + hour + "時" + minute + "分" + second + "秒";
        } else if (hour > 0) {
            return hour + "時" + minute + "分" + second + "秒";
        } else if (minute > 0) {
            return minute + "分" + second + "秒";
        } else {
            return second + "秒";
        }
    }

    /**
     * Input is seconds, truncated to int. Example: 3725 becomes {"01","02","05"}. Hours above 99
     * keep all their digits.
     */
    public static String[] formatLongToTimeStr(Long Time) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        second = Time.intValue();
        if (second >= 60) {
            minute = second / 60;
            second = second % 60;
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        String strtime[] = new String[3];
        strtime[0] = String.valueOf(hour);
        strtime[1] = String.valueOf(minute);
        strtime[2] = String.valueOf(second);
        if (strtime[0].length() == 1)
            strtime[0] = addZeroStr(strtime[0], 2);
        if (strtime[1].length() == 1)
            strtime[1] = addZeroStr(strtime[1], 2);
        if (strtime[2].length() == 1)
            strtime[2] = addZeroStr(strtime[2], 2);
        return strtime;
    }


    /**
     * Left-pads with zeros to num characters; a string already that long or longer gets no
     * padding, since the loop count is zero or negative.
     */
    private static String addZeroStr(String str, int num) {
        int strLength = str.length();
        int reLenth = num - strLength;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < reLenth; i++) {
            stringBuilder.append("0");
        }
        str = stringBuilder.toString() + str;
        return str;
    }

    /**
     * デフォルト時間を取得: yyyy年MM月 デフォルトユーザーは今月に
     */
    public static String getLocalDate() {
        Date now = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月");
        return df.format(now);
    }

    /**
     * デフォルト時間を取得: yyyy デフォルトユーザーは今年に
     */
    public static String getLocalYear() {
        Date now = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy");
        return df.format(now);
    }

    /**
     * 时间格式化
     *
     * @param time
     */
    public static String videoTime(long time) {
        // time is in milliseconds and minutes are not wrapped at 60. Example: 125000 gives "2" and
        // "5", padded to "02:05".
        String minute = time / (60 * 1000) + "";
        String second = time % (60 * 1000) / 1000 + "";
        if (minute.length() < 2) {
            minute = "0" + time / (60 * 1000) + "";
        } else {
            minute = time / (60 * 1000) + "";
        }
        if (second.length() < 2) {
            second = "0" + time % (60 * 1000) / 1000 + "";
        } else {
            second = time % (60 * 1000) / 1000 + "";
        }
        return minute + ":" + second;

    }

    /**
     * 时间戳转时间
     *
     * @param timeStemp 时间戳 秒
     */
    public static String getDateToString(long timeStemp, String format) {
        // The timestamp is in seconds, so it is scaled to milliseconds for Date.
        long time = timeStemp * 1000;
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(format, Locale.getDefault());
        return sf.format(d);
    }

    /**
     * デフォルト時間を取得: MM デフォルトユーザーは今月に
     */
    public static String getLocalMonth() {
        Date now = new Date();
        SimpleDateFormat df = new SimpleDateFormat("MM");
        return df.format(now);
    }

}
