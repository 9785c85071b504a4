package dream.style.miaoy;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.ApiServer;

import dream.style.club.miaoy.data.NetDo;
import dream.style.club.miaoy.data.SpGo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the tests and the start command share: the backend stand-in (started once per JVM on an
 * ephemeral port, with api.url pointing at it), and driving screens the way Android would.
 */
public final class TestBackend {
    private static ApiServer server;

    private TestBackend() {
    }

    /**
     * Starts the backend stand-in if needed; api.url must be set before the app first reads My.net.
     */
    public static synchronized String start() throws IOException {
        if (System.getProperty("api.url") == null) {
            server = ApiServer.start(0);
            System.setProperty("api.url", server.url());
        }
        return System.getProperty("api.url");
    }

    /**
     * Logs the user in through the backend's login endpoint and keeps the tokens as the app does.
     */
    public static void login(String mobile, String password) throws IOException {
        String body = "area_code=86&mobile=" + mobile + "&password="
                + java.net.URLEncoder.encode(NetDo.toRSA(password), "UTF-8");
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(start() + "/api/v1/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        try (java.io.InputStreamReader in = new java.io.InputStreamReader(c.getInputStream(), java.nio.charset.StandardCharsets.UTF_8)) {
            com.google.gson.JsonObject data = com.google.gson.JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data");
            SpGo.user().saveToken("test", data.get("access_token").getAsString(), data.get("refresh_token").getAsString());
        }
    }

    /**
     * A call to the backend as the logged-in user (for checking what a screen did); returns "data".
     */
    public static com.google.gson.JsonElement call(String method, String path) throws IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(start() + "/api/v1/" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + SpGo.user().getAccessToken());
        try (java.io.InputStreamReader in = new java.io.InputStreamReader(c.getInputStream(), java.nio.charset.StandardCharsets.UTF_8)) {
            return com.google.gson.JsonParser.parseReader(in).getAsJsonObject().get("data");
        }
    }

    /**
     * Runs the main looper (and its delayed tasks) until the condition holds or the time is up;
     * network replies arrive from other threads meanwhile.
     */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        while (System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        looper.idle();
        return condition.getAsBoolean();
    }

    /**
     * Lets pending work settle for a while.
     */
    public static void settle(long millis) {
        waitFor(() -> false, millis);
    }

    /**
     * Starts the activity that the app last asked Android to start, as Android would.
     */
    public static Activity startNext() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        // a system screen (the permission request) is not one of the app's activities
        while (next != null && next.getComponent() == null) next = Shadows.shadowOf(app).getNextStartedActivity();
        if (next == null) return null;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, next);
            return c.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The texts a user sees on the screen: every shown TextView with text, in layout order.
     */
    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /**
     * Draws the activity's window into a PNG file.
     */
    public static void screenshot(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The first shown view whose text is the given text, or null.
     */
    public static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()).trim())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * Taps the shown view with the given text (or its nearest clickable parent) as a user would;
     * false when there is none.
     */
    public static boolean clickText(View root, String text) {
        View v = findText(root, text);
        while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        return v != null && tap(v);
    }

    /**
     * Taps the view as a user would: at least 0.6 s after the last tap (the app's fast-click
     * guard), and letting the main looper run after it, since ButterKnife's click handlers take
     * the next tap (in any later test too) only once it has.
     */
    public static boolean tap(View v) {
        settle(600);
        boolean clicked = v.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return clicked;
    }

    /**
     * A fragment of the activity (dialogs included) of the given class, searched through child
     * fragments too; null while there is none.
     */
    public static <T extends androidx.fragment.app.Fragment> T fragment(androidx.fragment.app.FragmentActivity a, Class<T> cls) {
        return fragment(a.getSupportFragmentManager(), cls);
    }

    private static <T extends androidx.fragment.app.Fragment> T fragment(androidx.fragment.app.FragmentManager fm, Class<T> cls) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            T child = f.isAdded() ? fragment(f.getChildFragmentManager(), cls) : null;
            if (child != null) return child;
        }
        return null;
    }

    /**
     * The text of the app's last toast, or "".
     */
    public static String lastToast() {
        return String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens product detail as a product tile does (GoodsHelper), once its data has arrived.
     */
    public static dream.style.miaoy.main.goods.detail.GoodsDetailsActivity openProduct(int productId) {
        Activity host = Robolectric.buildActivity(dream.style.club.miaoy.data.NetGoTest.Host.class).setup().get();
        dream.style.miaoy.main.goods.detail.GoodsHelper.launch(host, productId);
        dream.style.miaoy.main.goods.detail.GoodsDetailsActivity detail = (dream.style.miaoy.main.goods.detail.GoodsDetailsActivity) startNext();
        waitFor(() -> detail.findViewById(dream.style.miaoy.R.id.tv_add_to_cart).isEnabled(), 8000);
        return detail;
    }
}
