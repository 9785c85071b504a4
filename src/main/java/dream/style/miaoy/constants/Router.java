/*
 * Route path strings for screens, each with two slash-led segments.
 */
package dream.style.miaoy.constants;

public class Router {
    //注册
    public static final String REGISTER_PHONE="/register/phone";
    //大图查看
    public static final String BIG_IMAGE="/home/image";
    //搜索
    public static final String MAIN_SEARCH="/main/search";
}
