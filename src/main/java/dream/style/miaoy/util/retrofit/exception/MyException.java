/*
 * Turns a failed network call's Throwable into one of the local ErrorCode values plus a localized
 * message from string resources. Both are stored in shared static fields and the code is returned.
 * Since errorCode and errorMsg are static, a reader always gets the result of the most recent
 * handleException call from any thread, not necessarily its own.
 */
package dream.style.miaoy.util.retrofit.exception;

import com.google.gson.JsonParseException;

import dream.style.miaoy.R;
import dream.style.miaoy.main.MyApp;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class MyException {

    public static int errorCode;
    public static String errorMsg="";

    public static int handleException(Throwable throwable){
        // throwable must not be null, because printStackTrace is called on it before any type
        // check.
        throwable.printStackTrace();

        // The first matching branch wins. For example, a SocketTimeoutException sets code 301 with
        // the connection_failed text, the same result as a ConnectException.
        if (throwable instanceof UnknownHostException){//无法解析主机异常（连接网络失败）
            errorMsg =string(R.string.unknown_host);
            errorCode = ErrorCode.UNKNOWN_HOST;
        }else if (throwable instanceof ConnectException){
            errorMsg =string(R.string.connection_failed);//网络连接异常
            errorCode = ErrorCode.CONNECTION_FAILED;
        }else if (throwable instanceof SocketTimeoutException){//主要是网络卡顿及连接超时
            errorMsg =string(R.string.connection_failed);//连接超时
            errorCode = ErrorCode.CONNECTION_FAILED;
        }else if (throwable instanceof HttpException){//调用失败
            errorMsg =string(R.string.server_error);
            errorCode = ErrorCode.SERVER_ERROR;
        }else if (throwable instanceof JsonParseException){//解析异常
            errorMsg =string(R.string.parse_error);
            errorCode = ErrorCode.PARSE_ERROR;
        }else if (throwable instanceof IllegalArgumentException){
            errorMsg =string(R.string.illegal_argument);
            errorCode = ErrorCode.ILLEGAL_ARGUMENT;
        }else {
            // Any other type, including other IOExceptions, falls back to SERVER_ERROR (302) with
            // the server_error text.
            errorMsg =string(R.string.server_error);
            errorCode = ErrorCode.SERVER_ERROR;
        }
        return errorCode;
    }

    private static String string(int res){
        // Needs the application context to be available, and the text follows the locale of the
        // current resources.
        return MyApp.getContext().getString(res);
    }


}
