/*
 * OkGo string callback base that turns a JSON response into a bean of the class given at
 * construction and passes it to the subclass's handleBean. On success it checks the held activity,
 * logs the body (reindented for chosen URLs when PRINTF is on) and parses it with Gson. If that
 * parse fails it retries as NullBean for handleNullBean, then always calls handlerResponse. On
 * error it logs the URL and a hint for common HTTP codes before calling handleError, and onFinish
 * always ends in ending.
 */
package dream.style.club.miaoy.data;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

abstract class NetBack<T> extends StringCallback {

    private static final String TAG = "NetBack";
    private static final boolean DEBUG = My.DEBUG;
    private static final boolean PRINTF = My.debug.TEMPORARY_NET_OPEN;
    private static final String LS
            = System.getProperty("line.separator");
    /**
     * Shared by every instance; dog fills it and empties it again before its last log, so each
     * dump starts from an empty buffer.
     */
    private static final StringBuffer sb = new StringBuffer();
    private static final int TAB = 4;

    /**
     * The two-character sequence backslash-slash; msg swaps it for a plain slash so escaped
     * slashes in reindented JSON read as normal paths.
     */
    private static final CharSequence TARGET
            = new StringBuilder("\\/").toString();
    private static final CharSequence REPLACE
            = new StringBuilder("/").toString();

    /**
     * Held weakly so a pending request does not keep the screen alive; a cleared or closed
     * activity makes noAcRun return true.
     */
    private WeakReference<BaseActivity> w;
    private String body;
    private Class clazz;
    T bean;

    @SuppressWarnings("unchecked")
    NetBack(WeakReference w, Class<T> clazz) {
        this.w = w;
        this.clazz = clazz;
    }

    private NetBack() {
        // Blocks no-argument construction, leaving the two-argument constructor as the only way
        // in.
        throw new NullPointerException("ac == null");
    }

    /**
     * Activity是否可以接受网络处理,Activity关闭的时候关闭回调
     *
     * @return false:可以刷新,true:不可以刷新
     */
    private static boolean noActivity(Activity activity) {
        // A missing activity counts as closed, the same as a finishing one.
        if (activity == null) {
            NetBack.log("activity == null");
            return true;
        }
        boolean finish = activity.isFinishing();
        boolean destroy = false;
        // isDestroyed needs API 17; on older devices only isFinishing decides.
        if (Build.VERSION.SDK_INT >= 17)
            destroy = activity.isDestroyed();
        boolean b = finish | destroy;
        if (b) {
            String clsName = activity.getClass().getSimpleName();
            NetBack.log(clsName + "被关闭");
        }
        return b;
    }


    @Override
    public void onFinish() {
        // Only logs when the activity is gone; ending runs in every case.
        if (noAcRun()) {
            if (w.get() == null) {
                NetBack.log("Null: " + w);
            } else {
                NetBack.log("????:");
            }
        }
        ending();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Response<String> response) {
        String url = response.getRawCall().request().url().toString();
        // Returns early only when the reference has been cleared; a finishing but still-referenced
        // activity is logged and parsing goes on.
        if (noAcRun()) {
            if (w.get() == null) {
                NetBack.log("???????????????????????????: " + w);
                return;
            }
            NetBack.log("******** StringCallBack ？？？？？********");
        }

        NetBack.log("NetBack Success(" + url + ")");
        body = response.body();
        // With PRINTF on, only URLs that isPrintTags marks 0 are logged, reindented; all other
        // bodies are not logged. With it off, every raw body is logged.
        if (NetBack.PRINTF) {
            int printTag = isPrintTags(url);
            if (printTag == 0) {
                NetBack.dog(body);
            }
        } else {
            NetBack.log(body);
        }
        if (clazz != null) {
            try {
                // Unchecked cast from the Class-typed parse; handleBean runs only if Gson accepts
                // the body.
                bean = (T) getBean(clazz);
                handleBean(bean);
            } catch (JsonSyntaxException e) {
                NetBack.log("Gson类型转换异常:赋值失败,可能是一下原因：\n" +
                        "1，字段开始是Obj{}/Arr[] 后面变成了 Arr[]/Obj{}\n" +
                        "2，字段名称更改了\n" +
                        "3，其他因素");

                try {
                    // Second attempt with NullBean; if this fails too, neither bean hook is
                    // called, but handlerResponse still runs.
                    handleNullBean(getBean(NullBean.class));
                } catch (JsonSyntaxException err) {
                    NetBack.log("Json 转换异常");
                }
            }

        }
        handlerResponse(response);
        // Cleared after the first success, so a later onSuccess on the same callback skips
        // parsing.
        clazz = null;
    }

    /**
     * Returns 0 to print; for example "…/index?type=android" or any URL containing "liveRoom/"
     * gives 0, and null or anything else gives 1.
     */
    private int isPrintTags(String url) {
        if (url == null)
            return 1;
        if (url.endsWith("index?type=android"))
            return 0;
        if (url.contains("liveRoom/"))
            return 0;
        return 1;
    }

