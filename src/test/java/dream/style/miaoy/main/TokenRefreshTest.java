package dream.style.miaoy.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import dream.style.club.miaoy.data.SpGo;
import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.login.SmsLoginActivity;
import dream.style.miaoy.user.ChangeAccountActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Tokens: each start refreshes the saved login (the old access token is then refused with 40001);
 * a screen that meets 40001 sends the user to SMS login, after which the stand-in answers again.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {
    private static final String MOBILE = "13900001107";

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login(MOBILE, "123456");
    }

    @Test
    public void startRefreshesTheTokens() throws Exception {
        String access = SpGo.user().getAccessToken();
        String refresh = SpGo.user().getRefreshToken();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(LoadActivity.class, launcher).setup();
        assertTrue(TestBackend.waitFor(() -> !access.equals(SpGo.user().getAccessToken()), 10000));
        assertNotEquals(refresh, SpGo.user().getRefreshToken());
        assertEquals(MOBILE, TestBackend.call("GET", "member/centerInfo").getAsJsonObject().get("mobile").getAsString());
    }

    @Test
    public void expiredLoginOnAScreenLeadsToSmsLogin() throws Exception {
        SpGo.user().saveToken("test", "expired-access", "expired-refresh");
        TestBackend.settle(1100); // the login entries ignore a second call within a second
        Robolectric.buildActivity(ChangeAccountActivity.class).setup();
        assertTrue(TestBackend.waitFor(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .peekNextStartedActivity() != null, 10000));
        Activity login = TestBackend.startNext();
        assertEquals(SmsLoginActivity.class, login.getClass());
        ((TextView) login.findViewById(R.id.et_phone)).setText(MOBILE);
        String code = TestBackend.requestSmsCode((SmsLoginActivity) login, login.findViewById(R.id.tv_get_code), MOBILE);
        ((TextView) login.findViewById(R.id.et_code)).setText(code);
        login.findViewById(R.id.btn_main).performClick();
        assertTrue(TestBackend.waitFor(() -> !"expired-access".equals(SpGo.user().getAccessToken()), 10000));
        assertEquals(MOBILE, TestBackend.call("GET", "member/centerInfo").getAsJsonObject().get("mobile").getAsString());
    }
}
