/*
 * Converts between date strings, Date objects and Unix timestamps, and builds display strings for
 * weekdays, ages, month navigation and elapsed time. Formatters are created inside each call, so
 * the methods share no state and need no call order. Most String-input helpers go through
 * stringToDate, which expects yyyy-MM-dd HH:mm:ss and falls back to the current time when parsing
 * fails, so bad input gives today's values rather than an exception. The timestamp helpers take
 * seconds and multiply by 1000 to get the milliseconds Date expects; timestamp2Date also accepts
 * 13-digit millisecond strings.
 */
package dream.style.miaoy.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Parses the input as yyyy-MM-dd, reformats the Date with the pattern yyyy and turns that text
     * back into an int. Input that does not start in that form throws ParseException, which is
     * caught, and the method returns 0.
     */
    public static int getYearFormat(String strDate) {
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        try {
            String edate = dateToString(df.parse(strDate), "yyyy");

            return Integer.parseInt(edate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Works the same way as getYearFormat but formats with MM, so the result is 1 to 12; parseInt
     * drops the zero padding, so "03" gives 3. Returns 0 when parsing fails.
     */
    public static int getMonthFormat(String strDate) {
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        try {
            String edate = dateToString(df.parse(strDate), "MM");

            return Integer.parseInt(edate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }


    /**
     * Builds the date in Chinese year-month-day form, then a space, then the Chinese weekday name
     * taken from the Calendar field.
     */
    public static String getWeek(String pTime) {

        String Week = "";

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The Calendar starts at the current time. If parsing fails it is never reset, so bad
        // input returns only today's weekday name, with no date prefix.
        Calendar c = Calendar.getInstance();

        try {
            Date date = format.parse(pTime);
            Week += dateToString(date, "yyyy年MM月dd日") + " ";
            c.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Calendar numbers the days from Sunday as 1 through Saturday as 7, and the if-chain below
        // follows that numbering.
        int day_of_week_iso8601 = c.get(Calendar.DAY_OF_WEEK);


        if (day_of_week_iso8601 == 1) {
            Week += "星期日";
        }
        if (day_of_week_iso8601 == 2) {
            Week += "星期一";
        }
        if (day_of_week_iso8601 == 3) {
            Week += "星期二";
        }
        if (day_of_week_iso8601 == 4) {
            Week += "星期三";
        }
        if (day_of_week_iso8601 == 5) {
            Week += "星期四";
        }
        if (day_of_week_iso8601 == 6) {
            Week += "星期五";
        }
        if (day_of_week_iso8601 == 7) {
            Week += "星期六";
        }


        return Week;
    }

    /**
     * Starts from the difference in years and subtracts one if this year's birthday has not yet
     * come. For example, with both dates in the same month, birth day 20 and today day 19, the
     * result is one less; on day 20 it is not. Both MONTH values are zero-based, but they are only
     * compared with each other, so the offset cancels out.
     */
    public static int getAge(Date birth) {

        Calendar cal = Calendar.getInstance();
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(birth);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        // A birth date later than now makes this difference zero or negative, and the checks below
        // can lower it further.
        int age = yearNow - yearBirth;
        //monthNow <= monthBirth；dayOfMonthNow < dayOfMonthBirth结合起来，注意两者之间的与或
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth)
                    age--;
            } else {
                age--;
            }
        }
        System.out.println("age:" + age);
        return age;
    }


    /**
     * Compares the raw string with today's yyyy-MM-dd text. Input without zero padding, or with a
     * time part, never matches.
     */
    public static boolean isToday(String pTime) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String curTime = sdf.format(new Date());
        if (pTime.equals(curTime)) {

            return true;
        } else {
            return false;
        }
    }

    public static boolean isToday(int pTime) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String curTime = sdf.format(new Date());

        // pTime is in seconds. Multiplying by 1000L makes the arithmetic long; an int product
        // would overflow for present-day timestamps.
        Date date = new Date(pTime * 1000L);

        if (sdf.format(date).equals(curTime)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Compares the calendar day in the default time zone, so any time on today's date returns
     * true.
     */
    public static boolean isToday(Date pTime) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String curTime = sdf.format(new Date());
        if (sdf.format(pTime).equals(curTime)) {
            return true;
        } else {
            return false;
        }
    }

    public static String getYearAndMonth(Date date) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    /**
     * Steps a Chinese-formatted year-month string back by one month. Calendar.add rolls the year,
     * so January becomes December of the previous year. If the string cannot be parsed, the result
     * is the month before the current one.
     */
    public static String getMonthLast(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());

        Date date;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, -1);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Steps forward one month the same way: December becomes January of the next year, and
     * unparseable input gives the month after the current one.
     */
    public static String getMonthNext(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());

        Date date;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        calendar.add(Calendar.MONTH, 1);
        return simpleDateFormat.format(calendar.getTime());
    }


    /**
     * @param startDate   开始日期
     * @param serviceDate 比较的日期
     * @return hours + "小时:" + min + "分:" + sec
     * 时间差
     * ***/

    public static String getDistanceTime(Date startDate, Date serviceDate) {
        // The absolute difference is taken, so the order of the two arguments does not matter.
        long l = startDate.getTime();
        long ll = serviceDate.getTime();
        if (l < ll) {
            l = ll - l;
        } else {
            l = l - ll;
        }
        // Splits the milliseconds into whole days, hours, minutes and seconds, each part being
        // what is left after the larger units. For example, 90061000 ms gives day 1, hour 1, min 1
        // and s 1.
        long day = l / (24 * 60 * 60 * 1000);
        long hour = (l / (60 * 60 * 1000) - day * 24);
        long min = ((l / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (l / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

        String minutes = "";
        String seconds = "";

        if (min < 10) {
            minutes = "0" + min;
        } else {
            minutes = min + "";
        }
        if (s < 10) {
            seconds = "0" + s;
        } else {
            seconds = s + "";
        }


        // Folds the days back into hours, so hours can exceed 23 and are never zero-padded. The
        // 90061000 ms example returns "25小时:01分:01".
        if (day >= 1) {
            hour += (day * 24);
        }
        String hours = hour + "";

        return hours + "小时:" + minutes + "分:" + seconds;
    }


    /**
     * @param startDate   开始日期
     * @param serviceDate 比较的日期
     * @return day + "天" + hour + "小时"+ min + "分" + s + "秒"
     * 时间差
     * ***/

    public static String getDistanceDayHourMinAndSec(Date startDate, Date serviceDate) {
        long l = startDate.getTime();
        long ll = serviceDate.getTime();
        if (l < ll) {
            l = ll - l;
        } else {
            l = l - ll;
        }

        // Uses the same breakdown as getDistanceTime but keeps the days separate. For 90061000 ms
        // the result is "1天01小时01分01秒".
        long day = l / (24 * 60 * 60 * 1000);
        long hour = (l / (60 * 60 * 1000) - day * 24);
        long min = ((l / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (l / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

        String minutes = "";
        String seconds = "";


        if (min < 10) {
            minutes = "0" + min;
        } else {
            minutes = min + "";
        }
        if (s < 10) {
            seconds = "0" + s;
        } else {
            seconds = s + "";
        }



        // Only hours below 10 get a leading zero. The day count is never padded.
        if (hour < 10) {
            return day + "天" + "0" + hour + "小时" +minutes  + "分" + seconds + "秒";
        }
        return day + "天" + hour + "小时"+ minutes + "分" + seconds + "秒";
}



    /**
     * @param startDate   开始日期
     * @param serviceDate 比较的日期
     * @return  min + ":" + sec
     * 时间差，小时和天折算为分钟
     * **/

    public static String getDistanceMinAndSec(Date startDate, Date serviceDate) {
        long l = startDate.getTime();
        long ll = serviceDate.getTime();
        if (l < ll) {
            l = ll - l;
        } else {
            l = l - ll;
        }
        // Seconds are padded before the larger units are folded into minutes. For 90061000 ms,
        // hour becomes 25 and min becomes 1 + 25 * 60 = 1501, so the result is "1501:01".
        long day = l / (24 * 60 * 60 * 1000);
        long hour = (l / (60 * 60 * 1000) - day * 24);
        long min = ((l / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long s = (l / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

        String minutes = "";
        String seconds = "";

        if (s < 10) {
            seconds = "0" + s;
        } else {
            seconds = s + "";
        }

        if (day >= 1) {
            hour += (day * 24);
        }
        if (hour >= 1) {
            min += (hour * 60);
        }
        if (min < 10) {
            minutes = "0" + min;
        } else {
            minutes = min + "";
        }

        return minutes + ":" + seconds;
    }


    //返回当前时间
    public static String getCurrentTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }


    //返回年月日
    public static String getYearAndMonthAndDay(String time) {

        Date date = stringToDate(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd", Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    //按指定格式返回时间
    public static String getDataWithFormat(String time, String format) {

        Date date = stringToDate(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                format, Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    //返回年月
    public static String getYearAndMonth(String time) {
        if (TextUtils.isEmpty(time)) return "";
        Date date = stringToDate(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy.MM", Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    //返回时分
    public static String getHourAndMinute(String time) {
        if (TextUtils.isEmpty(time)) return "";
        Date date = stringToDate(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "HH:mm", Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    //返回月日
    public static String getMonthAndDay(String time) {
        if (TextUtils.isEmpty(time)) return "";
        Date date = stringToDate(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "MM-dd", Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    //返回月日 时分
    public static String getMonthDayHourAndMinute(String time) {
        if (TextUtils.isEmpty(time)) return "";
        Date date = stringToDate(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "MM-dd HH:mm", Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    //返回年
    public static String getYear(String time) {
        if (TextUtils.isEmpty(time)) return "";
        Date date = stringToDate(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
        return simpleDateFormat.format(date);
    }


    //    获取时间差
    public static String getDistanceDay(Date startDate, String serviceDate) {
        // serviceDate is parsed as midnight at the start of that day, while startDate keeps its
        // time of day. The absolute gap is divided down to whole days, so 36 hours apart gives
        // "1天". A parse failure leaves day at 0 and returns "0天".
        DateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        long day = 0;
        try {
            Date start = startDate;
            Date service = myFormatter.parse(serviceDate);
            long l = start.getTime();
            long ll = service.getTime();
            if (l < ll) {
                l = ll - l;
            } else {
                l = l - ll;
            }
            day = l / (1000 * 60 * 60 * 24);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return day + "天";
    }

    public static String dateToString(Date data, String formatType) {
        return new SimpleDateFormat(formatType).format(data);
    }

    /**
     * Falls back to the current time on a ParseException. Every caller of this method therefore
     * formats "now" for input that is not in yyyy-MM-dd HH:mm:ss form.
     */
    public static Date stringToDate(String dateString) {
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date dateValue;
        try {
            dateValue = formatter.parse(dateString);
        } catch (ParseException e) {
            dateValue = new Date();
            e.printStackTrace();
        }
        return dateValue;
    }

    // 格式化时间
    public static String getDateToString(long time, String format) {
        // time is in seconds. Because time is a long, the multiplication by 1000 is done in long
        // arithmetic.
        Date d = new Date(time * 1000);
        SimpleDateFormat sf = new SimpleDateFormat(format, Locale.getDefault());
        return sf.format(d);
    }


    /**
     * Catches any Exception, so an invalid pattern, which makes SimpleDateFormat throw
     * IllegalArgumentException, also gives the current time instead of failing.
     */
    public static Date stringToDateFormat(String dateString, String format) {
        Date dateValue;
        try {
            String pattern = format;
            SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
            dateValue = formatter.parse(dateString);
        } catch (Exception e) {
            dateValue = new Date();
            e.printStackTrace();
        }
        return dateValue;
    }

    /*
     *将时间戳转换为时间
     */
    public static String timestampToTimes(String time) {
        if (TextUtils.isEmpty(time)) return "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // 例如：cc_time=1291778220
        Long.valueOf(time);
        // Integer.parseInt limits input to int range, which fits 10-digit second timestamps.
        // Longer strings, such as millisecond values, throw NumberFormatException. For the example
        // in the comment above, 1291778220 becomes 1291778220000 ms.
        int it = Integer.parseInt(time);
        Long long1 = (long) it;
        long long11 = long1 * 1000;
        String d = simpleDateFormat.format(new Date(long11));
        return d;
    }

    /*
     *将时间戳转换为时间，只返回时分
     */
    public static String timestampToTimesOnlyHour(String time) {
        if (TextUtils.isEmpty(time)) return "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "HH:mm", Locale.getDefault());
        // 例如：cc_time=1291778220
        Long.valueOf(time);
        int it = Integer.parseInt(time);
        Long long1 = (long) it;
        long long11 = long1 * 1000;
        String d = simpleDateFormat.format(new Date(long11));
        return d;
    }

    /**
     * 将2017-01-01 00：15：22类似格式时间 转为时间戳
     * ***/
    public static long times2Timestamp(String time) {
        // Returns epoch seconds. An empty string gives the current time, and the division by 1000
        // discards the milliseconds.
        if (TextUtils.isEmpty(time)) return new Date().getTime() / 1000;
        Date date = stringToDate(time);
        return date.getTime() / 1000;
    }

    //将10位或者13位时间戳转为时间
    public static String timestamp2Date(String time) {
        String date = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Only the length decides the unit. Exactly 13 characters is read as milliseconds; any
        // other length is parsed as int seconds and multiplied by 1000L.
        if (time.length() == 13) {
            date = simpleDateFormat.format(new Date(Long.parseLong(time)));
        } else {
            date = simpleDateFormat.format(new Date(Integer.parseInt(time) * 1000L));
        }
        return date;
    }

    public static String timestampToTimesNoSec(String time) {
        if (TextUtils.isEmpty(time)) return "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm", Locale.getDefault());
        // 例如：cc_time=1291778220
        Long.valueOf(time);
        int it = Integer.parseInt(time);
        Long long1 = (long) it;
        long long11 = long1 * 1000;
        String d = simpleDateFormat.format(new Date(long11));
        // The pattern has no seconds field, so ":00" is appended to match the yyyy-MM-dd HH:mm:ss
        // shape. The seconds therefore always read zero.
        return d + ":00";
    }


    public static String timeStampToDate(long timestamp,String...formatTime){
        SimpleDateFormat simpleDateFormat;
        // Only the first format argument is used. With no format, the default pattern adds the
        // locale's weekday name after the time.
        if(formatTime.length<1){
             simpleDateFormat = new SimpleDateFormat(
                    "yyyy年MM月dd日 HH:mm:ss E", Locale.getDefault());
        }else {
             simpleDateFormat = new SimpleDateFormat(
                    formatTime[0], Locale.getDefault());
        }

        long long11 = timestamp * 1000;
        return simpleDateFormat.format(new Date(long11));
    }

}
