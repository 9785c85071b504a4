package dream.style.miaoy;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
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
     * Each Robolectric sandbox (class loader) has its own app classes, so its own stand-in.
     */
    public static synchronized String start() throws IOException {
        if (server == null) server = ApiServer.start(0);
        System.setProperty("api.url", server.url());
        forgetEarlierTestsScreens();
        return System.getProperty("api.url");
    }

    private static Application testApp;

    /**
     * Robolectric never destroys the screens of a finished test, so they stay in the app's own
     * screen stack (AppManager) and on the app's event bus until collected; a new test starts with
     * that stack empty and a bus of its own, so earlier screens don't hear its events, with
     * ButterKnife's clicks taken again even if the last test ended right after one, and with the
     * app's preferences (SpGo) those of its own app, not those an earlier test's user left.
     */
    private static void forgetEarlierTestsScreens() {
        Application app;
        try {
            app = RuntimeEnvironment.getApplication();
        } catch (RuntimeException e) {
            return; // not under Robolectric
        }
        if (app == null || app == testApp) return;
        testApp = app;
        if (dream.style.club.miaoy.base.AppManager.getAppManager().getStack() != null) {
            dream.style.club.miaoy.base.AppManager.getAppManager().getStack().clear();
        }
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
            java.lang.reflect.Field prefs = SpGo.class.getDeclaredField("spGo");
            prefs.setAccessible(true);
            prefs.set(null, null);
            SpGo.initInApp(app);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
     * The texts the activity's window shows.
     */
    public static List<String> texts(Activity a) {
        return visibleTexts(a.getWindow().getDecorView());
    }

    /**
     * The text of the screen's TextView with the id.
     */
    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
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
     * The row of a list (a direct child of the RecyclerView or other group) that shows the text.
     */
    public static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (visibleTexts(child).stream().anyMatch(t -> t.contains(text))) return child;
        }
        return null;
    }

    /**
     * The content of the dialog fragment the activity shows last, or null.
     */
    public static View dialogView(androidx.fragment.app.FragmentActivity activity) {
        View found = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null
                    && ((androidx.fragment.app.DialogFragment) f).getDialog().isShowing()) {
                found = ((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        return found;
    }

    /**
     * Taps the clickable span of a TextView that covers the given text.
     */
    public static void clickSpan(TextView view, String text) {
        android.text.Spanned spanned = (android.text.Spanned) view.getText();
        int at = spanned.toString().indexOf(text);
        for (android.text.style.ClickableSpan span : spanned.getSpans(at, at + text.length(), android.text.style.ClickableSpan.class)) {
            span.onClick(view);
            return;
        }
        throw new AssertionError("no clickable span on " + text);
    }

    /**
     * Waits out the app's guard against double taps (FastClickUtils: 500 ms) before the next tap.
     */
    public static void tapPause() {
        settle(550);
    }

    /**
     * The root view of the dialog shown last (a Dialog or a DialogFragment's).
     */
    public static View dialogView() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d == null ? null : d.getWindow().getDecorView();
    }

    /**
     * A call to the backend as the logged-in user with form parameters ("a=1&b=2", or "" for
     * none); returns the whole answer (code, msg, data).
     */
    public static com.google.gson.JsonObject send(String method, String path, String form) throws IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(start() + "/api/v1/" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + SpGo.user().getAccessToken());
        if (!form.isEmpty()) {
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        try (java.io.InputStreamReader in = new java.io.InputStreamReader(c.getInputStream(), java.nio.charset.StandardCharsets.UTF_8)) {
            return com.google.gson.JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /**
     * Types a six-digit pay password on the keypad of the pay-password dialog shown last.
     */
    public static void typePayPassword(String digits) {
        if (!waitFor(() -> keypad() != null, 5000)) throw new AssertionError("no pay password keypad");
        for (char d : digits.toCharArray()) clickText(keypad(), String.valueOf(d));
    }

    private static View keypad() {
        List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (!shown.get(i).isShowing()) continue;
            ViewGroup pad = shown.get(i).getWindow().getDecorView().findViewById(R.id.gv_pass);
            if (pad != null && pad.getChildCount() == 12) return pad;
        }
        return null;
    }

    /**
     * A copy of one row of the backend's state (e.g. ("users", 1)), or null.
     */
    public static com.google.gson.JsonObject row(String table, int id) {
        return server.row(table, id);
    }

    /**
     * A cart line bought at once (as product detail's "buy now" adds it); answers its id.
     */
    public static String cartLine(int product, int num) throws IOException {
        return send("POST", "member/addCart", "product_id=" + product + "&cart_num=" + num + "&is_new=1")
                .getAsJsonObject("data").get("cart_id").getAsString();
    }

    /**
     * Orders these cart lines to the default address (confirm, then create); answers the master
     * order number of the unpaid order.
     */
    public static String order(String cartIds) throws IOException {
        com.google.gson.JsonObject q = call("GET", "order/confirm?cart_ids=" + cartIds).getAsJsonObject();
        return send("POST", "order/create", "cart_ids=" + cartIds + "&key=" + q.getAsJsonObject("order_info").get("key").getAsString()
                + "&address_id=" + q.getAsJsonObject("address_info").get("id").getAsInt())
                .getAsJsonObject("data").get("master_order_sn").getAsString();
    }

    /**
     * The first shown view whose text is the given text, or null.
     */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()).trim())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * Taps the shown text as a user would: the view itself or the nearest clickable view holding
     * it, after the app's 500 ms guard against fast clicks; false if no such text is shown.
     */
    public static boolean clickText(View root, String text) {
        View v = findText(root, text);
        if (v == null) return false;
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        tap(v);
        return true;
    }

    /**
     * The dialog fragment of this class that the activity shows, once it is shown.
     */
    public static <T extends androidx.fragment.app.DialogFragment> T dialog(androidx.fragment.app.FragmentActivity a, Class<T> c) {
        T[] found = (T[]) java.lang.reflect.Array.newInstance(c, 1);
        waitFor(() -> {
            for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (c.isInstance(f) && f.getView() != null) found[0] = c.cast(f);
            }
            return found[0] != null;
        }, 5000);
        return found[0];
    }

    /**
     * The activity the app asked Android to start last, checked against the expected class; null
     * when none was started.
     */
    public static Intent nextIntent(Class<? extends Activity> expected) {
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next.getComponent().getClassName() + " instead of " + expected.getName());
        }
        return next;
    }

    /**
     * The SMS code the stand-in last sent to the mobile, as its owner reads it on the phone.
     */
    public static String smsCode(String mobile) {
        return backend.TestAccess.smsCode(server, mobile);
    }

    /**
     * Lets the SMS code sent to the mobile run out, as if its minutes of validity had passed.
     */
    public static void expireSmsCode(String mobile) {
        backend.TestAccess.expireSmsCode(server, mobile);
    }

    /**
     * The picture code the stand-in last drew for the mobile, as the user reads it off the picture.
     */
    public static String captcha(String mobile) {
        return backend.TestAccess.captcha(server, mobile);
    }

    /**
     * The stand-in's state, for checking what a screen changed or publishing data a test needs.
     */
    public static com.google.gson.JsonObject state() {
        return backend.TestAccess.state(server);
    }

    /**
     * Asks for an SMS code as a user does: taps the screen's "get code" view, types the picture
     * code into the dialog that opens and confirms it; returns the code then sent to the mobile.
     */
    public static String requestSmsCode(androidx.fragment.app.FragmentActivity screen, View getCode, String mobile) {
        String before = smsCode(mobile);
        settle(600); // taps within half a second of the last one are dropped
        getCode.performClick();
        androidx.fragment.app.DialogFragment[] dialog = new androidx.fragment.app.DialogFragment[1];
        if (!waitFor(() -> (dialog[0] = codeDialog(screen)) != null, 5000)) throw new AssertionError("no code dialog");
        ((TextView) dialog[0].getView().findViewById(R.id.et_code)).setText(captcha(mobile));
        settle(600);
        dialog[0].getView().findViewById(R.id.tv_confirm).performClick();
        if (!waitFor(() -> smsCode(mobile) != null && !smsCode(mobile).equals(before), 5000)) throw new AssertionError("no SMS code");
        return smsCode(mobile);
    }

    private static androidx.fragment.app.DialogFragment codeDialog(androidx.fragment.app.FragmentActivity screen) {
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && f.getView() != null
                    && f.getView().findViewById(R.id.iv_code) != null) {
                return (androidx.fragment.app.DialogFragment) f;
            }
        }
        return null;
    }

    /**
     * Logs in and loads the profile the app keeps after a login (user id, nickname, avatar), the
     * way the app does it (SuperNet.updatePersonalCenterInfo from a screen).
     */
    public static void loginWithProfile(String mobile, String password) throws IOException {
        login(mobile, password);
        ActivityController<dream.style.club.miaoy.data.NetGoTest.Host> c = Robolectric.buildActivity(
                dream.style.club.miaoy.data.NetGoTest.Host.class).setup();
        dream.style.club.miaoy.base.BaseActivity host = c.get();
        String id = call("GET", "member/centerInfo").getAsJsonObject().get("id").getAsString();
        dream.style.club.miaoy.data.SuperNet.updatePersonalCenterInfo(host.net());
        waitFor(() -> id.equals(SpGo.user().getUserId()), 5000);
        c.pause().stop().destroy();
    }

    /**
     * The user grants the runtime permissions the screen asks for.
     */
    public static void grant(String... permissions) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /**
     * The texts of the dialogs and sheets shown over a screen (its visible fragments).
     */
    public static List<String> dialogTexts(Activity a) {
        List<String> out = new ArrayList<>();
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.isVisible()) out.addAll(visibleTexts(f.getView()));
        }
        return out;
    }

    /**
     * The view of the dialog or sheet shown last over a screen.
     */
    public static View dialogRoot(Activity a) {
        View last = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.isVisible()) last = f.getView();
        }
        return last;
    }

    /**
     * Taps the view as a user would: one that is shown and has a size, at least 0.6 s after the
     * last tap (the app's fast-click guard), and letting the main looper run after it, since
     * ButterKnife's click handlers take the next tap (in any later test too) only once it has.
     */
    public static boolean tap(View v) {
        settle(600);
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) throw new AssertionError("a user can't see to tap " + v);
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

    /**
     * Drags a finger down the refresh layout from its top, far enough to refresh, and lets go.
     */
    public static void pullDown(View layout) {
        drag(layout, 1, 1);
    }

    /**
     * Drags a finger up the refresh layout from its bottom, far enough to load more, and lets go.
     */
    public static void pullUp(View layout) {
        drag(layout, layout.getHeight() - 1, -1);
    }

    private static void drag(View layout, float from, int direction) {
        float x = layout.getWidth() / 2f;
        float far = 400 * layout.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (float d = 0; d <= far * 2; d += far / 4) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, from + direction * d, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, from + direction * far * 2, 0));
        settle(1500);
    }
}
