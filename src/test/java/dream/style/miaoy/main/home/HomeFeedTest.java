package dream.style.miaoy.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import dream.style.club.miaoy.data.SpGo;
import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.login.HelloActivity;
import dream.style.miaoy.main.MainActivity;
import dream.style.miaoy.main.activity_zone.ActivityZoneActivity;
import dream.style.miaoy.main.classification.search.SearchActivity;
import dream.style.miaoy.main.goods.detail.GoodsDetailsActivity;
import dream.style.miaoy.main.seckill.SeckillGoodsActivity;
import dream.style.miaoy.main.live.LiveActivity;
import dream.style.miaoy.main.video.MiaoYVideoActivity;
import dream.style.miaoy.user.EChatActivity;
import dream.style.miaoy.user.msg.MessageCenterActivity;
import dream.style.miaoy.util.SPUtils;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

/**
 * The home tab of a logged-in user shows the feed the backend computed (activity zone,
 * rankings, live rooms, videos, friend-circle tip, the bell's unread count) and each block opens
 * its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("13800000001", "123456");
        SPUtils.put("is_agree", 1);
        // as an earlier start stored the system config
        SPUtils.put("is_show_customer_service", 1);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void homeFeedShowsTheBackendsBlocksAndEachOpensItsScreen() throws Exception {
        int unread = TestBackend.call("GET", "messages/typeList").getAsJsonObject().get("no_read").getAsInt();
        // 阿强's room is on air (a live test may have ended it; only the anchor's phone starts it),
        // under the title it has now
        JsonObject room = TestBackend.state().getAsJsonArray("live_rooms").get(0).getAsJsonObject();
        room.addProperty("status", 1);
        String title = room.get("title").getAsString();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = homeView(main);
        boolean fed = TestBackend.waitFor(() -> TestBackend.visibleTexts(home).containsAll(List.of(
                "轻便跑步鞋", "热卖榜", "新品榜", title, "口红试色合集", "有未读消息")), 8000);
        assertTrue(title + " in " + TestBackend.visibleTexts(home), fed);
        // a block's view that held another section, reused for the categories, shows their row
        RecyclerView blocks = home.findViewById(R.id.home_base_rv);
        int cate = -1;
        int other = -1;
        for (int i = 0; i < blocks.getChildCount(); i++) {
            View block = blocks.getChildAt(i);
            if (TestBackend.findText(block.findViewById(R.id.tf_tab), "美妆护肤") != null) cate = blocks.getChildAdapterPosition(block);
            else other = blocks.getChildAdapterPosition(block);
        }
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> feed = (RecyclerView.Adapter<RecyclerView.ViewHolder>) blocks.getAdapter();
        RecyclerView.ViewHolder reused = feed.createViewHolder(blocks, feed.getItemViewType(other));
        feed.bindViewHolder(reused, other);
        feed.bindViewHolder(reused, cate);
        assertEquals(View.VISIBLE, reused.itemView.findViewById(R.id.tf_tab).getVisibility());
        TextView badge = home.findViewById(R.id.notice_count);
        assertTrue(TestBackend.waitFor(() -> unread == 0 ? !badge.isShown() : badge.isShown() && String.valueOf(unread).contentEquals(badge.getText()), 5000));

        // the hot ranking: best sellers first, and the other rankings below
        String best = TestBackend.call("GET", "productList?sort=2&page=1&size=1").getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject().get("product_name").getAsString();
        TestBackend.clickText(home, "热卖榜");
        Intent hot = TestBackend.nextIntent(RankingActivity.class);
        assertEquals("hot", hot.getStringExtra("code"));
        View ranking = Robolectric.buildActivity(RankingActivity.class, hot).setup().get().getWindow().getDecorView();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(ranking).containsAll(List.of("热卖榜", best, "新品榜", "超值榜")), 5000));
        assertTrue(TestBackend.clickText(ranking, best));
        TestBackend.nextIntent(GoodsDetailsActivity.class);
        TestBackend.clickText(home, "美妆护肤");
        assertEquals(1, TestBackend.nextIntent(ActivityZoneActivity.class).getIntExtra("type_id", 0));
        TestBackend.tap(block(home, R.id.iv_icon2));
        assertEquals(7, TestBackend.nextIntent(ActivityZoneActivity.class).getIntExtra("type_id", 0));
        TestBackend.tap(block(home, R.id.iv_icon));
        TestBackend.nextIntent(SeckillGoodsActivity.class);
        TestBackend.clickText(home, "口红试色合集");
        TestBackend.nextIntent(MiaoYVideoActivity.class);
        TestBackend.clickText(home, title);
        assertEquals(1, TestBackend.nextIntent(LiveActivity.class).getIntExtra("room_id", -1));
        TestBackend.tap(home.findViewById(R.id.ll_search));
        TestBackend.nextIntent(SearchActivity.class);
        TestBackend.tap(home.findViewById(R.id.iv_notice));
        TestBackend.nextIntent(MessageCenterActivity.class);
        TestBackend.clickText(home, "保湿面霜 50g");
        assertEquals(1, TestBackend.nextIntent(GoodsDetailsActivity.class).getIntExtra("product_id", 0));

        // the service icon signs the member's data for the chat
        TestBackend.tap(home.findViewById(R.id.iv_service));
        assertTrue(TestBackend.waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000));
        assertTrue(TestBackend.nextIntent(EChatActivity.class).getStringExtra("metaData").contains("."));

        // the advert block opens its link in the web page
        TestBackend.tap(((ViewGroup) block(home, R.id.adv_rv)).getChildAt(0).findViewById(R.id.content_Ll));
        Intent web = TestBackend.nextIntent(WebActivity.class);
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals("https://m.example.com/promo", Shadows.shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void aPullDownAfterASectionWasHiddenDropsItsBlock() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = homeView(main);
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(home).contains("口红试色合集"), 8000));
        // the videos are taken off the home page (set in the stand-in, put back afterwards)
        JsonObject videos = null;
        for (com.google.gson.JsonElement e : TestBackend.state().getAsJsonObject("home").getAsJsonArray("plate_sorting")) {
            if ("video".equals(e.getAsJsonObject().get("code").getAsString())) videos = e.getAsJsonObject();
        }
        videos.addProperty("is_show", 0);
        try {
            TestBackend.pullDown(home.findViewById(R.id.smartRefreshLayout));
            assertTrue(TestBackend.waitFor(() -> !TestBackend.visibleTexts(home).contains("口红试色合集"), 5000));
        } finally {
            videos.addProperty("is_show", 1);
        }
    }

    @Test
    public void loggedOutHomeScansAndPagesTheChannelListToItsEnd() throws Exception {
        SpGo.user().clearAllData();
        int total = TestBackend.call("GET", "productChannelList?page=1").getAsJsonObject().get("total").getAsInt();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = homeView(main);
        RecyclerView recommended = home.findViewById(R.id.recommend_rv);
        assertTrue(TestBackend.waitFor(() -> recommended.getAdapter().getItemCount() == Math.min(10, total), 8000));
        // scrolled to the bottom, the next page is loaded, and the last page ends it
        NestedScrollView scroll = home.findViewById(R.id.scrollable);
        for (int i = 0; i < 3; i++) {
            scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
            // as the next frame would report the scroll
            ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
            TestBackend.settle(800);
        }
        assertEquals(total, recommended.getAdapter().getItemCount());

        TestBackend.tap(home.findViewById(R.id.iv_scan));
        TestBackend.nextIntent(CaptureActivity.class);
        TestBackend.tap(home.findViewById(R.id.iv_notice));
        TestBackend.nextIntent(HelloActivity.class);
    }

    private static View homeView(MainActivity main) {
        TestBackend.waitFor(() -> fragment(main) != null, 5000);
        return fragment(main).getView();
    }

    private static Fragment fragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeUpdate2Fragment && f.getView() != null) return f;
        }
        return null;
    }

    /**
     * The shown view of this id in the feed's blocks.
     */
    private static View block(View home, int id) {
        RecyclerView blocks = home.findViewById(R.id.home_base_rv);
        for (int i = 0; i < blocks.getChildCount(); i++) {
            View v = blocks.getChildAt(i).findViewById(id);
            if (v != null && v.getVisibility() == View.VISIBLE) return v;
        }
        throw new AssertionError("no block shows " + id);
    }
}
