package dream.style.miaoy.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;

/**
 * 通用工具: 请求参数表、分页、链接判断、金额格式
 */
public class CommonUtils {

    private CommonUtils() {
    }

    /**
     * 新的请求参数表(字符串值)
     */
    public static HashMap<String, String> getRequestHashMap() {
        return new HashMap<>();
    }

    /**
     * 新的请求参数表(任意值)
     */
    public static HashMap<String, Object> getObjectRequestHashMap() {
        return new HashMap<>();
    }

    /**
     * 参数表里的 page 加一, 没有 page 时记为 2(第一页已加载)
     */
    public static void hashMapPageAddOne(HashMap<String, String> map) {
        map.put("page", String.valueOf(pageOf(map.get("page")) + 1));
    }

    /**
     * 参数表里的 page 加一, 值保持为 Integer
     */
    public static void hashObjectMapPageAddOne(HashMap<String, Object> map) {
        Object page = map.get("page");
        map.put("page", pageOf(page == null ? null : page.toString()) + 1);
    }

    private static int pageOf(String page) {
        try {
            return page == null ? 1 : Integer.parseInt(page.trim());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * 是否为 http/https 链接
     */
    public static boolean isHttpUrl(String url) {
        if (url == null) {
            return false;
        }
        String u = url.trim().toLowerCase();
        return u.startsWith("http://") || u.startsWith("https://");
    }

    /**
     * 保留两位小数, 例如 "10" -> "10.00"; 不是数字时原样返回
     */
    public static String saveTwoPoint(String money) {
        if (money == null || money.trim().length() == 0) {
            return "0.00";
        }
        try {
            return new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return money;
        }
    }
}
