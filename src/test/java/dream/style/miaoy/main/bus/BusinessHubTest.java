package dream.style.miaoy.main.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static dream.style.miaoy.TestBackend.text;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;

import dream.style.club.miaoy.data.NetGoTest;
import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.main.bus.bankcardDetail.BankCardDetail2Activity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The business hub (hosted, as no tab holds it) opens the bank cards from its menu; its daily articles open by category and day, and an article shows its detail
 * with the reads counted by the stand-in; the account screen's popup opens the income and spending
 * details computed from the user's money records, which the title filters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class BusinessHubTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("13800001701", "123456");
    }

    @Test
    public void dailyArticlesByDayOpenTheirDetail() throws Exception {
        // as the hub's daily-information grid opens a category
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewcomerGettingActivity.class)
                .putExtra("id", "1").putExtra("image", "/img/ffcc80.png").putExtra("title", "新手入门");
        Activity articles = Robolectric.buildActivity(NewcomerGettingActivity.class, open).setup().get();
        RecyclerView days = articles.findViewById(R.id.rv);
        assertTrue(TestBackend.waitFor(() -> days.getChildCount() == 3, 5000));
        List<String> texts = TestBackend.visibleTexts(days);
        // today's headline with today's other article under it, then the earlier days
        assertEquals(List.of("如何开通你的小店", "分享商品赚取奖励"), texts.subList(texts.indexOf("如何开通你的小店"), texts.indexOf("如何开通你的小店") + 2));
        assertTrue(texts.toString(), texts.containsAll(List.of("团队奖励怎么算", "提现到银行卡")) && !texts.contains("社群运营入门"));

        int reads = read(days, "如何开通你的小店");
        assertEquals(reads + 1, read(days, "如何开通你的小店"));
        TestBackend.clickText(days, "分享商品赚取奖励");
        Activity other = TestBackend.startNext();
        assertTrue(TestBackend.waitFor(() -> "分享商品赚取奖励".equals(text(other, R.id.tv_title)), 5000));
    }

    @Test
    public void accountPopupOpensIncomeAndSpendingFilteredByTheTitle() throws Exception {
        // as the hub and the agent area open the account with the figures they show
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CurrencyPAccountActivity.class)
                .putExtra("balance", "800.00").putExtra("canWithDraw", "800.00")
                .putExtra("cannotWithDraw", "23.90").putExtra("earnings", "41.15");
        Activity account = Robolectric.buildActivity(CurrencyPAccountActivity.class, open).setup().get();
        assertEquals("23.90", text(account, R.id.tv_cannot_withdraw));
        account.findViewById(R.id.iv_top_right).performClick();
        TestBackend.clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "收支明细");
        Activity details = TestBackend.startNext();
        assertEquals(IncomeExpendDetailActivity.class, details.getClass());
        RecyclerView rows = details.findViewById(R.id.recyclerview);
        JsonArray all = TestBackend.call("GET", "log?type=p_all_detail&size=20").getAsJsonObject().getAsJsonArray("list");
        assertTrue(TestBackend.waitFor(() -> rows.getChildCount() == Math.min(all.size(), 20), 5000));
        List<String> texts = TestBackend.visibleTexts(rows);
        // newest first: remark, time, signed amount
        assertEquals(all.get(0).getAsJsonObject().get("remark").getAsString(), texts.get(0));
        assertTrue(texts.toString(), texts.containsAll(List.of("一级团队订单奖励", "+12.80", "余额支付订单", "-299.00")));

        details.findViewById(R.id.top_title_layout).performClick();
        TestBackend.settle(300);
        TestBackend.clickText(TestBackend.dialogView((androidx.fragment.app.FragmentActivity) details), "收入");
        assertEquals("收入", text(details, R.id.tv_top_title));
        // only the income is listed now
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(rows).contains("+12.80")
                && !TestBackend.visibleTexts(rows).contains("-299.00"), 5000));
    }

    @Test
    public void accountListsTheAgentsSpecialRewardsOnceLoaded() throws Exception {
        TestBackend.login("13800001713", "123456");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CurrencyPAccountActivity.class)
                .putExtra("balance", "256.00").putExtra("canWithDraw", "256.00")
                .putExtra("cannotWithDraw", "0.00").putExtra("earnings", "256.00");
        ActivityController<CurrencyPAccountActivity> opened = Robolectric.buildActivity(CurrencyPAccountActivity.class, open).setup();
        View account = opened.get().getWindow().getDecorView();
        // the first page, the purchaser rewards: the list, not the no-data view, once they came
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(account, "+86.00") != null, 5000));
        assertEquals(View.GONE, account.findViewById(R.id.nodata_layout).getVisibility());
        // turned on its side on the service-provider page, the account is built again with each
        // page's own rewards
        ((ViewPager) opened.get().findViewById(R.id.viewpager)).setCurrentItem(1);
        opened.recreate();
        View rebuilt = opened.get().getWindow().getDecorView();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(rebuilt).contains("服务商特别奖"), 5000));
    }

    @Test
    public void hubMenuOpensTheBankCards() {
        // the hub is in no tab: hosted as a fragment, its top-right menu is what it offers
        FragmentActivity host = Robolectric.buildActivity(NetGoTest.Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BusinessSchoolFragment()).commitNow();
        host.findViewById(R.id.ll_top_right_more).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(List.of("设置密码", "银行卡"), TestBackend.visibleTexts(menu));
        TestBackend.clickText(menu, "银行卡");
        Activity cards = TestBackend.startNext();
        assertEquals(BankCardDetail2Activity.class, cards.getClass());
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(cards.getWindow().getDecorView()).contains("6225********5678"), 5000));
    }

    /**
     * Opens the article from the list as a reader taps it; returns the reads it shows.
     */
    private static int read(RecyclerView days, String title) {
        TestBackend.clickText(days, title);
        Activity article = TestBackend.startNext();
        assertEquals(ArticleWebActivity.class, article.getClass());
        assertTrue(TestBackend.waitFor(() -> title.equals(text(article, R.id.tv_title)), 5000));
        assertEquals("商学院", text(article, R.id.tv_author));
        return Integer.parseInt(text(article, R.id.tv_view_count));
    }
}
