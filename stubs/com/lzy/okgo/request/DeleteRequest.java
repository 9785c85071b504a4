/* Stand-in for OkGo 3.x (com.lzy.okgo.request.DeleteRequest), written from this app's calls: an HTTP
 * DELETE request (see BodyRequest for where params go). */
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.request.base.BodyRequest;

public class DeleteRequest<T> extends BodyRequest<T, DeleteRequest<T>> {

    public DeleteRequest(String url) {
        super(url, HttpMethod.DELETE);
    }
}
