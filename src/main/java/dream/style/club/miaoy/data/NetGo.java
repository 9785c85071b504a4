/*
 * Wraps OkGo HTTP calls for an Android screen. Each request method (get, post, put, del, file,
 * getl, postl) first checks connectivity through the weakly held activity. When offline it calls
 * the Listener's noNetwork then ending; otherwise it calls start, builds the request from a Param
 * and executes it with a NetBack callback that routes results to back, handle, error and ending.
 * String values under password-like keys pass through NetDo.toRSA before being attached.
 * Non-success codes go to handleOtherCode, which either sends the user to login or hands the
 * message to the Listener.
 */
package dream.style.club.miaoy.data;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetGo {
    /**
     * Gates every log call in this class, so with it false nothing is printed.
     */
    private static final boolean DEBUG = My.DEBUG;
    private static final String TAG = "NetGo";
    private static final boolean printErr = false;
    /**
     * Held weakly so a pending request does not keep the screen alive. Once it is collected,
     * isOnline gets null and every request is treated as offline.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Delegates to init, which can also re-point an existing instance at another activity later.
     */
    public NetGo(BaseActivity activity) {
        init(activity);
    }

    /**
     * Builds a query string without URL-encoding. For example base "/api" with {a=1,b=2} gives
     * "/api?a=1&b=2", in HashMap iteration order. Entries with a null key are skipped, and a null
     * value is appended as the text "null" by StringBuffer.
     */
    private static String url(String urlBase, Param param) {
        StringBuffer stringBuffer = new StringBuffer(urlBase);
        if (param != null) {
            Iterator iterator = param.params
                    .entrySet()
                    .iterator();
            stringBuffer.append("?");
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                if (key == null) {
                    log("参数Key为空！" + value);
                    continue;
                }

                stringBuffer.append(key);
                stringBuffer.append("=");
                stringBuffer.append(value);
                stringBuffer.append("&");
            }
            // drop the trailing "&" or a lone "?"
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        String resultUrl = stringBuffer.toString();
        return resultUrl;
    }

    /**
     * Media type for the JSON bodies built by body() for postl.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static String encode(byte[] data) {
        return NetDo.encode(data);
    }

    private boolean noOnline(Context activity) {
        return !isOnline(activity);
    }

    /**
     * Uses the held activity, so it returns false once that activity has been collected.
     */
    boolean isOnLine() {
        return isOnline(activityRef.get());
    }

    /**
     * Looks only at the active network, which must exist and be connected. A null context counts
     * as offline rather than throwing.
     */
    private boolean isOnline(Context context) {

        if (context == null) {
            log(" context == nulll");
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Unlike isOnline, scans every network the manager reports and returns true on the first one
     * in the CONNECTED state. The request methods here use isOnline instead.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] info = mgr.getAllNetworkInfo();
        for (int i = 0; i < info.length; i++) {
            if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Installs a default OkHttpClient into the shared OkGo instance; cancelAllRequests later
     * reaches that client's dispatcher.
     */
    public static void initInApp(Application app) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkGo.getInstance().init(app).setOkHttpClient(builder.build());
    }

    /**
     * Inverted check shared by all request methods; it logs before returning true so offline skips
     * show up in debug output.
     */
    private boolean noOnLine() {
        if (noOnline(activityRef.get())) {
            log("Net no Online!");
            return true;
        }
        return false;
    }

    /**
     * Replaces the weak reference and returns this so calls can be chained.
     */
    public NetGo init(BaseActivity activity) {
        this.activityRef = new WeakReference<>(activity);
        return this;
    }

    /**
     * Cancellation runs on a new thread, so this returns before the calls are cancelled. The
     * dispatcher's cancelAll covers both queued and running calls of that client.
     */
    public NetGo cancelAllRequests() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
            }
        }).start();
        return this;
    }

    /**
     * Multipart POST. If isMoreFiles is set, the single list under filesKey is sent and the
     * per-key fileParams map is ignored. Otherwise each non-null File in fileParams is attached
     * under its key. String params go through getNewValue first, so password-like keys are
     * encrypted.
     */
    public <T extends NullBean> void file(String url, Class<T> clazz, final Param param, final Listener call) {
        if (noOnLine()) {
            call.noNetwork();
            call.ending();
            return;
        }

        call.start();
        PostRequest<String> request = NetDo.postRequest(url)
                .isMultipart(true);

        if (param != null) {
            if (param.params != null) {
                Iterator iterator = param.params
                        .entrySet()
                        .iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    value = getNewValue(request.getMethod().toString(), key, value);
                    // The empty boolean array fills OkGo's varargs replace flag, leaving its
                    // default behaviour.
                    request.params(key, value, new boolean[0]);
                }
            }
            if (param.isMoreFiles) {
                String fileKey = param.filesKey;
                List<File> value = param.filesValue;
                My.test.printList(value);
                if (fileKey == null) {
                    log("参数Key为空！" + value);
                } else {
                    request.addFileParams(fileKey, value);
                    // The file list is logged only on success; a null fileKey means no files are
                    // attached at all.
                    logParams(request.getMethod().toString(), fileKey, value.toString());
                }
            } else if (param.fileParams != null) {
                Iterator iterator = param.fileParams
                        .entrySet()
                        .iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String key = (String) entry.getKey();
                    File value = (File) entry.getValue();
                    if (key == null) {
                        log("参数Key为空！" + value);
                    } else if (value == null) {
                        log("参数" + key + "的值为空！");
                        logParams(request.getMethod().toString(), key, "null");
                    } else {
                        request.params(key, value);
                        logParams(request.getMethod().toString(), key, value.toString());
                    }
                }
            }
        }

        // Success path: the bean's data goes to back, or its message when data is null. A
        // non-success code or message diverts to handleOtherCode and back is not called here.
        request.execute(new NetBack<T>(this.activityRef, clazz) {
            @Override
            protected void handleBean(T bean) {
                if (noSuccess(bean.getCode(), bean.getMsg())) {
                    handleOtherCode(bean, call);
                    return;
                }
                if ("ok".equals(bean.getMsg())) {
                }
                T t = bean;
                if (t.getData() != null) {
                    call.back(t.getData());
                } else {
                    call.back(t.getMsg());
                }
            }

            @Override
            protected void handleError(Response<String> response) {
                super.handleError(response);
                // Runs after NetBack's own error handling, so the Listener sees the error only
                // after the base class has processed it.
                call.error();
            }

            @Override
            protected void ending() {
                super.ending();
                call.ending();
            }
        });
    }

    /**
     * 40002 still delivers the data through back, as on success. 40003 only logs, so the Listener
     * gets neither back nor handle. 40001 opens login through My.config. 400 opens login only when
     * the message equals one fixed text and otherwise goes to handle. Any other code goes to
     * handle with the server message.
     */
    private <T extends NullBean> void handleOtherCode(T t, Listener listener) {
        int statucode = t.getCode();
        String str = t.getMsg();
        log("响应代码 :" + statucode + " ,错误信息: " + str);
        switch (statucode) {
            case 40002:
                log("// 需要绑定手机号");
                listener.back(t.getData());
                return;
            case 40003:
                log("// 需要刷新Token");
                return;
            case 40001:
                log("// 需要重新登录账号");
                My.config.gotoLogin(activityRef.get());
                return;
            case 400:
                //刷新令牌不存在
                if ("刷新令牌不存在".equals(str)) {
                    My.config.gotoLogin(activityRef.get());
                    return;
                }
                listener.handle(str);
                return;
            default:
                log("需要处理其他代码：" + statucode);
                listener.handle(str);
        }
    }

    /**
     * Stores the response message under the phone number through SpGo, so it can be read back for
     * that number.
     */
    private <T extends NullBean> void sendCodeHandle(String phone, T t) {
        String code = t.getMsg();
        log("打印验证码:{ " + code + "}");
        SpGo.common().setVerificationCode(phone, code);
    }

    /**
     * DELETE with string params only; list and file entries in Param are not sent. Listener calls
     * follow the same order as post.
     */
    public <T extends NullBean> void del(final String url, Class<T> clazz, Param param, final Listener call) {
        if (noOnLine()) {
            call.noNetwork();
            call.ending();
            return;
        }

        call.start();
        DeleteRequest<String> request = NetDo.delRequest(url);

        if (param != null) {
            if (param.params != null) {
                Iterator iterator = param.params
                        .entrySet()
                        .iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    value = getNewValue(request.getMethod().toString(), key, value);
                    request.params(key, value, new boolean[0]);
                }
            }
        }

        request.execute(new NetBack<T>(this.activityRef, clazz) {
            @Override
            protected void handleBean(T bean) {
                if (noSuccess(bean.getCode(), bean.getMsg())) {
                    handleOtherCode(bean, call);
                    return;
                }

                if ("ok".equals(bean.getMsg())) {
                }
                if (bean.getData() != null) {
                    call.back(bean.getData());
                } else {
                    call.back(bean.getMsg());
                }
            }

            @Override
            protected void handleError(Response<String> response) {
                super.handleError(response);
                call.error();
            }

            @Override
            protected void ending() {
                super.ending();
                call.ending();
            }
        });
    }

    /**
     * PUT built the same way as del: string params through getNewValue, same success and error
     * routing.
     */
    public <T extends NullBean> void put(final String url, Class<T> clazz, Param param, final Listener call) {
        if (noOnLine()) {
            call.noNetwork();
            call.ending();
            return;
        }

        call.start();
        PutRequest<String> request = NetDo.putRequest(url);

        if (param != null) {
            if (param.params != null) {
                Iterator iterator = param.params
                        .entrySet()
                        .iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    value = getNewValue(request.getMethod().toString(), key, value);
                    request.params(key, value, new boolean[0]);
                }
            }
        }

        request.execute(new NetBack<T>(this.activityRef, clazz) {
            @Override
            protected void handleBean(T bean) {
                if (noSuccess(bean.getCode(), bean.getMsg())) {
                    handleOtherCode(bean, call);
                    return;
                }

                if ("ok".equals(bean.getMsg())) {
                }
                if (bean.getData() != null) {
                    call.back(bean.getData());
                } else {
                    call.back(bean.getMsg());
                }
            }

            @Override
            protected void handleError(Response<String> response) {
                super.handleError(response);
                call.error();
            }

            @Override
            protected void ending() {
                super.ending();
                call.ending();
            }
        });
    }

    /**
     * Debug-only trace of each attached parameter; the value shown is the post-encryption one for
     * password keys.
     */
    private void logParams(String name, String key, String value) {
        log(name + ":检查传入参数:{" + key + " --> " + value + "}");
    }

    /**
     * Drops any message containing the anchor heartbeat path, so the frequent heartbeat calls do
     * not flood the log.
     */
    private static void log(String msg) {
        log(!(msg.contains("/anchor_heartbeat?")), msg);
    }

    /**
     * Prints at error level only when DEBUG is on and the flag is true.
     */
    private static void log(boolean noEmpty, String msg) {
        if (DEBUG && noEmpty) Log.e(TAG, msg);
    }

    /**
     * POST with string params as request params and list params added to the URL. Each list
     * becomes repeated query entries under its key. Entries with a null key or null list are
     * logged and skipped.
     */
    public <T extends NullBean> void post(final String url, Class<T> clazz, Param param, final Listener call) {
        if (noOnLine()) {
            call.noNetwork();
            call.ending();
            return;
        }

        call.start();
        PostRequest<String> request = NetDo.postRequest(url);

        if (param != null) {
            if (param.params != null) {
                Iterator iterator = param.params
                        .entrySet()
                        .iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    value = getNewValue(request.getMethod().toString(), key, value);
                    request.params(key, value, new boolean[0]);
                }
            }
            if (param.listParams != null) {
                Iterator iterator = param.listParams
                        .entrySet()
                        .iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String key = (String) entry.getKey();
                    List value = (List) entry.getValue();
                    if (key == null) {
                        log("参数Key为空！" + value);
                    } else if (value == null) {
                        log("参数" + key + "的值为空！");
                        logParams(request.getMethod().toString(), key, "null");
                    } else {
                        request.addUrlParams(key, value);
                        logParams(request.getMethod().toString(), key, value.toString());
                    }
                }
            }
        }

        // Set after all params are attached and only on this request's own headers, so other
        // requests keep their defaults.
        request.getHeaders().put("Content-Type", "application/json");

        request.execute(new NetBack<T>(this.activityRef, clazz) {
            @Override
            protected void handleBean(T bean) {
                if (noSuccess(bean.getCode(), bean.getMsg())) {
                    handleOtherCode(bean, call);
                    return;
                }

                if ("ok".equals(bean.getMsg())) {
                }
                if (bean.getData() != null) {
                    call.back(bean.getData());
                } else {
                    call.back(bean.getMsg());
                }
            }

            @Override
            protected void handleError(Response<String> response) {
                super.handleError(response);
                call.error();
            }

            @Override
            protected void ending() {
                super.ending();
                call.ending();
            }
        });
    }

    /**
     * Sends urlParam as a raw query string through url() and bodyParam as a JSON body. Unlike
     * post, there is no success-code check: whatever NetBack parsed goes straight to back.
     */
    public <T extends LiveBean> void postl(String url, Class<T> clazz, Param urlParam, Param bodyParam, final Listener listener) {
        if (noOnLine()) {
            listener.noNetwork();
            listener.ending();
            return;
        }

        listener.start();
        //请求开始
        String urlFull = url(url, urlParam);
        RequestBody body = body(bodyParam);

        log("url=" + urlFull);
        PostRequest<String> post = NetDo.postRequest(urlFull);
        // Clearing the headers removes anything already set on the request before the JSON body is
        // attached.
        post.getHeaders().clear();
        NetBack callback = new NetBack<T>(this.activityRef, clazz) {
            @Override
            protected void handleBean(T bean) {

                int code = bean.code;
                String msg = bean.message;

                // Passes NetBack's own bean field rather than the handleBean argument.
                listener.back(this.bean);
            }

            @Override
            protected void handleError(Response<String> response) {
                super.handleError(response);
                listener.error();
            }

            @Override
            protected void ending() {
                super.ending();
                listener.ending();
            }
        };
        post.upRequestBody(body).execute(callback);
    }

    /**
     * Only the params map of the Param reaches the body. List, file and multi-file entries are
     * ignored by toJson.
     */
    private RequestBody body(Param param) {
        String json = toJson(param);
        return RequestBody.create(JSON, json);
    }

    /**
     * A null Param yields "{}". For example {name=a} gives {"name":"a"}. Values stay strings, so
     * numbers are sent quoted. A null value makes JSONObject.put drop that key, and a null key is
     * logged and skipped.
     */
    public static String toJson(Param param) {
        JSONObject object = new JSONObject();
        if (param == null) return object.toString();
        if (param.params != null) {
            Iterator iterator = param.params
                    .entrySet()
                    .iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                if (key == null) {
                    log("参数Key为空！" + value);
                } else {
                    try {
                        object.put(key, value);
                    } catch (JSONException e) {
                        log("json err:" + e);
                    }
                }
            }
        }
        String json = object.toString();
        return json;
    }

    /**
     * GET whose result type is unbounded, so the parsed object goes to back with no code check.
     * Headers are cleared first, and values are attached as given, without getNewValue's
     * encryption.
     */
    public <T> void getl(String url, Class<T> clazz, Param param, final Listener listener) {
        if (noOnLine()) {
            listener.noNetwork();
            listener.ending();
            return;
        }

        listener.start();
        GetRequest<String> getRequest = NetDo.getRequest(url);
        getRequest.getHeaders().clear();

        if (param != null) {
            // Only the string params map is read; list and file entries are not sent.
            Iterator iterator = param.params
                    .entrySet()
                    .iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                if (key == null) {
                    log("参数Key为空！" + value);
                } else {
                    getRequest.params(key, value, new boolean[0]);
                    logParams(getRequest.getMethod().toString(), key, value);
                }
            }
        }

        NetBack callback = new NetBack<T>(this.activityRef, clazz) {
            @Override
            protected void handleBean(T bean) {
                listener.back(bean);
            }

            @Override
            protected void handleError(Response<String> response) {
                super.handleError(response);
                listener.error();
            }

            @Override
            protected void ending() {
                super.ending();
                listener.ending();
            }
        };

        getRequest.execute(callback);

    }

    /**
     * Standard GET with the same routing as post. For the verification-code endpoint it
     * additionally stores the returned message for the "mobile" parameter via sendCodeHandle.
     */
    public <T extends NullBean> void get(final String url, Class<T> clazz, final Param param, final Listener call) {
        if (noOnLine()) {
            call.noNetwork();
            call.ending();
            return;
        }

        call.start();
        GetRequest<String> request = NetDo.getRequest(url);

        if (param != null) {
            Iterator iterator = param.params
                    .entrySet()
                    .iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                value = getNewValue(request.getMethod().toString(), key, value);
                request.params(key, value, new boolean[0]);
            }
        }

        request.execute(new NetBack<T>(this.activityRef, clazz) {
            @Override
            protected void handleBean(T bean) {
                if (noSuccess(bean.getCode(), bean.getMsg())) {
                    handleOtherCode(bean, call);
                    return;
                }
                if ("ok".equals(bean.getMsg())) {
                }
                if (bean.getData() != null) {
                    // Checked only when data is non-null, so a send-code response without data
                    // skips storage and delivers the message instead.
                    if (url.equals(My.net.send)) {
                        String phone = param.params.get("mobile");
                        sendCodeHandle(phone, bean);
                    }
                    call.back(bean.getData());
                } else {
                    call.back(bean.getMsg());
                }
            }

            @Override
            protected void handleError(Response<String> response) {
                super.handleError(response);
                call.error();
            }

            @Override
            protected void ending() {
                super.ending();
                call.ending();
            }
        });
    }

    /**
     * Keys password, repassword, old_password and pay_password are replaced with NetDo.toRSA of
     * their value, for example ("password","abc") becomes toRSA("abc"). A null key is logged, and
     * the value is still returned and attached by the caller.
     */
    private String getNewValue(String name, String key, String value) {
        if (key == null) {
            log("参数Key为空！" + value);
        } else {
            if ("password".equals(key) || "repassword".equals(key) || "old_password".equals(key) || "pay_password".equals(key)) {
                value = NetDo.toRSA(value);
            }
            logParams(name, key, value);
        }
        return value;
    }

    /**
     * Does nothing once the activity has been collected.
     */
    public void finishAc() {
        if (activityRef.get() != null) {
            activityRef.get().finish();
        }
    }

    /**
     * Callback contract for the request methods. When offline it gets noNetwork then ending. When
     * online it gets start, then one of back, handle or error from the response, then ending. Only
     * back must be implemented; the other hooks just log by default.
     */
    public static abstract class Listener {
        public void start() {
        }

        public void error() {
            log("网络出现错误");
        }

        /**
         * Receives the server message for non-success codes that do not trigger login.
         */
        protected void handle(String error) {
            log("400提示错误：" + error);
        }

        protected void noNetwork() {
            log("暂无网络，请检查网络配置");
        }

        protected void ending() {
        }

        /**
         * Receives either the response data, its message, or the whole parsed bean, depending on
         * the request method.
         */
        public abstract void back(Object o);
    }

    /**
     * Parameter holder read by the request methods. params always exists after construction, while
     * fileParams and listParams are created on first use.
     */
    public static class Param {
        private HashMap<String, File> fileParams;
        private HashMap<String, String> params;
        private HashMap<String, List<String>> listParams;
        private String filesKey;
        private List<File> filesValue;
        /**
         * When true, file() sends filesValue under filesKey and ignores fileParams.
         */
        private boolean isMoreFiles;

        /**
         * Resets string, list and multi-file settings for reuse. It empties the caller's own list
         * passed to files(), since only the reference is stored. fileParams is left as is.
         */
        public Param clear() {
            if (params != null) params.clear();
            if (listParams != null) listParams.clear();
            filesKey = "";
            if (filesValue != null) filesValue.clear();
            isMoreFiles = false;
            return this;
        }

        public Param() {
            params = new HashMap();
        }

        /**
         * Same as the no-argument constructor plus one entry; the null check always passes here
         * because no field initialiser creates the map.
         */
        public Param(String key, String value) {
            if (params == null) {
                params = new HashMap();
            }
            params.put(key, value);
        }

        /**
         * A repeated key overwrites the earlier value.
         */
        public Param add(String key, String value) {
            params.put(key, value);
            return this;
        }

        /**
         * Lists are sent only by post, where each element becomes a URL parameter under the key.
         */
        public Param add(String key, List<String> temp) {
            if (listParams == null) {
                listParams = new HashMap();
            }
            listParams.put(key, temp);
            return this;
        }

        /**
         * Arrays.asList gives a fixed-size view backed by the array, so later changes to the array
         * show in the sent values.
         */
        public Param add(String key, String[] dataS) {
            List<String> list = Arrays.asList(dataS);
            return add(key, list);
        }

        /**
         * isMoreFiles is reset only when the map is first created, so a files() call made earlier
         * or later still takes precedence in file().
         */
        public Param add(String key, File value) {
            if (fileParams == null) {
                fileParams = new HashMap();
                isMoreFiles = false;
            }
            fileParams.put(key, value);
            return this;
        }

        /**
         * Switches file() to send this single list under one key.
         */
        public Param files(String key, List<File> value) {
            filesKey = key;
            filesValue = value;
            isMoreFiles = true;
            return this;
        }

        /**
         * Static factories, equivalent to the constructors, for inline building.
         */
        public static Param apply() {
            return new Param();
        }

        public static Param apply(String key, String value) {
            return new Param(key, value);
        }

        /**
         * String.valueOf turns null into the text "null", which is what gets sent.
         */
        public static Param apply(String key, Object value) {
            return new Param(key, String.valueOf(value));
        }

        /**
         * Serialises the object with Gson and stores the JSON text as an ordinary string param.
         */
        public Param bean(String key, Object obj) {
            Gson gson = new Gson();
            String json = gson.toJson(obj);
            return add(key, json);
        }

        /**
         * Same as bean but for a list, giving a JSON array string under the key.
         */
        public Param beans(String key, List<Object> obj) {
            Gson gson = new Gson();
            String json = gson.toJson(obj);
            return add(key, json);
        }
    }
}
