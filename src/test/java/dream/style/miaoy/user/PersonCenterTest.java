package dream.style.miaoy.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static dream.style.miaoy.TestBackend.text;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.main.MainActivity;
import dream.style.miaoy.user.com.ModifyUserInformationActivity;
import dream.style.miaoy.user.com.PersonalInfoActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The last tab shows the user's centre from the stand-in; from the avatar the user opens the
 * profile and changes nickname, sex and picture, and the centre shows the new profile.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonCenterTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("13900001104", "123456");
    }

    @Test
    public void centreShowsTheProfileWhichTheUserEdits() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View window = main.get().getWindow().getDecorView();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(window).contains("我的"), 10000));
        TestBackend.clickText(window, "我的");
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(window).contains("手机: 13900001104"), 10000));
        TestBackend.waitFor(() -> TestBackend.visibleTexts(window).containsAll(List.of("设置", "帮助中心")), 5000);
        List<String> texts = TestBackend.visibleTexts(window);
        assertTrue(texts.toString(), texts.containsAll(List.of("小郑", "ID:1104", "分享人: 13800000001", "设置", "帮助中心")));

        View centre = null;
        for (androidx.fragment.app.Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonCenterUpdateFragment) centre = f.getView();
        }
        centre.findViewById(R.id.iv_icon).performClick();
        Activity profile = TestBackend.startNext();
        assertEquals(PersonalInfoActivity.class, profile.getClass());
        assertTrue(TestBackend.waitFor(() -> "男".equals(text(profile, R.id.tv_sex)), 10000));

        profile.findViewById(R.id.ll_user_name).performClick();
        Activity nickname = TestBackend.startNext();
        assertEquals(ModifyUserInformationActivity.class, nickname.getClass());
        ((TextView) nickname.findViewById(R.id.et_nickname)).setText("郑小郑");
        nickname.findViewById(R.id.tv_save).performClick();
        assertTrue(TestBackend.waitFor(nickname::isFinishing, 10000));
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(TestBackend.waitFor(() -> "郑小郑".equals(text(profile, R.id.tv_name)), 10000));

        profile.findViewById(R.id.ll_user_sex).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) find(picker.getWindow().getDecorView(), NumberPicker.class)).setValue(2);
        TestBackend.clickText(picker.getWindow().getDecorView(), "确定");
        assertTrue(TestBackend.waitFor(() -> "女".equals(text(profile, R.id.tv_sex)), 10000));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        profile.findViewById(R.id.ll_avatar).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(profile.getCacheDir(), "me.png");
        try (InputStream in = new URL(TestBackend.start() + "/img/ffab40.png").openStream()) {
            Files.copy(in, photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(TestBackend.waitFor(() -> user().get("head_pic").getAsString().contains("/img/u"), 10000));

        // back on the centre, which reloads on resume
        main.pause().resume();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(window).contains("郑小郑"), 10000));
        assertEquals(2, user().get("sex").getAsInt());
    }

    private static JsonObject user() {
        try {
            return TestBackend.call("GET", "member/centerInfo").getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }


    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
