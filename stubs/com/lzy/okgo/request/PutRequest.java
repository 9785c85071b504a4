/* Stand-in for OkGo 3.x (com.lzy.okgo.request.PutRequest), written from this app's calls: an HTTP
 * PUT request (see BodyRequest for where params go). */
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.request.base.BodyRequest;

public class PutRequest<T> extends BodyRequest<T, PutRequest<T>> {

    public PutRequest(String url) {
        super(url, HttpMethod.PUT);
    }
}
