package dream.style.miaoy.util;

/**
 * 字符串工具
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * null、空串或只有空白时为 true; 字符串 "null" 也算空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * 为空时返回 "", 否则原样返回, 便于直接 setText
     */
    public static String isEmptyString(String str) {
        return isEmpty(str) ? "" : str;
    }
}
