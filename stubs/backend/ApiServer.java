/*
 * Stand-in for the app's backend HTTP API, which can't be had here: a small server on the JDK's
 * com.sun.net.httpserver, listening on 127.0.0.1, whose in-memory state is seeded from
 * stubs/backend/seed.json. It answers the /api/v1/... endpoints the app calls by computing from that
 * state and the request (the bearer token picks the user). The app reaches it through the system
 * property api.url.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;

public final class ApiServer {
    private static final String API = "/api/v1/";
    private final HttpServer server;
    private final Map<String, Handler> routes = new HashMap<>();
    final JsonObject db;
    final Map<String, Integer> accessTokens = new HashMap<>();
    final Map<String, Integer> refreshTokens = new HashMap<>();
    /** Uploaded files by name, served back under /img/. */
    final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    /** SMS codes sent, by mobile: {code, expiry in epoch millis} (AccountApis makes and checks them). */
    final Map<String, String[]> smsCodes = new java.util.concurrent.ConcurrentHashMap<>();
    /** Picture codes (captcha) drawn, by mobile. */
    final Map<String, String> captchas = new java.util.concurrent.ConcurrentHashMap<>();
    private final PrivateKey privateKey;

    /**
     * One endpoint: computes the reply from the request and the state.
     */
    interface Handler {
        Object handle(Request req) throws Exception;
    }

    /**
     * A failed call: the envelope carries this code and message.
     */
    static final class Fail extends Exception {
        final int code;
        /** What the envelope carries as data, if anything (some failures answer an empty list). */
        final Object data;

        Fail(int code, String msg) {
            this(code, msg, null);
        }

        Fail(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    private ApiServer(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(resource("seed.json"), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(in).getAsJsonObject();
        }
        try {
            String key = new String(readAll(resource("rsa_private.key")), StandardCharsets.US_ASCII).trim();
            privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(key)));
        } catch (Exception e) {
            throw new IOException("private key", e);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::serve);
        Apis.register(this);
    }

    /**
     * Starts a server on the given port (0: any free port) of 127.0.0.1.
     */
    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer(port);
        s.server.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    private static InputStream resource(String name) throws IOException {
        InputStream in = ApiServer.class.getResourceAsStream(name);
        if (in == null) throw new IOException("missing backend/" + name);
        return in;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /**
     * Passwords arrive RSA-encrypted with the app's public key.
     */
    String decrypt(String rsa) throws Fail {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(rsa)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Fail(400, "密码格式错误");
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/img/")) {
                byte[] up = uploads.get(path.substring(5));
                send(ex, 200, up != null ? "application/octet-stream" : "image/png", up != null ? up : Images.png(path.substring(5)));
                return;
            }
            if (path.startsWith("/download/")) {
                byte[] file = AccountApis.download(this, path);
                send(ex, file != null ? 200 : 404, "application/vnd.android.package-archive", file != null ? file : new byte[0]);
                return;
            }
            Request req = new Request(this, ex);
            Handler h = path.startsWith(API) ? routes.get(ex.getRequestMethod() + " " + path.substring(API.length())) : null;
            if (h == null) {
                System.err.println("backend: no endpoint " + ex.getRequestMethod() + " " + path);
                send(ex, 404, "application/json", envelope(404, "接口不存在", null));
                return;
            }
            Object data;
            int code = 200;
            String msg = "ok";
            byte[] body;
            // one request at a time reads and changes the shared state (a screen's tabs ask at once)
            synchronized (this) {
                try {
                    data = h.handle(req);
                    if (data instanceof Message) {
                        msg = ((Message) data).text;
                        data = ((Message) data).data;
                    }
                } catch (Fail f) {
                    code = f.code;
                    msg = f.getMessage();
                    data = f.data;
                }
                body = envelope(code, msg, data);
            }
            send(ex, 200, "application/json", body);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", envelope(500, String.valueOf(e), null));
        }
    }

    /**
     * The envelope the app reads: NullBean reads code/msg/data, the Retrofit beans read status.
     */
    private byte[] envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("status", code);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        if (data != null) o.add("data", absolute(data instanceof JsonElement ? ((JsonElement) data).deepCopy() : new Gson().toJsonTree(data)));
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The seed's own links ("/img/...", "/download/...") are made absolute on this server.
     */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String v = e.getAsString();
            return v.startsWith("/img/") || v.startsWith("/download/") ? new com.google.gson.JsonPrimitive(url() + v) : e;
        }
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i)));
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(absolute(en.getValue()));
        }
        return e;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("application/json") ? "; charset=utf-8" : ""));
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * A reply whose envelope msg is not "ok".
     */
    static final class Message {
        final String text;
        final Object data;

        Message(String text, Object data) {
            this.text = text;
            this.data = data;
        }
    }

    /**
     * The parsed request: query, form (urlencoded or multipart) and JSON body params in one map.
     */
    static final class Request {
        final ApiServer server;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, java.util.List<String>> lists = new LinkedHashMap<>();
        final JsonObject body;
        final String token;

        Request(ApiServer server, HttpExchange ex) throws IOException {
            this.server = server;
            parseForm(ex.getRequestURI().getRawQuery());
            byte[] raw = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JsonObject json = null;
            if (type.startsWith("multipart/")) {
                parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9));
            } else if (raw.length > 0) {
                String text = new String(raw, StandardCharsets.UTF_8);
                if (text.trim().startsWith("{")) {
                    json = JsonParser.parseString(text).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                        if (e.getValue().isJsonPrimitive()) params.put(e.getKey(), e.getValue().getAsString());
                    }
                } else {
                    parseForm(text);
                }
            }
            body = json;
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = decode(i < 0 ? pair : pair.substring(0, i));
                String v = i < 0 ? "" : decode(pair.substring(i + 1));
                add(k, v);
            }
        }

        private void add(String k, String v) {
            if (k.endsWith("[]")) {
                lists.computeIfAbsent(k.substring(0, k.length() - 2), x -> new java.util.ArrayList<>()).add(v);
            } else {
                params.put(k, v);
            }
        }

        private void parseMultipart(byte[] raw, String boundary) {
            String text = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + boundary)) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = part.substring(0, head);
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                if (!m.find()) continue;
                String value = part.substring(head + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                if (headers.contains("filename=")) value = server.upload(value.getBytes(StandardCharsets.ISO_8859_1), headers);
                else value = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                add(m.group(1), value);
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }

        String get(String key) {
            return params.get(key);
        }

        String get(String key, String def) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? def : v;
        }

        int getInt(String key, int def) {
            try {
                return Integer.parseInt(get(key, String.valueOf(def)).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String require(String key) throws Fail {
            String v = params.get(key);
            if (v == null || v.trim().isEmpty()) throw new Fail(400, "缺少参数 " + key);
            return v.trim();
        }

        /**
         * The logged-in user, or null.
         */
        JsonObject user() {
            Integer id = token == null ? null : server.accessTokens.get(token);
            return id == null ? null : server.find("users", id);
        }

        /**
         * The logged-in user. Without a token the call is refused (401); with a token the server
         * no longer knows, the app is told to log in again (40001).
         */
        JsonObject login() throws Fail {
            JsonObject u = user();
            if (token == null || token.isEmpty()) throw new Fail(401, "请先登录");
            if (u == null) throw new Fail(40001, "登录已失效,请重新登录");
            return u;
        }
    }

    /**
     * Keeps an uploaded file and answers the link it is served back under.
     */
    String upload(byte[] data, String headers) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"[^\"]*?(\\.[A-Za-z0-9]+)?\"").matcher(headers);
        String name = "u" + (uploads.size() + 1) + (m.find() && m.group(1) != null ? m.group(1) : "");
        uploads.put(name, data);
        return "/img/" + name;
    }

    /**
     * The SMS code last sent to the mobile, as its owner reads it on the phone; null if none.
     */
    String smsCode(String mobile) {
        String[] sent = smsCodes.get(mobile);
        return sent == null ? null : sent[0];
    }

    /**
     * The picture code last drawn for the mobile, as the user reads it off the picture.
     */
    String captcha(String mobile) {
        return captchas.get(mobile);
    }

    /**
     * The one payment switch of this machine: off, every payment stays unpaid; only a test's own
     * call (PayTask.setPaidForTest) turns it on.
     */
    static boolean paid() {
        return Boolean.getBoolean("pay.paid");
    }

    JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    JsonObject find(String table, int id) {
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id") && o.get("id").getAsInt() == id) return o;
        }
        return null;
    }

    /**
     * A copy of one row of the state (null if none), for tests that check what a screen did; taken
     * between requests, as the handlers change the rows one request at a time.
     */
    public synchronized JsonObject row(String table, int id) {
        JsonObject o = find(table, id);
        return o == null ? null : o.deepCopy();
    }

    int nextId(String table) {
        int max = 0;
        for (JsonElement e : table(table)) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    /**
     * Runs the server until killed: java backend.ApiServer [port]
     */
    public static void main(String[] args) throws Exception {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.url());
    }
}
