/*
 * OkHttp interceptor that adds standard headers to every request, plus a bearer token when logged
 * in. It then reads the response body to log it and to check a JSON "status" field. A status of
 * 40001 while LoginHelper reports a login sends the user to SMS login. The response object is
 * returned to the caller unchanged on every path.
 */
package dream.style.miaoy.util.retrofit.interceptor;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.SpGo;
import dream.style.miaoy.login.LoginHelper;
import dream.style.miaoy.util.play.LogUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class RequestInterceptor implements Interceptor {
    private static final String TAG="RequestInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {

        // addHeader appends rather than replaces, so a header the request already carries would be
        // sent twice.
        Request.Builder mBuilder = chain.request().newBuilder();
        mBuilder.addHeader("Accept","*/*")
                .addHeader("Accept-Language",My.config.language)
                .addHeader("Content-Type","application/json");
        // The token is added only when My.is.login() is true. Requests made while logged out go
        // without Authorization.
        if (My.is.login()){
            mBuilder.addHeader("Authorization","Bearer "+ SpGo.user().getAccessToken());
        }

        Request mRequest = mBuilder.build();
        Response response = chain.proceed(mRequest);

        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        // Loading the whole body into the buffer and reading a clone leaves the original bytes
        // unread, so the Gson converter downstream still receives the full body.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        // UTF-8 is the default, replaced only when the Content-Type header names a charset.
        Charset charset= Charset.forName("UTF8");
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(charset);
        }
        String bodyString = buffer.clone().readString(charset);

        //解析后的接口数据
        LogUtils.d(TAG,"bodyString->" + bodyString);

        // A body that is not a JSON object (empty, an HTML error page, an array, a file) carries
        // no status, so it is handed on unchecked.
        JsonObject object;
        try {
            object = new JsonParser().parse(bodyString).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            return response;
        }
        // A missing status counts as 0, which never triggers the redirect.
        int status= object.has("status")? object.get("status").getAsInt() : 0;
        // 登录过期时跳转到短信登录
        if (status == 40001 && LoginHelper.isLogin()){
            LoginHelper.gotoSmsLogin();
        }
        return response;
    }
}
