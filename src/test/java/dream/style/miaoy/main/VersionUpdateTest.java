package dream.style.miaoy.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import dream.style.club.miaoy.com.My;
import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.dialog.OpenNotifyDialog;
import dream.style.miaoy.main.home.DownLoadDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Once the user has agreed to the terms on the first start, the app checks the stand-in's
 * version; a newer one is offered with its text and "update" downloads it from the stand-in and
 * hands it to the installer; the same version offers nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        // no notification permission: after the version check the app asks for it
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
    }

    @Test
    public void newerVersionIsOfferedAndDownloadedFromTheStandIn() throws Exception {
        JsonObject version = TestBackend.state().getAsJsonObject("version");
        JsonObject published = version.deepCopy();
        try {
            version.addProperty("level", My.config.appVersionCode + 1);
            version.addProperty("content", "新增帮助中心");
            MainActivity main = startAndAgree();
            assertTrue(TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DownLoadDialog, 10000));
            Dialog offer = ShadowDialog.getLatestDialog();
            assertTrue(TestBackend.visibleTexts(offer.getWindow().getDecorView()).contains("新增帮助中心"));
            offer.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
            assertTrue(TestBackend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null
                    && Intent.ACTION_VIEW.equals(shadowOf(main).peekNextStartedActivity().getAction()), 10000));
            Intent install = shadowOf(main).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            File apk = new File(install.getData().getPath());
            try (ZipFile zip = new ZipFile(apk)) {
                String info = new String(zip.getInputStream(zip.getEntry("assets/version.txt")).readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(info, info.startsWith("level=" + (My.config.appVersionCode + 1)));
            }
        } finally {
            for (String k : published.keySet()) version.add(k, published.get(k));
        }
    }

    @Test
    public void sameVersionOffersNothing() {
        assertEquals(My.config.appVersionCode, TestBackend.state().getAsJsonObject("version").get("level").getAsInt());
        MainActivity main = startAndAgree();
        // the app goes on to ask for notifications only when no update is offered
        assertTrue(TestBackend.waitFor(() -> find(main, OpenNotifyDialog.class) != null, 10000));
        assertFalse(ShadowDialog.getLatestDialog() instanceof DownLoadDialog);
    }

    /**
     * Starts the main screen as on the first start and agrees to the terms in its dialog.
     */
    private static MainActivity startAndAgree() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DialogFragment[] terms = new DialogFragment[1];
        assertTrue(TestBackend.waitFor(() -> (terms[0] = termsDialog(main)) != null, 10000));
        terms[0].getView().findViewById(R.id.tv_confirm).performClick();
        return main;
    }

    private static DialogFragment termsDialog(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null && f.getView().findViewById(R.id.tv_message) != null) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    private static Fragment find(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }
}
