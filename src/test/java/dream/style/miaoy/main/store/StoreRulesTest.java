package dream.style.miaoy.main.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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
import dream.style.miaoy.bean.MyProductCouponBean;
import dream.style.miaoy.main.store.buyshow.BuyShowCommonDialog;
import dream.style.miaoy.main.store.buyshow.BuyShowPictureActivity;
import dream.style.miaoy.main.store.buyshow.BuyShowVideoActivity;
import dream.style.miaoy.main.store.coupon.StoreCouponActivity;
import dream.style.miaoy.main.store.fragment.product.StoreProductFragment;
import dream.style.miaoy.main.video.MyJzvdStd2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The rules the store pages rest on: the store's goods sorted by price both ways and paged to the
 * last page; a buyer show is liked, unliked and commented (an empty comment refused) through the
 * same routes and rows as the reviews it is, and a video show plays.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreRulesTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("13800000001", "123456");
    }

    @Test
    public void goodsSortByPriceBothWaysAndPageToTheLastPage() throws Exception {
        List<JsonObject> all = products(1, 1, 50);
        StoreActivity store = open(1);
        TestBackend.clickText(store.getWindow().getDecorView(), "全部商品");
        View goods = TestBackend.fragment(store, StoreProductFragment.class).getView();
        // the price tab lists low to high; the arrow's first tap asks for the order the tab's icon
        // already shows, its second for high to low
        TestBackend.tap(goods.findViewById(R.id.layout_three));
        RecyclerView price = ((FrAdapter) ((ViewPager) goods.findViewById(R.id.viewpager)).getAdapter()).getItem(2).getView().findViewById(R.id.recyclerview);
        all.sort(Comparator.comparingDouble((JsonObject p) -> p.get("price").getAsDouble()));
        assertTrue(TestBackend.waitFor(() -> names(all).equals(names(price)), 5000));
        TestBackend.tap(goods.findViewById(R.id.iv_price));
        TestBackend.tap(goods.findViewById(R.id.iv_price));
        all.sort(Comparator.comparingDouble((JsonObject p) -> p.get("price").getAsDouble()).reversed());
        assertTrue(TestBackend.waitFor(() -> names(all).equals(names(price)), 5000));

        // pages of 4 hold every product once, the last one the rest, the one after it none
        Set<String> seen = new HashSet<>();
        for (int page = 1; page <= 3; page++) {
            List<JsonObject> got = products(1, page, 4);
            assertEquals(Math.max(0, Math.min(4, all.size() - (page - 1) * 4)), got.size());
            for (JsonObject p : got) assertTrue(seen.add(p.get("product_name").getAsString()));
        }
        assertEquals(all.size(), seen.size());
    }

    @Test
    public void aBuyerShowIsLikedUnlikedAndCommentedAsTheReviewItIs() throws Exception {
        // 阿强's show of the canvas shoes (review 1512), opened as the store's buyer-show list opens it
        ActivityController<BuyShowPictureActivity> opened = Robolectric.buildActivity(BuyShowPictureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BuyShowPictureActivity.class).putExtra("showId", 1512)).setup();
        TextView index = opened.get().findViewById(R.id.tv_index);
        assertTrue(TestBackend.waitFor(() -> index.getText().length() > 0, 5000));
        // turned on its side, the show is built again with its pictures
        String pages = index.getText().toString();
        opened.recreate();
        BuyShowPictureActivity show = opened.get();
        assertTrue(TestBackend.waitFor(() -> pages.equals(TestBackend.text(show, R.id.tv_index)), 5000));
        TextView likes = show.findViewById(R.id.tv_like_total);
        assertTrue(TestBackend.waitFor(() -> likes.getText().length() > 0, 5000));
        int before = Integer.parseInt(likes.getText().toString());
        TestBackend.tap(show.findViewById(R.id.iv_is_like));
        assertTrue(TestBackend.waitFor(() -> likes.getText().toString().equals(String.valueOf(before + 1)), 5000));
        JsonObject review = TestBackend.call("GET", "productCommentDetail?comment_id=1512").getAsJsonObject();
        assertEquals(1, review.get("has_like").getAsInt());
        assertEquals(before + 1, review.get("like_num").getAsInt());
        TestBackend.tap(show.findViewById(R.id.iv_is_like));
        assertTrue(TestBackend.waitFor(() -> likes.getText().toString().equals(String.valueOf(before)), 5000));
        assertEquals(0, TestBackend.call("GET", "productCommentDetail?comment_id=1512").getAsJsonObject().get("has_like").getAsInt());

        // an empty comment is refused with the stand-in's message; a comment shows first in the list
        TestBackend.tap(show.findViewById(R.id.tv_send1));
        assertTrue(TestBackend.waitFor(() -> TestBackend.lastToast().equals("请输入评论内容"), 5000));
        TextView comments = show.findViewById(R.id.tv_comment_total);
        int count = Integer.parseInt(comments.getText().toString());
        ((TextView) show.findViewById(R.id.et_comment)).setText("尺码偏大吗");
        TestBackend.tap(show.findViewById(R.id.tv_send1));
        assertTrue(TestBackend.waitFor(() -> comments.getText().toString().equals(String.valueOf(count + 1)), 5000));
        TestBackend.tap(show.findViewById(R.id.iv_common));
        BuyShowCommonDialog dialog = TestBackend.dialog(show, BuyShowCommonDialog.class);
        RecyclerView list = dialog.getView().findViewById(R.id.recyclerview);
        assertTrue(TestBackend.waitFor(() -> list.getChildCount() > 0
                && TestBackend.visibleTexts(list.getChildAt(0)).containsAll(List.of("小美", "尺码偏大吗")), 5000));
        assertTrue(TestBackend.visibleTexts(dialog.getView()).contains((count + 1) + "条评论"));
        // the review's own reply list has it too
        boolean replied = false;
        for (JsonElement e : TestBackend.call("GET", "productReviewList?comment_id=1512").getAsJsonObject().getAsJsonArray("list")) {
            replied |= "尺码偏大吗".equals(e.getAsJsonObject().get("comment").getAsString());
        }
        assertTrue(replied);

        // a video show (新用户's serum, review 1511) plays its video
        String video = null;
        for (JsonElement e : TestBackend.call("GET", "merchant/buyerShowList?merchant_id=1&size=50").getAsJsonObject().getAsJsonArray("list")) {
            if (e.getAsJsonObject().get("id").getAsInt() == 1511) video = e.getAsJsonObject().get("video").getAsString();
        }
        assertTrue(video.endsWith("/img/buyshow_1511.mp4"));
        Activity player = Robolectric.buildActivity(BuyShowVideoActivity.class, new Intent(RuntimeEnvironment.getApplication(), BuyShowVideoActivity.class)
                .putExtra("video", video).putExtra("image", "").putExtra("title", "精华很好推开")).setup().get();
        assertEquals(video, ((MyJzvdStd2) player.findViewById(R.id.mp_video)).jzDataSource.getCurrentUrl());
    }

    @Test
    public void storeCouponsShowEachCouponOnceAfterTheSecondPage() throws Exception {
        // the beauty store puts out ten more coupons, so its list of coupons runs to a second page
        JsonArray templates = TestBackend.state().getAsJsonArray("coupon_templates");
        List<JsonObject> added = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("id", 9900 + i);
            t.addProperty("merchant_id", 1);
            t.addProperty("name", "美妆旗舰店满" + (100 + i) + "减" + i);
            t.addProperty("money", i + ".00");
            t.addProperty("full", (100 + i) + ".00");
            t.addProperty("start_time", "2025-01-01 00:00:00");
            t.addProperty("end_time", "2099-12-31 23:59:59");
            t.add("product_ids", new JsonArray());
            templates.add(t);
            added.add(t);
        }
        try {
            List<String> all = new ArrayList<>();
            for (JsonElement e : TestBackend.call("GET", "merchant/coupons?merchant_id=1&page=1&size=50").getAsJsonArray()) {
                all.add(e.getAsJsonObject().get("name").getAsString());
            }
            Activity coupons = Robolectric.buildActivity(StoreCouponActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), StoreCouponActivity.class).putExtra("merchant_id", 1)).setup().get();
            RecyclerView list = coupons.findViewById(R.id.recyclerview);
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
            assertTrue(TestBackend.waitFor(() -> adapter.getData().size() == 10, 5000));
            // swiping up to the end of the list loads the second page
            list.scrollBy(0, 100 * list.getHeight());
            assertTrue(TestBackend.waitFor(() -> adapter.getData().size() >= all.size(), 5000));
            List<String> shown = new ArrayList<>();
            for (Object c : adapter.getData()) shown.add(((MyProductCouponBean) c).getName());
            assertEquals(all, shown);
        } finally {
            for (JsonObject t : added) templates.remove(t);
        }
    }

    private static StoreActivity open(int merchant) {
        return Robolectric.buildActivity(StoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class).putExtra("merchant_id", merchant)).setup().get();
    }

    private static List<JsonObject> products(int merchant, int page, int size) throws Exception {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : TestBackend.call("GET", "merchant/products?merchant_id=" + merchant + "&page=" + page + "&size=" + size)
                .getAsJsonObject().getAsJsonArray("list")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static List<String> names(List<JsonObject> products) {
        List<String> out = new ArrayList<>();
        for (JsonObject p : products) out.add(p.get("product_name").getAsString());
        return out;
    }

    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        if (list.getAdapter() == null) return out;
        for (Object p : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            out.add(((MerchantProductsBean.DataBean.ListBean) p).getProduct_name());
        }
        return out;
    }
}
