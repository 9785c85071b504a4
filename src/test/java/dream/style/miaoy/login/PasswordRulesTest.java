package dream.style.miaoy.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules the account screens rest on: an SMS code that is wrong or has run out is refused with
 * the stand-in's message; the screens' own password checks; the old password must be right.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordRulesTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        SpGo.user().clearAllData();
    }

    @Test
    public void wrongOrExpiredCodeIsRefusedAndAFreshOneResetsThePassword() throws Exception {
        String mobile = "13900001103";
        Activity hello = Robolectric.buildActivity(HelloActivity.class).setup().get();
        TestBackend.settle(1100);
        hello.findViewById(R.id.tv_existing_account_login).performClick();
        Activity login = TestBackend.startNext();
        login.findViewById(R.id.tv_forget_password).performClick();
        ForgetPasswordActivity forget = (ForgetPasswordActivity) TestBackend.startNext();
        type(forget, R.id.et_phone, mobile);
        String code = TestBackend.requestSmsCode(forget, forget.findViewById(R.id.tv_get_code), mobile);

        type(forget, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        forget.findViewById(R.id.btn_main).performClick();
        assertToast("验证码错误");
        TestBackend.expireSmsCode(mobile);
        type(forget, R.id.et_code, code);
        forget.findViewById(R.id.btn_main).performClick();
        assertToast("验证码已过期,请重新获取");

        type(forget, R.id.et_code, TestBackend.requestSmsCode(forget, forget.findViewById(R.id.tv_get_code), mobile));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        forget.findViewById(R.id.btn_main).performClick();
        assertTrue(TestBackend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000));
        Activity reset = TestBackend.startNext();
        assertEquals(ReSetPswActivity.class, reset.getClass());
        type(reset, R.id.et_psw, "12345");
        type(reset, R.id.et_psw1, "12345");
        reset.findViewById(R.id.btn_main).performClick();
        assertToast("密码至少为6位");
        type(reset, R.id.et_psw, "newpass88");
        type(reset, R.id.et_psw1, "newpass89");
        reset.findViewById(R.id.btn_main).performClick();
        assertToast("两次输入的密码不一致");
        type(reset, R.id.et_psw1, "newpass88");
        reset.findViewById(R.id.btn_main).performClick();
        assertToast("修改成功");
        TestBackend.login(mobile, "newpass88");
        assertEquals(mobile, TestBackend.call("GET", "member/centerInfo").getAsJsonObject().get("mobile").getAsString());
    }

    @Test
    public void changingTheLoginPasswordNeedsTheRightOldOne() throws Exception {
        TestBackend.login("13900001102", "123456");
        Activity change = Robolectric.buildActivity(ChangeLoginPswActivity.class).setup().get();
        type(change, R.id.et_old_psw, "654321");
        type(change, R.id.et_new_psw, "654321");
        type(change, R.id.et_again_new_psw, "654321");
        change.findViewById(R.id.btn_main).performClick();
        assertToast("新旧密码不能相同");
        type(change, R.id.et_new_psw, "abcdef1");
        type(change, R.id.et_again_new_psw, "abcdef1");
        change.findViewById(R.id.btn_main).performClick();
        assertToast("原密码错误");
        type(change, R.id.et_old_psw, "123456");
        change.findViewById(R.id.btn_main).performClick();
        assertToast("密码修改成功");
        TestBackend.login("13900001102", "abcdef1");
    }

    private static void assertToast(String text) {
        assertTrue("toast " + text + ", saw " + ShadowToast.getTextOfLatestToast(),
                TestBackend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }
}
