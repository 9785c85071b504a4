package dream.style.miaoy.exception;

/**
 * 交给界面的统一异常: code 见 ExceptionEngine(1000~1003), 或服务器返回的 status
 */
public class ApiException extends Exception {

    private final int code;
    private String errorMessage;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String getMessage() {
        return errorMessage != null ? errorMessage : super.getMessage();
    }
}
