/*
 * Integer codes used across the network layer. 200, 400 and the 4000x values are status numbers,
 * and 300–304 are assigned locally by MyException to classify failures.
 */
package dream.style.miaoy.util.retrofit.exception;

public class ErrorCode {

    public static final int CODE_OK=200;
    public static final int CODE_ERROR=400;

    /**
     * 去登陆
     */
    public static final int CODE_TO_LOGIN = 40001;
    /**
     * 绑定手机
     */
    public static final int CODE_BIND_MOBILE=40002;
    /**
     * token过期
     */
    public static final int CODE_TOKEN_EXPIRED=40003;

    /**
     * The constant UNKNOWN_HOST.
     * 网络异常常量
     */
    public static final int UNKNOWN_HOST = 300;
    /**
     * SocketTimeoutException is also mapped to CONNECTION_FAILED, so 301 covers both refused
     * connections and timeouts.
     */
    public static final int CONNECTION_FAILED = 301;
    public static final int SERVER_ERROR = 302;
    public static final int PARSE_ERROR = 303;
    public static final int ILLEGAL_ARGUMENT = 304;

}
