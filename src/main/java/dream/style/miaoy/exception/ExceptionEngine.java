/*
 * Turns any Throwable from a request chain into an ApiException with a numeric code and a
 * user-facing message. It checks the error type in a fixed order: HTTP status errors, errors the
 * server reported in its response, JSON or parse failures, connection failures, then everything
 * else. Every branch prints the stack trace and returns a new ApiException that wraps the original
 * error.
 */
package dream.style.miaoy.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

/**
 * 对异常的支持
 * 1000 网络异常
 * 1001 解析异常
 * 1002 连接失败
 * 1003 服务器异常
 */
public class ExceptionEngine {


    //对应HTTP的状态码
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;


    /**
     * Never returns null; any type not matched earlier falls through to code 1000, so callers
     * always receive an ApiException.
     */
    public static ApiException handleException(Throwable e) {
        ApiException ex;
        e.printStackTrace();
        if (e instanceof HttpException) {             //HTTP错误
            HttpException httpException = (HttpException) e;
            ex = new ApiException(e, 1003);
            // Every status, listed or not, reaches the default label, so a 404 yields code 1003
            // with the message "[404]服务器异常".
            switch (httpException.code()) {
                case UNAUTHORIZED:
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                case GATEWAY_TIMEOUT:
                case INTERNAL_SERVER_ERROR:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                default:
                    ex.setErrorMessage("[" + httpException.code() + "]服务器异常");//均视为服务器错误
                    break;
            }
            return ex;
        } else if (e instanceof ServerException) {    //服务器返回的错误
            ServerException resultException = (ServerException) e;
            // Unlike the other branches, the code and message come from the ServerException
            // itself, so the status the response carried is passed on unchanged.
            ex = new ApiException(resultException, resultException.getCode());
            ex.setErrorMessage(resultException.getMsg());
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            //均视为解析错误
            ex = new ApiException(e, 1001);
            ex.setErrorMessage("解析错误");
            return ex;
        } else if (e instanceof ConnectException) {
            //均视为网络错误
            ex = new ApiException(e, 1002);
            ex.setErrorMessage("连接失败");
            return ex;
        } else {
            //未知错误
            ex = new ApiException(e, 1000);
            ex.setErrorMessage("[101]网络异常");
            ex.printStackTrace();
            return ex;
        }
    }


}
