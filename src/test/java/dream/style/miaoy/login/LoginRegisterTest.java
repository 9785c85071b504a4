package dream.style.miaoy.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.TextView;

import dream.style.club.miaoy.data.SpGo;
import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.wxapi.WXEntryActivity;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * A new user registers from the welcome screen with an SMS code, then logs in with the new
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
        assertTrue(TestBackend.waitFor(() -> !register.findViewById(R.id.tv_get_code).isEnabled(), 5000));
        type(register, R.id.et_code, code);
        type(register, R.id.et_psw, "abc12345");
        type(register, R.id.et_psw1, "abc12345");
        register.findViewById(R.id.btn_main).performClick();
        assertTrue(TestBackend.waitFor(() -> "注册成功！".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(mobile, TestBackend.call("GET", "member/centerInfo").getAsJsonObject().get("mobile").getAsString());

        SpGo.user().clearAllData();
        Activity login = open(R.id.tv_existing_account_login);
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_psw, "abc12345");
        login.findViewById(R.id.btn_main).performClick();
        assertTrue(TestBackend.waitFor(() -> SpGo.user().getAccessToken().length() > 0, 10000));
        assertEquals(mobile, TestBackend.call("GET", "member/centerInfo").getAsJsonObject().get("mobile").getAsString());
    }

    /**
     * WeChat login: WeChat's auth answer reaches WXEntryActivity; an account WeChat doesn't know
     * yet binds a phone with an SMS code, and the next WeChat login goes straight in.
     */
    @Test
    public void weChatLoginBindsAPhoneThenLogsInDirectly() throws Exception {
        String mobile = "13900001191";
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);

        Activity bind = weChatLogin("auth-1191");
        assertEquals(BindPhoneActivity.class, bind.getClass());
        type(bind, R.id.et_phone, mobile);
        String code = TestBackend.requestSmsCode((BindPhoneActivity) bind, bind.findViewById(R.id.tv_get_code), mobile);
        type(bind, R.id.et_code, code);
        bind.findViewById(R.id.btn_main).performClick();
        assertTrue(TestBackend.waitFor(() -> SpGo.user().getAccessToken().length() > 0, 10000));
        assertEquals(mobile, TestBackend.call("GET", "member/centerInfo").getAsJsonObject().get("mobile").getAsString());

        SpGo.user().clearAllData();
        assertEquals(null, weChatLogin("auth-1191"));
        assertTrue(TestBackend.waitFor(() -> SpGo.user().getAccessToken().length() > 0, 10000));
        assertEquals(mobile, TestBackend.call("GET", "member/centerInfo").getAsJsonObject().get("mobile").getAsString());
    }

    /**
     * Taps WeChat login on the welcome screen, then answers as WeChat does once the user agrees:
     * the auth code goes to the app's WXEntryActivity. Returns the screen the app opens next.
     */
    private static Activity weChatLogin(String authCode) {
        Activity hello = Robolectric.buildActivity(HelloActivity.class).setup().get();
        hello.findViewById(R.id.ll_wechat_login).performClick();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = authCode;
        resp.state = "we_chat_login";
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = hello.getPackageName();
        answer.bundle = new Bundle();
        resp.toBundle(answer.bundle);
        answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();
        MMessageActV2.send(hello, answer);
        assertEquals(WXEntryActivity.class, TestBackend.startNext().getClass());
        TestBackend.waitFor(() -> SpGo.user().getAccessToken().length() > 0 || app.peekNextStartedActivity() != null, 10000);
        return TestBackend.startNext();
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
