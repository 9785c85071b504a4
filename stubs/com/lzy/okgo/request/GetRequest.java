/* Stand-in for OkGo 3.x (com.lzy.okgo.request.GetRequest), written from this app's calls: an HTTP
 * GET request (see NoBodyRequest for where params go). */
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.request.base.NoBodyRequest;

public class GetRequest<T> extends NoBodyRequest<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url, HttpMethod.GET);
    }
}
