package dream.style.miaoy.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J35: the help centre lists the stand-in's help categories; a category opens its sub-categories,
 * a sub-category its articles, and an article opens in the web page.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpCenterTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @Test
    public void categoriesLeadToAnArticle() {
        Activity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        View list = help.findViewById(R.id.help_rv);
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(list).equals(List.of("账户问题", "订单问题")), 10000));
        TestBackend.clickText(list, "账户问题");
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(list).equals(List.of("登录与注册", "密码与安全")), 10000));
        TestBackend.clickText(list, "登录与注册");
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(list).equals(List.of("收不到验证码怎么办", "如何注册账号")), 10000));
        TestBackend.clickText(list, "如何注册账号");
        Activity article = TestBackend.startNext();
        assertEquals(NormalWebViewActivity.class, article.getClass());
        assertEquals("如何注册账号", ((TextView) article.findViewById(R.id.tv_top_title)).getText().toString());
        WebView page = article.findViewById(R.id.webView);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("在登录页点击手机号注册"));
    }
}
