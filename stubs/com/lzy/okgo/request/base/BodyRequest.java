/* Stand-in for OkGo 3.x (com.lzy.okgo.request.base.BodyRequest), written from this app's calls: a
 * request with a body. The body is, in this order: the one given by upRequestBody/upJson (params then
 * go in the query string); a multipart form when isMultipart(true) or files were added; otherwise a
 * url-encoded form of the params. addUrlParams values always go in the query string. */
package com.lzy.okgo.request.base;

import com.lzy.okgo.model.HttpMethod;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    protected final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();
    protected boolean isMultipart = false;
    protected RequestBody requestBody;

    protected BodyRequest(String url, HttpMethod method) {
        super(url, method);
    }

    public R isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return (R) this;
    }

    public R params(String key, File file) {
        if (key != null && file != null) addFiles(key, Collections.singletonList(file));
        return (R) this;
    }

    public R addFileParams(String key, List<File> files) {
        if (key != null && files != null) addFiles(key, files);
        return (R) this;
    }

    private void addFiles(String key, List<File> files) {
        List<File> list = fileParamsMap.get(key);
        if (list == null) fileParamsMap.put(key, list = new ArrayList<>());
        for (File f : files) if (f != null) list.add(f);
    }

    public R upRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return (R) this;
    }

    public R upJson(String json) {
        this.requestBody = RequestBody.create(MEDIA_TYPE_JSON, json == null ? "" : json);
        return (R) this;
    }

    @Override
    protected okhttp3.Request generateRequest() {
        RequestBody body;
        okhttp3.HttpUrl httpUrl;
        if (requestBody != null) {
            body = requestBody;
            httpUrl = buildUrl(urlParamsMap, queryParamsMap);
        } else {
            body = isMultipart || !fileParamsMap.isEmpty() ? multipartBody() : formBody();
            httpUrl = buildUrl(queryParamsMap);
        }
        return newRequestBuilder(httpUrl).method(method.toString(), body).build();
    }

    private RequestBody formBody() {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, List<String>> e : urlParamsMap.entrySet()) {
            for (String v : e.getValue()) builder.add(e.getKey(), v);
        }
        return builder.build();
    }

    private RequestBody multipartBody() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        int parts = 0;
        for (Map.Entry<String, List<String>> e : urlParamsMap.entrySet()) {
            for (String v : e.getValue()) {
                builder.addFormDataPart(e.getKey(), v);
                parts++;
            }
        }
        for (Map.Entry<String, List<File>> e : fileParamsMap.entrySet()) {
            for (File f : e.getValue()) {
                String type = URLConnection.guessContentTypeFromName(f.getName());
                MediaType mediaType = type == null ? MEDIA_TYPE_STREAM : MediaType.parse(type);
                builder.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(mediaType, f));
                parts++;
            }
        }
        // multipart 至少要有一段, 什么都没有时发空表单
        return parts == 0 ? formBody() : builder.build();
    }
}
