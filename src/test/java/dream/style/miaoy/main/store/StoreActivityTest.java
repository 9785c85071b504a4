package dream.style.miaoy.main.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dream.style.club.miaoy.ad.FrAdapter;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.bean.MerchantProductsBean;
import dream.style.miaoy.main.store.buyshow.BuyShowPictureActivity;
import dream.style.miaoy.main.store.classification_sort.StoreSearchSortActivity;
import dream.style.miaoy.main.store.classification_sort.StoreSearchSortFragment1;
import dream.style.miaoy.main.store.coupon.StoreCouponActivity;
import dream.style.miaoy.main.store.fragment.classification.StoreClassificationFragment;
import dream.style.miaoy.main.store.fragment.home.StoreActivityProductFragment;
import dream.style.miaoy.main.store.fragment.home.StoreHomeFragment1;
import dream.style.miaoy.main.store.fragment.home.StoreHomeFragment3;
import dream.style.miaoy.main.store.fragment.home.StoreHomeFragment4;
import dream.style.miaoy.main.store.fragment.product.StoreProductFragment;
import dream.style.miaoy.main.store.fragment.product.StoreProductFragment1;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A store opened as product detail, search and favourites open it (StoreActivity with its
 * merchant_id) shows its header, home sections and sorted goods; its activity page leads to the
 * store's coupons, one of which is taken; a buyer show opens with its pictures and takes a comment;
 * the goods tab sorts by sales, a category opens the store search, and the store's detail page
 * follows the store.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("13800000001", "123456");
    }

    @Test
    public void storeShowsItsPagesTakesACouponCommentsABuyerShowAndFollows() throws Exception {
        JsonObject info = TestBackend.call("GET", "merchant/info?merchant_id=2").getAsJsonObject();
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class).putExtra("merchant_id", 2)).setup().get();
        View root = store.getWindow().getDecorView();
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(root, info.get("attention_num").getAsInt() + "人关注") != null, 5000));
        assertTrue(TestBackend.visibleTexts(root).contains("生活优选店"));
        View home = TestBackend.fragment(store, StoreHomeFragment1.class).getView();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(home).containsAll(List.of("满299.00可用", "轻便跑步鞋", "无线充电器", "综合")), 5000));

        // activities: the store's seckill products and its coupons, all of them one tap away
        View activity = TestBackend.fragment(store, StoreHomeFragment3.class).getView();
        TestBackend.tap(TestBackend.fragment(store, StoreIndexFragment.class).getView().findViewById(R.id.layout_three));
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(activity, "生活优选店满299减40") != null, 5000));
        TestBackend.clickText(activity, "更多");
        Activity coupons = TestBackend.startNext();
        assertEquals(StoreCouponActivity.class, coupons.getClass());
        View list = coupons.findViewById(R.id.recyclerview);
        assertTrue(TestBackend.waitFor(() -> TestBackend.row((android.view.ViewGroup) list, "生活优选店满299减40") != null, 5000));
        TestBackend.clickText(TestBackend.row((android.view.ViewGroup) list, "生活优选店满299减40"), "立即抢劵");
        assertTrue(TestBackend.waitFor(() -> TestBackend.lastToast().equals("领取成功"), 5000));
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(TestBackend.row((android.view.ViewGroup) list, "生活优选店满299减40")).contains("立即使用"), 5000));

        // buyer shows: 阿强's canvas shoes, with a comment added
        View shows = TestBackend.fragment(store, StoreHomeFragment4.class).getView();
        TestBackend.tap(TestBackend.fragment(store, StoreIndexFragment.class).getView().findViewById(R.id.layout_four));
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(shows, "阿强") != null, 5000));
        TestBackend.clickText(shows, "阿强");
        BuyShowPictureActivity show = (BuyShowPictureActivity) TestBackend.startNext();
        View page = show.getWindow().getDecorView();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(page).containsAll(List.of("帆布鞋百搭，尺码正。", "1/2")), 5000));
        int comments = Integer.parseInt(text(show, R.id.tv_comment_total));
        TestBackend.tap(show.findViewById(R.id.tv_flag));
        ((TextView) show.findViewById(R.id.et_comment)).setText("同款已下单");
        TestBackend.tap(show.findViewById(R.id.tv_send2));
        assertTrue(TestBackend.waitFor(() -> text(show, R.id.tv_comment_total).equals(String.valueOf(comments + 1)), 5000));

        // all goods, by sales as the stand-in has them now
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : TestBackend.call("GET", "merchant/products?merchant_id=2&size=50").getAsJsonObject().getAsJsonArray("list")) {
            all.add(e.getAsJsonObject());
        }
        all.sort(Comparator.comparingInt((JsonObject p) -> p.get("sales").getAsInt()).reversed());
        List<String> bySales = new ArrayList<>();
        for (JsonObject p : all) bySales.add(p.get("product_name").getAsString());
        TestBackend.clickText(root, "全部商品");
        View goods = TestBackend.fragment(store, StoreProductFragment.class).getView();
        TestBackend.tap(goods.findViewById(R.id.layout_two));
        ViewPager sorts = goods.findViewById(R.id.viewpager);
        assertEquals(1, sorts.getCurrentItem());
        RecyclerView sales = ((FrAdapter) sorts.getAdapter()).getItem(1).getView().findViewById(R.id.recyclerview);
        assertTrue(TestBackend.waitFor(() -> bySales.equals(names(sales)), 5000));

        // categories: shoes, then the canvas shoes open the store's search within that category
        TestBackend.clickText(root, "分类");
        View cates = TestBackend.fragment(store, StoreClassificationFragment.class).getView();
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(cates, "帆布鞋") != null, 5000));
        TestBackend.clickText(cates, "帆布鞋");
        Activity search = TestBackend.startNext();
        assertEquals(StoreSearchSortActivity.class, search.getClass());
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(search.getWindow().getDecorView(), "休闲帆布鞋") != null, 5000));
        // home and digital picked, then pulled back down to shoes: the canvas shoes are still what opens
        ListView menu = cates.findViewById(R.id.lv_menu);
        View homeAndDigital = TestBackend.findText(menu, "家居数码");
        menu.performItemClick(homeAndDigital, menu.getPositionForView(homeAndDigital), 0);
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(cates, "充电器") != null, 5000));
        TestBackend.pullDown(cates.findViewById(R.id.refreshLayout));
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(cates, "帆布鞋") != null, 5000));
        TestBackend.clickText(cates, "帆布鞋");
        assertEquals(11, TestBackend.nextIntent(StoreSearchSortActivity.class).getIntExtra("cid", 0));
        // the last category has none after it: a pull up there ends, so a pull down still goes back
        View babyAndBeauty = TestBackend.findText(menu, "母婴美妆");
        menu.performItemClick(babyAndBeauty, menu.getPositionForView(babyAndBeauty), 0);
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(cates, "口红") != null, 5000));
        TestBackend.pullUp(cates.findViewById(R.id.refreshLayout));
        TestBackend.pullDown(cates.findViewById(R.id.refreshLayout));
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(cates, "充电器") != null, 5000));

        // the store's detail page follows and unfollows it; the header hears of it on the way back
        boolean followed = info.get("isLike").getAsInt() == 1;
        TestBackend.tap(store.findViewById(R.id.tv_store_name));
        Activity detail = TestBackend.startNext();
        assertEquals(StoreDetailActivity.class, detail.getClass());
        TestBackend.tap(detail.findViewById(R.id.like_layout));
        assertTrue(TestBackend.waitFor(() -> TestBackend.lastToast().equals(followed ? "已取消收藏" : "收藏成功"), 5000));
        assertEquals(followed ? 0 : 1, TestBackend.call("GET", "merchant/info?merchant_id=2").getAsJsonObject().get("isLike").getAsInt());
        assertEquals(followed ? "关注" : "已关注", text(detail, R.id.tv1));
        TestBackend.tap(detail.findViewById(R.id.ll_top_back));
        assertEquals(followed ? "关注" : "已关注", text(store, R.id.tv_1));
    }

    /**
     * The activity page's seckill product counts down the time left until its section ends, not
     * the section's whole length.
     */
    @Test
    public void aSeckillOnSaleNowCountsDownTheTimeLeft() throws Exception {
        // the store with a seckill section on sale at this hour
        int merchant = 2;
        JsonArray working = TestBackend.call("GET", "merchant/activity?merchant_id=2").getAsJsonObject().getAsJsonArray("working");
        if (working.size() == 0) {
            merchant = 1;
            working = TestBackend.call("GET", "merchant/activity?merchant_id=1").getAsJsonObject().getAsJsonArray("working");
        }
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class).putExtra("merchant_id", merchant)).setup().get();
        View index = TestBackend.fragment(store, StoreIndexFragment.class).getView();
        TestBackend.clickText(index, "活动");
        assertTrue(TestBackend.waitFor(() -> TestBackend.fragment(store, StoreActivityProductFragment.class) != null
                && !text(TestBackend.fragment(store, StoreActivityProductFragment.class).getView(), R.id.tvtime3).isEmpty(), 5000));
        View kill = TestBackend.fragment(store, StoreActivityProductFragment.class).getView();
        long end = 0;
        for (JsonElement e : working) {
            if (e.getAsJsonObject().get("name").getAsString().equals(text(kill, R.id.tv_product_name))) {
                end = e.getAsJsonObject().get("end_time").getAsLong();
            }
        }
        String[] shown = (text(kill, R.id.tvtime1) + text(kill, R.id.tvtime2) + text(kill, R.id.tvtime3)).split(":");
        long left = end - System.currentTimeMillis() / 1000;
        long seconds = Long.parseLong(shown[0]) * 3600 + Long.parseLong(shown[1]) * 60 + Long.parseLong(shown[2]);
        assertTrue("shows " + String.join(":", shown) + " with " + left + " s left", Math.abs(seconds - left) <= 60);
    }

    /**
     * Turned on its side, the store is built again from what it saved: its home and its goods tab
     * show the same merchant's goods as before.
     */
    @Test
    public void aStoreBuiltAgainShowsTheSameMerchantsGoods() throws Exception {
        ActivityController<StoreActivity> opened = Robolectric.buildActivity(StoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class).putExtra("merchant_id", 2)).setup();
        List<String> goods = List.of("轻便跑步鞋", "无线充电器");
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(TestBackend.fragment(opened.get(), StoreHomeFragment1.class).getView()).containsAll(goods), 5000));
        opened.recreate();
        StoreActivity store = opened.get();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(TestBackend.fragment(store, StoreHomeFragment1.class).getView()).containsAll(goods)
                && names(TestBackend.fragment(store, StoreProductFragment1.class).getView().findViewById(R.id.recyclerview)).containsAll(goods), 5000));
    }

    /**
     * The store's search, built again from what it saved, still lists its category and hears the
     * next search.
     */
    @Test
    public void aStoreSearchBuiltAgainKeepsItsCategoryAndHearsASearch() throws Exception {
        ActivityController<StoreSearchSortActivity> opened = Robolectric.buildActivity(StoreSearchSortActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreSearchSortActivity.class).putExtra("merchant_id", 2).putExtra("cid", 11)).setup();
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(opened.get().getWindow().getDecorView(), "休闲帆布鞋") != null, 5000));
        opened.recreate();
        StoreSearchSortActivity search = opened.get();
        View shown = TestBackend.fragment(search, StoreSearchSortFragment1.class).getView();
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(shown, "休闲帆布鞋") != null, 5000));
        EditText box = search.findViewById(R.id.ed_search);
        box.setText("跑步");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(shown, "休闲帆布鞋") == null, 5000));
    }

    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object p : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            out.add(((MerchantProductsBean.DataBean.ListBean) p).getProduct_name());
        }
        return out;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
