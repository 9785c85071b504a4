/* Stand-in for OkGo 3.x (com.lzy.okgo.model.HttpMethod), written from this app's calls:
 * request.getMethod().toString() gives the HTTP method name. */
package com.lzy.okgo.model;

public enum HttpMethod {
    GET, POST, PUT, DELETE
}
