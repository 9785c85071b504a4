package dream.style.miaoy.main.aftersale.aftermarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.login.SmsLoginActivity;
import dream.style.miaoy.user.com.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The agreement links open the rule page with their type; its text comes from the stand-in's
 * agreement of that type, or with no network from the copy that comes with the app.
 */
@RunWith(RobolectricTestRunner.class)
public class RuleActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @Test
    public void agreementLinksShowTheAgreementOfTheirType() {
        assertAgreements("欢迎使用本商城", "我们只为提供服务收集必要的信息");
    }

    @Test
    public void withNoNetworkTheAgreementsThatComeWithTheAppShow() {
        android.net.ConnectivityManager network = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        assertAgreements("注册和使用本应用即表示您同意遵守本协议", "仅用于下单、配送和售后");
    }

    /**
     * The settings' user agreement link and the SMS login's privacy link open the rule page of
     * their type, which shows these texts.
     */
    private static void assertAgreements(String user, String privacy) {
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.tv_user_rule).performClick();
        assertRule("用户协议", user);

        Activity login = Robolectric.buildActivity(SmsLoginActivity.class).setup().get();
        TestBackend.settle(600);
        login.findViewById(R.id.tv_yinsi_rule).performClick();
        assertRule("隐私政策", privacy);
    }

    private static void assertRule(String title, String text) {
        Activity rule = TestBackend.startNext();
        assertEquals(RuleActivity.class, rule.getClass());
        assertEquals(title, ((TextView) rule.findViewById(R.id.tv_top_title)).getText().toString());
        WebView page = rule.findViewById(R.id.web_view);
        assertTrue(TestBackend.waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null
                && shadowOf(page).getLastLoadDataWithBaseURL().data.contains(text), 10000));
    }
}
