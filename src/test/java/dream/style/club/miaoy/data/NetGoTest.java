package dream.style.club.miaoy.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.miaoy.TestBackend;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * NetGo: how a request is built (query, bearer token, RSA-encoded passwords) and how the server's
 * result code is dispatched to the Listener.
 */
@RunWith(RobolectricTestRunner.class)
public class NetGoTest {
    private static HttpServer server;
    private static final Map<String, String> replies = new HashMap<>();
    private static final Map<String, String> seenQuery = new HashMap<>();
    private static final Map<String, String> seenAuth = new HashMap<>();

    /**
     * A screen to hang the requests on.
     */
    public static class Host extends BaseActivity {
        @Override
        protected int setLayoutId() {
            return 0;
        }

        @Override
        protected void initData(Bundle savedInstanceState) {
        }
    }

    private final List<String> events = new ArrayList<>();
    private final List<Object> backs = new ArrayList<>();
    private NetGo net;

    @BeforeClass
    public static void startServer() throws Exception {
        // My.net's URLs are fixed on first use in this JVM: point them at the backend stand-in
        TestBackend.start();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            seenQuery.put(path, ex.getRequestURI().getRawQuery());
            seenAuth.put(path, ex.getRequestHeaders().getFirst("Authorization"));
            String body = replies.get(path);
            byte[] b = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(body == null ? 500 : 200, b.length == 0 ? -1 : b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        SpGo.initInApp((android.app.Application) app);
        NetGo.initInApp((android.app.Application) app);
        SpGo.user().clearAllData();
        net = new NetGo(Robolectric.buildActivity(Host.class).setup().get());
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private final NetGo.Listener listener = new NetGo.Listener() {
        @Override
        public void start() {
            events.add("start");
        }

        @Override
        public void error() {
            events.add("error");
        }

        @Override
        protected void handle(String error) {
            events.add("handle:" + error);
        }

        @Override
        protected void noNetwork() {
            events.add("noNetwork");
        }

        @Override
        protected void ending() {
            events.add("ending");
        }

        @Override
        public void back(Object o) {
            events.add("back");
            backs.add(o);
        }
    };

    private void await() throws InterruptedException {
        for (int i = 0; i < 500 && !events.contains("ending"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("request never ended: " + events, events.contains("ending"));
    }

    @Test
    public void getSendsParamsTokenAndRsaPassword() throws Exception {
        SpGo.user().saveToken("test", "acc-1", "ref-1");
        replies.put("/echo", "{\"code\":200,\"msg\":\"done\"}");
        net.get(url("/echo"), NullBean.class, NetGo.Param.apply()
                .add("mobile", "13800000001").add("password", "123456"), listener);
        await();
        assertEquals("Bearer acc-1", seenAuth.get("/echo"));
        Map<String, String> q = new HashMap<>();
        for (String pair : seenQuery.get("/echo").split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        assertEquals("13800000001", q.get("mobile"));
        // the password travels RSA-encrypted with the server's public key
        String key = new String(Files.readAllBytes(Paths.get("stubs/backend/rsa_private.key")), StandardCharsets.US_ASCII).trim();
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(key))));
        assertEquals("123456", new String(cipher.doFinal(Base64.getDecoder().decode(q.get("password"))), StandardCharsets.UTF_8));
        // no data: the message is handed back
        assertEquals("[start, back, ending]", events.toString());
        assertEquals("done", backs.get(0));
    }

    @Test
    public void successWithDataHandsBackTheData() throws Exception {
        replies.put("/data", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"has_register\":1}}");
        net.get(url("/data"), IntBean.class, null, listener);
        await();
        assertEquals("[start, back, ending]", events.toString());
        assertEquals(1, ((IntBean.DataBean) backs.get(0)).getHas_register());
    }

    @Test
    public void bindPhoneCodeStillHandsBackTheData() throws Exception {
        replies.put("/bind", "{\"code\":40002,\"msg\":\"bind\",\"data\":{\"has_register\":0}}");
        net.post(url("/bind"), IntBean.class, null, listener);
        await();
        assertEquals("[start, back, ending]", events.toString());
        assertTrue(backs.get(0) instanceof IntBean.DataBean);
    }

    @Test
    public void otherCodesGoToHandleWithTheMessage() throws Exception {
        replies.put("/bad", "{\"code\":400,\"msg\":\"库存不足\"}");
        net.put(url("/bad"), NullBean.class, null, listener);
        await();
        assertEquals("[start, handle:库存不足, ending]", events.toString());
    }

    @Test
    public void expiredLoginLogsOutAndOpensLogin() throws Exception {
        for (String reply : new String[]{"{\"code\":40001,\"msg\":\"expired\"}", "{\"code\":400,\"msg\":\"刷新令牌不存在\"}"}) {
            events.clear();
            SpGo.user().saveToken("test", "acc", "ref");
            assertTrue(My.is.login());
            replies.put("/relogin", reply);
            net.get(url("/relogin"), NullBean.class, null, listener);
            await();
            assertEquals("[start, ending]", events.toString());
            assertFalse(My.is.login());
            Intent next = shadowOf((android.app.Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(next);
            assertEquals("dream.style.miaoy.login.HelloActivity", next.getComponent().getClassName());
        }
    }

    @Test
    public void httpErrorReportsError() throws Exception {
        replies.remove("/gone");
        net.del(url("/gone"), NullBean.class, null, listener);
        await();
        assertEquals("[start, error, ending]", events.toString());
    }

    @Test
    public void offlineReportsNoNetworkWithoutStarting() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        net.get(url("/echo"), NullBean.class, null, listener);
        assertEquals("[noNetwork, ending]", events.toString());
    }
}
