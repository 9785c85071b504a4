/* Stand-in for OkGo 3.x (com.lzy.okgo.request.base.Request), written from this app's calls: the
 * common request builder (headers, params, addUrlParams, cacheKey/cacheMode) whose execute() sends
 * the request asynchronously through OkGo's OkHttpClient and reports to the callback on the main
 * thread: onStart, then onSuccess or onError, then onFinish. As in OkGo, HTTP 404 and 5xx count as
 * errors; any other answer is converted and passed to onSuccess. */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpMethod method;
    protected String cacheKey;
    protected CacheMode cacheMode = CacheMode.DEFAULT;
    protected final HttpHeaders headers = new HttpHeaders();
    /** params(..) 添加的参数: GET 放在查询串里, 其它方法放在请求体里 */
    protected final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    /** addUrlParams(..) 添加的参数: 总是放在查询串里, 同名可重复 */
    protected final LinkedHashMap<String, List<String>> queryParamsMap = new LinkedHashMap<>();

    protected Request(String url, HttpMethod method) {
        this.url = url;
        this.method = method;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** isReplace 缺省为 true: 同名参数被替换; 传 false 则追加 */
    public R params(String key, String value, boolean... isReplace) {
        putParam(key, value, isReplace.length == 0 || isReplace[0]);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, float value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, double value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, boolean value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    /** 每个值作为一个同名查询参数加到 URL 上 */
    public R addUrlParams(String key, List<String> values) {
        if (key != null && values != null) {
            List<String> list = queryParamsMap.get(key);
            if (list == null) queryParamsMap.put(key, list = new ArrayList<>());
            for (String v : values) if (v != null) list.add(v);
        }
        return (R) this;
    }

    private void putParam(String key, String value, boolean replace) {
        if (key == null || value == null) return;
        List<String> list = urlParamsMap.get(key);
        if (list == null) urlParamsMap.put(key, list = new ArrayList<>());
        if (replace) list.clear();
        list.add(value);
    }

    /** url 加上给定的查询参数 */
    protected HttpUrl buildUrl(Map<String, List<String>>... params) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) throw new IllegalArgumentException("unexpected url: " + url);
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map<String, List<String>> map : params) {
            for (Map.Entry<String, List<String>> e : map.entrySet()) {
                for (String v : e.getValue()) builder.addQueryParameter(e.getKey(), v);
            }
        }
        return builder.build();
    }

    protected okhttp3.Request.Builder newRequestBuilder(HttpUrl httpUrl) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(httpUrl);
        for (Map.Entry<String, String> e : headers.getHeadersMap().entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        return builder;
    }

    /** 生成 OkHttp 请求 */
    protected abstract okhttp3.Request generateRequest();

    /** 异步发送, 回调都在主线程 */
    public void execute(final Callback<T> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        Runnable send = new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
                okhttp3.Request request;
                try {
                    request = generateRequest();
                } catch (Throwable e) {
                    deliverError(callback, Response.<T>error(null, null, e));
                    return;
                }
                OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        deliverError(callback, Response.<T>error(call, null, e));
                    }

                    @Override
                    public void onResponse(Call call, okhttp3.Response response) {
                        int code = response.code();
                        if (code == 404 || code >= 500) {
                            response.close();
                            deliverError(callback, Response.<T>error(call, response,
                                    new IOException("network error! http response code is " + code)));
                            return;
                        }
                        T body;
                        try {
                            body = callback.convertResponse(response);
                        } catch (Throwable e) {
                            deliverError(callback, Response.<T>error(call, response, e));
                            return;
                        }
                        final Response<T> success = Response.success(body, call, response);
                        delivery.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(success);
                                callback.onFinish();
                            }
                        });
                    }
                });
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) send.run();
        else delivery.post(send);
    }

    private void deliverError(final Callback<T> callback, final Response<T> error) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
                callback.onFinish();
            }
        });
    }
}