    /**
     * @param body 整个json文本
     */
    private static void dog(String body) {
        if (!DEBUG) return;
        body = body.trim();
        if (body.startsWith("{")) {
            body = msg(body, true);
        } else if (body.startsWith("[")) {
            body = msg(body, false);
        }
        // Lines are split on the platform separator and rejoined with "\n" in the shared buffer.
        String[] arr = body.split(LS);
        for (String i : arr) {
            sb.append(i).append("\n");
        }

        //每2000个字符输出一次,最后剩余的输出一次
        int len = sb.length();
        String tmp;
        int pre = 0;
        // Logs full 2000-character chunks, then the tail: length 4500 gives 0–2000, 2000–4000,
        // then 4000–4500. Length 4000 gives two chunks and an empty tail.
        for (int i = 0; i < len / 2000; i++) {
            tmp = sb.substring(pre, (i + 1) * 2000);
            NetBack.log(tmp);
            pre = (i + 1) * 2000;
        }
        tmp = sb.substring(pre);
        // Reset before the last log so the shared buffer is empty for the next call.
        sb.setLength(0);
        NetBack.log(tmp);
    }

    /**
     * @param body json文本
     * @param tag  true:json对象格式;false:json数组格式;
     * @return json格式
     */
    private static String msg(String body, boolean tag) {
        // Reindents with TAB (4) spaces; malformed JSON is logged and returned unchanged.
        try {
            if (tag) {
                JSONObject newObj = new JSONObject(body);
                return msg(newObj.toString(TAB));
            } else {
                JSONArray newObj = new JSONArray(body);
                return msg(newObj.toString(TAB));
            }
        } catch (JSONException e) {
            NetBack.log("" + e);
            return body;
        }
    }

    private static String msg(String str) {
        return str.replace(TARGET, REPLACE);
    }

    private void handleResponseBody(ResponseBody resBody) {
        // Reads the whole body into the source buffer; clone lets the string be read without
        // draining that buffer.
        BufferedSource source = resBody.source();
        try {
            source.request(Long.MAX_VALUE);
        } catch (IOException e) {
            NetBack.log("" + e.toString());
        }
        Buffer buffer = source.buffer();
        Charset UTF8 = Charset.forName("UTF8");
        MediaType contentType = resBody.contentType();
        // UTF-8 unless the content type names another charset.
        Charset charset = UTF8;
        if (contentType != null) {
            charset = contentType.charset(UTF8);
        }
        String bufferStr = buffer.clone().readString(charset);
        JsonObject jsonObject = (JsonObject) new JsonParser().parse(bufferStr);
        // Missing "status" leaves 0, which falls to default and logs nothing; 200 and 500 only
        // log.
        int status = 0;
        if (jsonObject.has("status")) {
            status = jsonObject.get("status").getAsInt();
        }

        switch (status) {
            case 200:
                NetBack.log("Success");
                break;
            case 500:
                NetBack.log("Error");
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(Response<String> response) {
        // Parent behaviour first, then URL logging, hints and handleError.
        super.onError(response);
        showError(response);
    }

    private boolean noAcRun() {
        if (noActivity(w.get()))
            return true;
        return false;
    }

    private void showError(Response<String> response) {
        int code = response.code();
        Call rawCall = response.getRawCall();
        okhttp3.Response raw = response.getRawResponse();
        // URL comes from the raw call, else from the raw response; with neither, only the code
        // hints are logged.
        if (rawCall != null) {
            NetBack.log("xxxxxxxx NetBack Error!(" +
                    rawCall.request().url().toString()
                    + ")");
            NetBack.log("err_meg:" + response.message());
            NetBack.log("err body:" + response.body());
        } else if (raw != null) {
            NetBack.log("xxxxxxxx NetBack Error!(" +
                    raw.request().url().toString()
                    + ")");
            NetBack.log("err_meg:" + response.message());
            NetBack.log("err body:" + response.body());
        }
        // Only 404, 301, 400 and 500 get hints; every code still reaches handleError.
        if (code == 404) {
            NetBack.log("错误代码:" + code + " 找不到这个接口\n"
                    + "1,该接口连接错了\n"
                    + "2,请求方式错误了\n"
                    + "3,请检查服务器是否正常运行\n"
                    + "4,暂未想到");
        } else if (code == 301) {
            NetBack.log("错误代码:" + code + " URL问题:\n"
                    + "1资源（网页等）被永久转移到其它UR\n"
                    + "2,暂未想到");

        } else if (code == 400) {
            NetBack.log("错误代码:" + code + " 请求方式错误\n"
                    + "1,请求方式错误\n"
                    + "2,暂未想到");
        } else if (code == 500) {
            NetBack.log("错误代码:" + code + " 服务器报错\n"
                    + "1,请检查服务器是否正常运行\n"
                    + "2,暂未想到");

        }
        handleError(response);
    }

    /**
     * Default shows a toast; subclasses override it to handle failures themselves.
     */
    protected void handleError(Response<String> response) {
        My.test.toast("Net Error~");
    }

    private static void log(String str) {
        // All logging goes through here at error level, and only when DEBUG is set.
        if (NetBack.DEBUG) Log.e(NetBack.TAG, str);
    }

    /**
     * This T is the method's own type parameter, separate from the class's T; it parses the stored
     * body.
     */
    private <T> T getBean(final Class<T> cls) {
        Gson gson = new Gson();
        return gson.fromJson(body, cls);
    }

    /**
     * 结束
     */
    protected void ending() {
    }

    /**
     * 处理javeBean
     */
    protected abstract void handleBean(final T bean);

    /**
     * Empty by default; called only when parsing into clazz fails and NullBean parsing succeeds.
     */
    protected void handleNullBean(final NullBean bean) {
    }

    /**
     * Empty by default; runs after any parsing in onSuccess, even when both parses failed.
     */
    protected void handlerResponse(Response<String> response) {
    }

    /**
     * @param status 错误code
     * @return false:请求成功; true:请求失败;
     */
    protected boolean noSuccess(int status, String message) {
        // True for any status other than 200; message is not consulted.
        return 200 != status;
    }
}
