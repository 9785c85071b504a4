package dream.style.miaoy.user.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;

import dream.style.club.miaoy.com.My;
import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.login.ChangePwdBeforeGetCodeActivity;
import dream.style.miaoy.login.HelloActivity;
import dream.style.miaoy.main.MainActivity;
import dream.style.miaoy.user.ChangeAccountActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * From the centre's settings the user switches to another of the accounts linked to the login,
 * changes the phone number with codes for the old and the new number, and logs out; the centre
 * then asks for login.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @Test
    public void switchAccountThenLogOutAndTheCentreAsksForLogin() throws Exception {
        TestBackend.login("13900001101", "123456");
        Activity setting = openSettings();
        TestBackend.tap(setting.findViewById(R.id.ll3));
        Activity change = TestBackend.startNext();
        assertEquals(ChangeAccountActivity.class, change.getClass());
        View list = change.getWindow().getDecorView();
        boolean shown = TestBackend.waitFor(() -> TestBackend.visibleTexts(list).containsAll(
                java.util.List.of("EC110101", "EC110102", "EC110103")), 10000);
        assertTrue(TestBackend.visibleTexts(list).toString(), shown);
        TestBackend.clickText(list, "EC110103"); // switched off: not offered
        TestBackend.clickText(list, "EC110102");
        assertTrue(TestBackend.waitFor(() -> "EC110102".equals(loggedInAccount()), 10000));
        assertTrue(TestBackend.waitFor(() -> "切换成功".equals(ShadowToast.getTextOfLatestToast()), 10000));

        setting.findViewById(R.id.btn_main).performClick();
        assertTrue(TestBackend.clickText(TestBackend.dialogView(), "确定"));
        assertFalse(My.is.login());
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(main.getWindow().getDecorView()).contains("我的"), 10000));
        TestBackend.settle(1100);
        TestBackend.clickText(main.getWindow().getDecorView(), "我的");
        assertEquals(HelloActivity.class, TestBackend.startNext().getClass());
    }

    @Test
    public void changePhoneWithCodesForTheOldAndTheNewNumber() throws Exception {
        TestBackend.login("13900001105", "123456");
        Activity setting = openSettings();
        setting.findViewById(R.id.ll4).performClick();
        Activity manage = TestBackend.startNext();
        manage.findViewById(R.id.ll5).performClick();
        ChangePwdBeforeGetCodeActivity check = (ChangePwdBeforeGetCodeActivity) TestBackend.startNext();
        assertEquals("13900001105", ((TextView) check.findViewById(R.id.tv_phone)).getText().toString());
        String oldCode = TestBackend.requestSmsCode(check, check.findViewById(R.id.tv_get_code), "13900001105");
        ((TextView) check.findViewById(R.id.et_code)).setText(oldCode);
        check.findViewById(R.id.btn_main).performClick();
        assertTrue(TestBackend.waitFor(check::isFinishing, 10000));
        ChangePhoneActivity phone = (ChangePhoneActivity) TestBackend.startNext();

        ((TextView) phone.findViewById(R.id.et_phone)).setText("13900001195");
        String newCode = TestBackend.requestSmsCode(phone, phone.findViewById(R.id.tv_get_code), "13900001195");
        ((TextView) phone.findViewById(R.id.et_code)).setText(newCode);
        phone.findViewById(R.id.tv_submit).performClick();
        assertTrue(TestBackend.waitFor(phone::isFinishing, 10000));
        assertEquals("13900001195", TestBackend.call("GET", "member/centerInfo").getAsJsonObject().get("mobile").getAsString());
    }

    /**
     * The linked account the stand-in has marked as the one in use.
     */
    private static String loggedInAccount() {
        try {
            for (JsonElement e : TestBackend.call("GET", "accountList").getAsJsonArray()) {
                if (e.getAsJsonObject().get("is_login").getAsInt() == 1) return e.getAsJsonObject().get("user_code_dw").getAsString();
            }
            return null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The centre's tool list opens the settings (the centre loads the profile the settings use).
     */
    private static Activity openSettings() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View window = main.getWindow().getDecorView();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(window).contains("我的"), 10000));
        TestBackend.clickText(window, "我的");
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(window).contains("设置"), 10000));
        TestBackend.settle(600);
        TestBackend.clickText(window, "设置");
        Activity setting = TestBackend.startNext();
        assertEquals(SettingActivity.class, setting.getClass());
        return setting;
    }
}
