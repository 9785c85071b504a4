/*
 * Unwraps a DataResponse: status 200 yields its data, and any other status throws a
 * ServerException with that status and message, which ExceptionEngine maps to an ApiException
 * keeping both.
 */
package dream.style.miaoy.func;

import dream.style.miaoy.bean.DataResponse;
import dream.style.miaoy.exception.ServerException;

import rx.functions.Func1;

/**
 * @description 服务器结果处理
 */
public class ServerResultFunc<T> implements Func1<DataResponse<T>, T> {

    @Override
    public T call(DataResponse<T> httpResult) {
        if (httpResult.getStatus() == 200) { // 设置统一的返回code码
            return httpResult.getData();
        } else {
            throw new ServerException(httpResult.getStatus(), httpResult.getMsg());
        }
    }
}
