package dream.style.miaoy.main.goods.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dream.style.club.miaoy.data.NetGoTest;
import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.main.classification.FillOrderActivity;
import dream.style.miaoy.main.goods.invalid.InvalidGoodActivity;
import dream.style.miaoy.main.store.StoreActivity;
import dream.style.miaoy.dialog.CommodityAttrsDialog;
import dream.style.miaoy.dialog.CommodityShareUpdateDialog;
import dream.style.miaoy.dialog.ProductCouponDialog;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * A product tile opens the detail screen (GoodsHelper), which shows the stand-in's product and
 * its reviews; a size chosen in the SKU dialog changes the price, and "add to cart" puts that SKU in
 * the cart; the heart favourites the product and takes it back; share, the store entry, and "buy
 * now", which opens checkout with a line of its own. Then the rules and branches it rests on:
 * a coupon is taken once; an off-shelf product opens the invalid-goods screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class GoodsDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("13800000001", "123456");
    }

    @Test
    public void detailAddsASkuToTheCartFavouritesSharesAndBuysNow() throws Exception {
        int before = cartNum(3, "L,白");
        GoodsDetailsActivity detail = TestBackend.openProduct(3);
        View root = detail.getWindow().getDecorView();
        assertTrue(TestBackend.visibleTexts(root).containsAll(java.util.List.of("碎花雪纺连衣裙", "￥159.00", "商品评价")));

        TestBackend.tap(detail.findViewById(R.id.tv_add_to_cart));
        CommodityAttrsDialog dialog = (CommodityAttrsDialog) detail.mCommodityAttrsDialog;
        assertTrue(TestBackend.waitFor(() -> dialog.getView() != null && TestBackend.findText(dialog.getView(), "L") != null, 5000));
        TestBackend.clickText(dialog.getView(), "白");
        TestBackend.clickText(dialog.getView(), "L");
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(dialog.getView(), "￥169.00") != null, 5000));
        TestBackend.tap(dialog.getView().findViewById(R.id.btn_left));
        assertTrue(TestBackend.waitFor(() -> cartNum(3, "L,白") == before + 1, 5000));

        TestBackend.tap(detail.findViewById(R.id.collection_layout));
        assertTrue(TestBackend.waitFor(() -> isCollected(3), 5000));
        TestBackend.settle(600);
        assertTrue(TestBackend.waitFor(() -> detail.findViewById(R.id.collection_layout).isEnabled(), 5000));
        TestBackend.tap(detail.findViewById(R.id.collection_layout));
        assertTrue(TestBackend.waitFor(() -> !isCollected(3), 5000));

        // share: the served WeChat SDK reports WeChat absent
        TestBackend.tap(detail.findViewById(R.id.iv_share));
        assertTrue(TestBackend.waitFor(() -> TestBackend.fragment(detail, CommodityShareUpdateDialog.class) != null, 5000));
        View share = TestBackend.fragment(detail, CommodityShareUpdateDialog.class).getView();
        assertTrue(TestBackend.visibleTexts(share).containsAll(java.util.List.of("碎花雪纺连衣裙", "来自小美的秒丫分享")));
        TestBackend.clickText(share, "链接发给好友");
        assertTrue(TestBackend.waitFor(() -> TestBackend.lastToast().equals("请先安装微信客户端"), 3000));

        TestBackend.clickText(root, "店铺");
        Intent store = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(1, store.getIntExtra("merchant_id", 0));

        // buy now: a line of its own, straight to checkout
        TestBackend.clickText(root, "立即购买");
        CommodityAttrsDialog buy = (CommodityAttrsDialog) detail.mCommodityAttrsDialog;
        assertTrue(TestBackend.waitFor(() -> buy.getView() != null && ((TextView) buy.getView().findViewById(R.id.tv_weight)).getText().length() > 0, 5000));
        assertTrue(TestBackend.clickText(buy.getView(), "立即购买"));
        assertTrue(TestBackend.waitFor(detail::isFinishing, 5000));
        Intent checkout = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(FillOrderActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("0", checkout.getStringExtra("flag"));
        assertTrue(Integer.parseInt(checkout.getStringExtra("cart_ids")) > 0);
        assertEquals(before + 1, cartNum(3, "L,白"));
    }

    @Test
    public void aCouponIsTakenOnlyOnce() throws Exception {
        // two detail screens show the same platform coupon as still to take (to 阿强, whose
        // coupons no checkout test counts)
        TestBackend.login("13800000002", "123456");
        GoodsDetailsActivity first = TestBackend.openProduct(1);
        GoodsDetailsActivity second = TestBackend.openProduct(2);
        assertEquals("领取成功", take(first, "新人专享券"));
        assertEquals("您已领取过该优惠券", take(second, "新人专享券"));
    }

    @Test
    public void anOffShelfProductOpensTheInvalidScreenWithRecommendations() {
        Activity host = Robolectric.buildActivity(NetGoTest.Host.class).setup().get();
        GoodsHelper.launch(host, 1301);
        Activity detail = TestBackend.startNext();
        assertTrue(TestBackend.waitFor(detail::isFinishing, 8000));
        Activity invalid = TestBackend.startNext();
        assertEquals(InvalidGoodActivity.class, invalid.getClass());
        View root = invalid.getWindow().getDecorView();
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(root, "保湿面霜 50g") != null, 5000));
        assertNull(TestBackend.findText(root, "限定礼盒（已下架）"));
    }

    /**
     * Turned on its side, the detail screen is built again from what it saved, and its
     * recommendation page still lists the same products.
     */
    @Test
    public void aDetailBuiltAgainStillShowsItsRecommendations() {
        Activity host = Robolectric.buildActivity(NetGoTest.Host.class).setup().get();
        GoodsHelper.launch(host, 3);
        ActivityController<GoodsDetailsActivity> opened = Robolectric.buildActivity(GoodsDetailsActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        assertTrue(TestBackend.waitFor(() -> recommended(opened.get()).size() > 0, 5000));
        List<String> shown = recommended(opened.get());
        opened.recreate();
        assertTrue(TestBackend.waitFor(() -> recommended(opened.get()).equals(shown), 5000));
    }

    private static List<String> recommended(GoodsDetailsActivity detail) {
        GoodDetailViewPagerFragment page = TestBackend.fragment(detail, GoodDetailViewPagerFragment.class);
        return page == null || page.getView() == null ? List.of() : TestBackend.visibleTexts(page.getView());
    }

    /**
     * Takes the coupon in the detail screen's coupon dialog; answers the toast it shows.
     */
    private static String take(GoodsDetailsActivity detail, String coupon) {
        View layout = detail.findViewById(R.id.coupon_layout);
        assertTrue(TestBackend.waitFor(() -> layout.getVisibility() == View.VISIBLE, 5000));
        TestBackend.clickText(layout, "领取优惠券");
        ProductCouponDialog dialog = TestBackend.fragment(detail, ProductCouponDialog.class);
        assertTrue(TestBackend.waitFor(() -> dialog.getView() != null && TestBackend.findText(dialog.getView(), coupon) != null, 5000));
        View card = TestBackend.findText(dialog.getView(), coupon);
        while (card.findViewById(R.id.tv_get) == null) card = (View) card.getParent();
        ShadowToast.reset();
        TestBackend.tap(card.findViewById(R.id.tv_get));
        assertTrue(TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000));
        return TestBackend.lastToast();
    }

    private static boolean isCollected(int productId) {
        try {
            return TestBackend.call("GET", "member/checkCollect?type=product&collect_id=" + productId)
                    .getAsJsonObject().get("is_collect").getAsInt() == 1;
        } catch (Exception e) {
            return false;
        }
    }

    static int cartNum(int productId, String attr) {
        try {
            int n = 0;
            for (JsonElement g : TestBackend.call("GET", "member/cartList").getAsJsonObject().getAsJsonArray("valid")) {
                for (JsonElement c : g.getAsJsonObject().getAsJsonArray("cart_list")) {
                    JsonObject line = c.getAsJsonObject();
                    if (line.get("product_id").getAsInt() == productId
                            && attr.equals(line.getAsJsonObject("product_info").get("product_attr_values").getAsString())) {
                        n += line.get("cart_num").getAsInt();
                    }
                }
            }
            return n;
        } catch (Exception e) {
            return -1;
        }
    }
}
