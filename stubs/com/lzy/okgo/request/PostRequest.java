/* Stand-in for OkGo 3.x (com.lzy.okgo.request.PostRequest), written from this app's calls: an HTTP
 * POST request (see BodyRequest for where params go). */
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.request.base.BodyRequest;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url, HttpMethod.POST);
    }
}
