/* Stand-in for AllenVersionChecker's RequestVersionBuilder
 * (com.allenliu.versionchecklib.v2.builder), written from this app's calls:
 * requestVersion().setRequestUrl(url).request(listener) gives the DownloadBuilder. */
package com.allenliu.versionchecklib.v2.builder;

import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

/**
 * 版本请求的设置
 */
public class RequestVersionBuilder {

    private String requestUrl;

    public RequestVersionBuilder setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
        return this;
    }

    public DownloadBuilder request(RequestVersionListener listener) {
        return new DownloadBuilder(requestUrl, listener);
    }
}
