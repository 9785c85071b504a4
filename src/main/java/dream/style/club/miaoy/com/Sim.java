package dream.style.club.miaoy.com;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import dream.style.club.miaoy.base.BaseActivity;

/**
 * 输入栏工具类，钩子性统一处理
 *
 */

public class Sim {
    /**
     * Time of the most recent quickClick call in milliseconds, shared by every view that uses
     * quickClick, so a tap on one view can block a tap on another within 500 ms.
     */
    private static long lastClickTime = 0;
    /**
     * UTF-16 surrogate bounds and the first supplementary code point, used by codePointAt and
     * toCodePoint to join a surrogate pair into one code point.
     */
    private static final char MIN_HIGH_SURROGATE = '\uD800';
    private static final char MAX_HIGH_SURROGATE = '\uDBFF';
    private static final char MIN_LOW_SURROGATE  = '\uDC00';
    private static final char MAX_LOW_SURROGATE  = '\uDFFF';
    private static final int MIN_SUPPLEMENTARY_CODE_POINT = 0x010000;
    /**
     * Callbacks that receive one, two or three checked strings; each validator calls its listener
     * at most once, and only after every check passes.
     */
    public interface SListener {
        void todoTask(String s);
    }

    public interface SSListener {
        void todoTask(String a, String b);
    }

    public interface SSSListener {
        void todoTask(String a, String b, String c);
    }

    /**
     * Receives the remaining countdown in milliseconds on each tick from setTimetask.
     */
    private interface TimeTask {
        void process(int time);
    }

    private static String trimmedText(TextView tv) {
        return tv.getText().toString().trim();
    }

    private static String hintText(TextView tv) {
        return tv.getHint().toString();
    }

    private static void toast(String s) {
        My.test.toast(s);
    }

    /**
     * 防止快速连击
     */
    public static void quickClick(View hostView, View.OnClickListener onClickListener) {
        // The timestamp is refreshed even when the click is dropped, so taps less than 500 ms
        // apart keep being ignored until there is a pause longer than 500 ms; the first call
        // always passes because the stamp starts at 0.
        if (System.currentTimeMillis() - lastClickTime > 500) {
            onClickListener.onClick(hostView);
        }
        lastClickTime = System.currentTimeMillis();
    }

    /**
     * 非空判断
     *
     * @param activity  宿主Activity
     * @param editText  文本视图
     * @param minLength 最小文本长度，不小于指定长度才判定通过
     * @param listener  参数为文本视图的文本内容
     */
    public static void ifNoNull(BaseActivity activity, EditText editText,
                                int minLength, SListener listener) {
        String s = trimmedText(editText);
        // Text that is empty after trimming toasts the field's hint instead of a fixed message.
        if (TextUtils.isEmpty(s)) {
            toast(hintText(editText));
            return;
        }
        // A minLength of zero or below turns the length check off; with minLength 6, the input
        // "abc" stops here.
        if (minLength > 0 && s.length() < minLength) {
            toast("长度必须大于1" + minLength);
            return;
        }
        listener.todoTask(s);
    }

    /**
     * 手机号码校验
     *
     */
    public static void checkTel(TextView nameText, SListener listener) {
        String nameStr = trimmedText(nameText);
        if("".equals(nameStr)){
            toast(hintText(nameText));
            return;
        }
        // Passes only text of exactly 11 ASCII digits starting with 1.
        if (noSimplePhone11(nameStr)) {
            toast("无效的手机号码");
            return;
        }
        listener.todoTask(nameStr);
    }

    /**
     * Counts display width: code points 0 to 255 count 1 and all others count 2, so "ab中" gives 4.
     * The index moves one char at a time, so a surrogate pair adds 2 for its joined code point and
     * 2 more for the low surrogate read alone, 4 in all.
     */
    public static int getWordCount(String s)
    {
        int length = 0;
        for(int i = 0; i < s.length(); i++)
        {
            int ascii = codePointAt(s, i);
            if(ascii >= 0 && ascii <=255)
                length++;
            else
                length += 2;

        }
        return length;

    }
    /**
     * Returns the code point at index, joining a high surrogate with a following low surrogate; a
     * lone or trailing surrogate is returned as its own char value.
     */
    private static int codePointAt(CharSequence seq, int index) { char c1 = seq.charAt(index);
        if (isHighSurrogate(c1) && ++index < seq.length()) {
            char c2 = seq.charAt(index);
            if (isLowSurrogate(c2)) {
                return toCodePoint(c1, c2);
            }
        } return c1; }

    private static boolean isHighSurrogate(char ch) {
        return ch >= MIN_HIGH_SURROGATE && ch < (MAX_HIGH_SURROGATE + 1);
    }

