package dream.style.miaoy.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 金额输入过滤: 只能输入数字和一个小数点, 小数点后最多两位
 */
public class MoneyValueFilter implements InputFilter {

    /**
     * 小数点后的位数
     */
    private static final int DECIMAL_DIGITS = 2;

    private static final Pattern MONEY = Pattern.compile("^\\d*(\\.\\d{0," + DECIMAL_DIGITS + "})?$");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String head = dest.subSequence(0, dstart).toString();
        String tail = dest.subSequence(dend, dest.length()).toString();
        if (MONEY.matcher(head + source.subSequence(start, end) + tail).matches()) {
            return null;
        }
        // 整段不合格时逐个字符接受, 保留能构成合法金额的部分
        StringBuilder accepted = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (MONEY.matcher(head + accepted + c + tail).matches()) {
                accepted.append(c);
            }
        }
        return accepted.toString();
    }
}
