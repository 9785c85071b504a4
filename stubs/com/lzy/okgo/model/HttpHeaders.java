/* Stand-in for OkGo 3.x (com.lzy.okgo.model.HttpHeaders), written from this app's calls: the
 * per-request header map (request.getHeaders().put(..) / clear()). */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpHeaders {
    private final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    /** 同名头被替换; key 或 value 为 null 时忽略 */
    public void put(String key, String value) {
        if (key != null && value != null) headersMap.put(key, value);
    }

    public void clear() {
        headersMap.clear();
    }

    public Map<String, String> getHeadersMap() {
        return headersMap;
    }
}