    private static boolean isLowSurrogate(char ch) {
        return ch >= MIN_LOW_SURROGATE && ch < (MAX_LOW_SURROGATE + 1);
    }

    /**
     * Example: high 0xD83D and low 0xDE00 give ((0x3D << 10) + 0x200) + 0x10000 = 0x1F600.
     */
    private static int toCodePoint(char high, char low) {
        // Optimized form of:
        // return ((high - MIN_HIGH_SURROGATE) << 10)
        // + (low - MIN_LOW_SURROGATE)
        // + MIN_SUPPLEMENTARY_CODE_POINT;
        return ((high << 10) + low) + (MIN_SUPPLEMENTARY_CODE_POINT
                - (MIN_HIGH_SURROGATE << 10) - MIN_LOW_SURROGATE);
    }

    /**
     * Counts each char from U+0391 to U+FFE5 as 2 and any other char as 1, one char at a time, so
     * "a中" gives 3. Unlike getWordCount, chars from U+0100 to U+0390 count 1 here.
     */
    public static int length(String value) {
        int valueLength = 0;
        String chinese = "[\u0391-\uFFE5]";
        for (int i = 0; i < value.length(); i++) {
            String temp = value.substring(i, i + 1);
            // 如果是中文，按2个字符计算
            if (temp.matches(chinese)) {
                valueLength += 2;
            } else {
                // 其它按1个字符算
                valueLength += 1;
            }
        }
        return valueLength;
    } 
    

    /**
     * 校验是否为手机号码
     *
     */
    private static boolean noSimplePhone11(String phone) {
        // Returns true when the text is not a phone number: null, not starting with 1, not 11
        // chars long, or holding any non-digit.
        if (phone == null) {
            return true;
        }
        if (!phone.startsWith("1") || phone.length() != 11) {
            return true;
        }
        return !isNumber(phone);
    }

