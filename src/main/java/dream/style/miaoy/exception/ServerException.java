package dream.style.miaoy.exception;

/**
 * 服务器返回的 status 不是 200 时抛出, 带着 status 和 msg
 */
public class ServerException extends RuntimeException {

    private final int code;
    private final String msg;

    public ServerException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
