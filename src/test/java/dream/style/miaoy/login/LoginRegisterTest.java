package dream.style.miaoy.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import dream.style.club.miaoy.data.SpGo;
import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J02: a new user registers from the welcome screen with an SMS code, then logs in with the new
 * password.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        SpGo.user().clearAllData();
    }

    @Test
    public void registerWithSmsCodeThenLogInWithTheNewPassword() throws Exception {
        String mobile = "13900001190";
        Activity register = open(R.id.tv_mobile_number_registration);
        assertEquals(RegisterActivity.class, register.getClass());
        type(register, R.id.et_phone, mobile);
        String code = TestBackend.requestSmsCode((RegisterActivity) register, register.findViewById(R.id.tv_get_code), mobile);
        type(register, R.id.et_code, code);
        type(register, R.id.et_psw, "abc12345");
        type(register, R.id.et_psw1, "abc12345");
        register.findViewById(R.id.btn_main).performClick();
        assertTrue(TestBackend.waitFor(() -> "注册成功！".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(mobile, TestBackend.call("GET", "member/centerInfo").getAsJsonObject().get("mobile").getAsString());

        SpGo.user().clearAllData();
        Activity login = open(R.id.tv_existing_account_login);
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_psw, "abc12345");
        login.findViewById(R.id.btn_main).performClick();
        assertTrue(TestBackend.waitFor(() -> SpGo.user().getAccessToken().length() > 0, 5000));
        assertEquals(mobile, TestBackend.call("GET", "member/centerInfo").getAsJsonObject().get("mobile").getAsString());
    }

    /**
     * Opens the welcome screen and taps one of its entries (taps within a second of the last are
     * dropped).
     */
    private static Activity open(int entry) {
        Activity hello = Robolectric.buildActivity(HelloActivity.class).setup().get();
        TestBackend.settle(1100);
        hello.findViewById(entry).performClick();
        return TestBackend.startNext();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }
}
