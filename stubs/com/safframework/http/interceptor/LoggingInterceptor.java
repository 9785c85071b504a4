/* Stand-in for SAF's LoggingInterceptor (com.safframework.http.interceptor), written from this app's
 * calls: an OkHttp interceptor that, when loggable, writes each request (method, url, headers, text
 * body) and/or response (code, time, headers, text body) to the Android log under the tags the
 * builder sets. */
package com.safframework.http.interceptor;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class LoggingInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final long MAX_BODY = 64 * 1024;

    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!builder.loggable) return chain.proceed(request);

        String line = builder.hideVerticalLine ? "" : "│ ";
        if (builder.logRequest) {
            StringBuilder sb = new StringBuilder();
            sb.append(line).append(request.method()).append(' ').append(request.url()).append('\n');
            sb.append(line).append(request.headers().toString().replace("\n", "\n" + line));
            RequestBody body = request.body();
            if (body != null && isText(body.contentType()) && body.contentLength() <= MAX_BODY) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                sb.append('\n').append(line).append(buffer.readString(charset(body.contentType())));
            }
            Log.i(builder.requestTag, sb.toString());
        }

        long start = System.nanoTime();
        Response response = chain.proceed(request);
        if (builder.logResponse) {
            long tookMs = (System.nanoTime() - start) / 1000000L;
            StringBuilder sb = new StringBuilder();
            sb.append(line).append(response.code()).append(' ').append(response.message()).append(' ')
                    .append(response.request().url()).append(" (").append(tookMs).append("ms)\n");
            sb.append(line).append(response.headers().toString().replace("\n", "\n" + line));
            ResponseBody body = response.body();
            if (body != null && isText(body.contentType())) {
                sb.append('\n').append(line).append(response.peekBody(MAX_BODY).string());
            }
            Log.i(builder.responseTag, sb.toString());
        }
        return response;
    }

    private static boolean isText(MediaType type) {
        if (type == null) return false;
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded");
    }

    private static Charset charset(MediaType type) {
        return type == null ? UTF8 : type.charset(UTF8);
    }

    public static class Builder {
        private boolean loggable;
        private boolean logRequest;
        private boolean logResponse;
        private boolean hideVerticalLine;
        private String requestTag = "Request";
        private String responseTag = "Response";

        /** 是否输出日志 */
        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        /** 输出请求 */
        public Builder request() {
            logRequest = true;
            return this;
        }

        /** 输出响应 */
        public Builder response() {
            logResponse = true;
            return this;
        }

        public Builder requestTag(String tag) {
            requestTag = tag;
            return this;
        }

        public Builder responseTag(String tag) {
            responseTag = tag;
            return this;
        }

        /** 去掉每行前面的竖线 */
        public Builder hideVerticalLine() {
            hideVerticalLine = true;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