    /**
     * 数字
     *
     */
    private static boolean isNumber(String s) {
        // An empty string passes because the loop never runs; the only caller reaches this after
        // confirming a length of 11.
        final int len = s.length();
        for (int i = 0; i < len; i++) {
            if (!isNumber(s.toCharArray()[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * 数字
     *
     */
    private static boolean isNumber(char c) {
        return c >= '0' && c <= '9';
    }

    /**
     * 请求验证码
     *
     */
    public static void getCode(EditText phoneText, TextView codeButton, int seconds, String again) {
        // Clears the phone field and disables the button before the countdown; the button is
        // enabled again only by the final tick at zero.
        phoneText.setText("");
        codeButton.setEnabled(false);
        // Ticks arrive every second with the milliseconds left. With seconds 60, the first tick
        // after one second shows again(59), the tick at 9000 shows again(09) with a leading zero,
        // and the tick at 0 shows the plain text and enables the button.
        setTimetask(seconds * 1000, 1000, (int time) -> {
            if (time / 1000 == 0) {
                codeButton.setTextColor(Color.parseColor("#ffe60021"));
                codeButton.setText(again);
                codeButton.setEnabled(true);
            } else {
                if (time / 1000 < 10) {
                    codeButton.setTextColor(Color.parseColor("#999999"));
                    codeButton.setText(again + "(0" + String.valueOf(time / 1000) + ")");
                } else {
                    codeButton.setTextColor(Color.parseColor("#999999"));
                    codeButton.setText(again + "(" + String.valueOf(time / 1000) + ")");
                }
            }
        });
    }

    /**
     * 电话号码+密码
     *
     */
    public static void setTelTask(BaseActivity activity, EditText phoneText, EditText psdText,
                                  int psdMinLength, SSListener listener) {
        String phoneStr = trimmedText(phoneText);
        if ("".equals(phoneStr)) {
            toast(hintText(phoneText));
            return;
        }
        // This overload checks only the leading 1, not the length or the digits as checkTel does.
        if (!phoneStr.startsWith("1")) {
            toast("非法的手机号码");
            return;
        }
        String psdStr = trimmedText(psdText);
        if ("".equals(psdStr)) {
            toast(hintText(psdText));
            return;
        }
        // Length is measured after trimming, so surrounding spaces do not count toward
        // psdMinLength.
        if (psdStr.length() < psdMinLength) {
            toast("密码至少为" + psdMinLength + "位");
            return;
        }
        listener.todoTask(phoneStr, psdStr);
    }

    /**
     * 电话号码+非空文本
     *
     */
    public static void setTelTask(BaseActivity activity, TextView phoneText, TextView nameText,
                                  SSListener listener) {
        String phoneStr = trimmedText(phoneText);
        if ("".equals(phoneStr)) {
            toast(hintText(phoneText));
            return;
        }
        if (!phoneStr.startsWith("1")) {
            toast("非法的手机号码");
            return;
        }
        String nameStr = trimmedText(nameText);
        if ("".equals(nameStr)) {
            toast(hintText(nameText));
            return;
        }
        listener.todoTask(phoneStr, nameStr);
    }

    /**
     * 两次输入的密码一致
     *
     */
    public static void setPswTask(BaseActivity activity, EditText psdText, EditText pswEditText,
                                  int psdMinLength, SListener listener) {
        String psdStr = trimmedText(psdText);
        if ("".equals(psdStr)) {
            toast(hintText(psdText));
            return;
        }
        if (psdStr.length() < psdMinLength) {
            toast("密码至少为" + psdMinLength + "位");
            return;
        }
        String text = trimmedText(pswEditText);
        // The confirmation is trimmed the same way before an exact, case-sensitive comparison.
        if (!psdStr.equals(text)) {
            toast("两次输入的密码不一致");
            return;
        }
        listener.todoTask(psdStr);
    }

    /**
     * 两次输入的密码一致
     *
     */
    public static void setPswTask(BaseActivity activity, EditText existPswText, EditText psdText,
                                  EditText pswEditText, int psdMinLength, SSListener listener) {
        String existPswStr = trimmedText(existPswText);
        if ("".equals(existPswStr)) {
            toast(hintText(existPswText));
            return;
        }
        String psdStr = trimmedText(psdText);
        if ("".equals(psdStr)) {
            toast(hintText(psdText));
            return;
        }
        if (psdStr.length() < psdMinLength) {
            toast("密码至少为" + psdMinLength + "位");
            return;
        }
        String text = trimmedText(pswEditText);
        if (!psdStr.equals(text)) {
            toast("两次输入的密码不一致");
            return;
        }
        // This runs only after the new password has passed its checks and matched the
        // confirmation, so it is the last test before the listener gets the old and new passwords.
        if (psdStr.equals(existPswStr)) {
            toast("新旧密码不能相同");
            return;
        }
        listener.todoTask(existPswStr, psdStr);
    }

    /**
     * 电话号码+验证码
     *
     */
    public static void setTelTask(BaseActivity activity, EditText phoneEditText, EditText codeEditText,
                                  EditText pswEditText, EditText otherPswEditText,
                                  int psdMinLength, SSSListener listener) {
        String phoneStr = trimmedText(phoneEditText);
        if ("".equals(phoneStr)) {
            toast(hintText(phoneEditText));
            return;
        }
        if (noSimplePhone11(phoneStr)) {
            toast("无效的手机号码");
            return;
        }
        String codeStr = trimmedText(codeEditText);
        if ("".equals(codeStr)) {
            toast(hintText(codeEditText));
            return;
        }
        String pswStr = trimmedText(pswEditText);
        if ("".equals(pswStr)) {
            toast(hintText(pswEditText));
            return;
        }
        if (pswStr.length() < psdMinLength) {
            toast("密码至少为" + psdMinLength + "位");
            return;
        }
        String otherPswStr = trimmedText(otherPswEditText);
        if (!pswStr.equals(otherPswStr)) {
            toast("两次输入的密码不一致");
            return;
        }
        // Checks run in field order: phone, code, password, confirmation. The callback gets the
        // phone, code and password, but not the confirmation.
        listener.todoTask(phoneStr, codeStr, pswStr);
    }

    /**
     * Counts alltime_ms down in interval_ms steps on a new thread and reports each step through a
     * Handler.
     */
    private static void setTimetask(int alltime_ms, int interval_ms, TimeTask task) {
        new Thread(new Runnable() {
            int time = alltime_ms;
            // The Handler is built in a field initializer, which runs on the thread calling
            // setTimetask, so handleMessage and task.process run on that thread's Looper rather
            // than on the worker.
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 0) {
                        // Reads the shared time field when the message is handled, not when it was
                        // sent.
                        task.process(time);
                    }
                }
            };

            @Override
            public void run() {
                // A negative start is clamped to 0, and a start of 0 skips the loop, so no tick is
                // sent at all.
                if (time < 0) {
                    time = 0;
                }
                while (time != 0) {
                    // An interrupt is swallowed and the loop keeps going, so interrupting the
                    // thread does not end the countdown.
                    try {
                        Thread.sleep(interval_ms);
                        // Clamping to 0 lets the loop end when alltime_ms is not a multiple of
                        // interval_ms: 2500 with 1000 steps sends 1500, 500 and then 0.
                        if ((time -= interval_ms) < 0) {
                            time = 0;
                        }
                        handler.sendEmptyMessage(0);
                    } catch (InterruptedException ignore) {
                    }
                }
            }
        }).start();
    }
}
