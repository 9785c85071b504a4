/* Stand-in for OkGo 3.x (com.lzy.okgo.cache.CacheMode), written from this app's calls: the app only
 * uses DEFAULT, under which the request goes to the network and follows the HTTP cache rules of the
 * OkHttpClient's own Cache, if it has one. */
package com.lzy.okgo.cache;

public enum CacheMode {
    /** 按 HTTP 协议的缓存规则 (交给 OkHttp) */
    DEFAULT,
    /** 不使用缓存 */
    NO_CACHE
}
