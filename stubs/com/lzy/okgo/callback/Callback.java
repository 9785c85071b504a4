/* Stand-in for OkGo 3.x (com.lzy.okgo.callback.Callback), written from this app's calls: the hooks a
 * request calls, onStart/onSuccess/onError/onFinish on the main thread, convertResponse on the
 * OkHttp thread. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {
    /** 请求发出前 (主线程) */
    void onStart(Request<T, ? extends Request> request);

    /** 收到可用响应 (主线程) */
    void onSuccess(Response<T> response);

    /** 网络错误、404/5xx 或解析失败 (主线程) */
    void onError(Response<T> response);

    /** 成功或失败之后 (主线程) */
    void onFinish();

    /** 把 OkHttp 响应转换成 T (子线程) */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
