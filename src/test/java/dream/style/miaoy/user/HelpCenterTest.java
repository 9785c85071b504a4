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
 * The help centre lists the stand-in's help categories; a category opens its sub-categories,
 * a sub-category its articles, and an article opens in the web page. Feedback (the personal
 * centre's 意见反馈) is sent with a type from the stand-in's labels.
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

    @Test
    public void feedbackNeedsATypeAndReachesTheStandIn() throws Exception {
        TestBackend.login("13800000001", "123456");
        int before = TestBackend.state().getAsJsonArray("feedbacks") == null ? 0 : TestBackend.state().getAsJsonArray("feedbacks").size();
        Activity feedback = Robolectric.buildActivity(dream.style.miaoy.user.com.CommonProblemActivity.class).setup().get();
        View types = feedback.findViewById(R.id.rv_type);
        ((TextView) feedback.findViewById(R.id.et_content)).setText("希望增加夜间模式");
        TestBackend.tap(feedback.findViewById(R.id.tv_submit));
        assertEquals(feedback.getString(R.string.user_please_choose_problem_type), TestBackend.lastToast());

        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(types).contains("功能建议"), 5000));
        // the type's switch on its row
        View row = TestBackend.findText(types, "功能建议");
        while (row.findViewById(R.id.v_stitch1) == null) row = (View) row.getParent();
        TestBackend.tap(row.findViewById(R.id.v_stitch1));
        TestBackend.tap(feedback.findViewById(R.id.tv_submit));
        assertTrue(TestBackend.waitFor(feedback::isFinishing, 5000));
        assertEquals(feedback.getString(R.string.user_feedback_success), TestBackend.lastToast());
        com.google.gson.JsonArray sent = TestBackend.state().getAsJsonArray("feedbacks");
        assertEquals(before + 1, sent.size());
        assertEquals("希望增加夜间模式", sent.get(sent.size() - 1).getAsJsonObject().get("content").getAsString());
        assertEquals(12, sent.get(sent.size() - 1).getAsJsonObject().get("type_id").getAsInt());
    }
}
