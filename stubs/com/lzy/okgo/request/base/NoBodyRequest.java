/* Stand-in for OkGo 3.x (com.lzy.okgo.request.base.NoBodyRequest), written from this app's calls: a
 * request without a body; all params go in the query string. */
package com.lzy.okgo.request.base;

import com.lzy.okgo.model.HttpMethod;

public abstract class NoBodyRequest<T, R extends NoBodyRequest> extends Request<T, R> {

    protected NoBodyRequest(String url, HttpMethod method) {
        super(url, method);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected okhttp3.Request generateRequest() {
        return newRequestBuilder(buildUrl(urlParamsMap, queryParamsMap))
                .method(method.toString(), null)
                .build();
    }
}
