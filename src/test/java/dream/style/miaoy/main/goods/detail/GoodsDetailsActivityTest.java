package dream.style.miaoy.main.goods.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.dialog.CommodityAttrsDialog;
import dream.style.miaoy.dialog.ProductCouponDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J08: a product tile opens the detail screen (GoodsHelper), which shows the stand-in's product and
 * its reviews; a size chosen in the SKU dialog changes the price, and "add to cart" puts that SKU in
 * the cart; the heart favourites the product and takes it back. Then the rule of its coupon dialog:
 * a coupon is taken once.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("13800000001", "123456");
    }

    @Test
    public void detailChoosesASkuAddsItToTheCartAndFavouritesTheProduct() throws Exception {
        int before = cartNum(3, "L,白");
        GoodsDetailsActivity detail = TestBackend.openProduct(3);
        View root = detail.getWindow().getDecorView();
        assertTrue(TestBackend.visibleTexts(root).containsAll(java.util.List.of("￥159.00", "裙子很仙，面料舒服。")));

        detail.findViewById(R.id.tv_add_to_cart).performClick();
        CommodityAttrsDialog dialog = (CommodityAttrsDialog) detail.mCommodityAttrsDialog;
        assertTrue(TestBackend.waitFor(() -> dialog.getView() != null && TestBackend.findText(dialog.getView(), "L") != null, 5000));
        TestBackend.clickText(dialog.getView(), "白");
        TestBackend.clickText(dialog.getView(), "L");
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(dialog.getView(), "￥169.00") != null, 5000));
        dialog.getView().findViewById(R.id.btn_left).performClick();
        assertTrue(TestBackend.waitFor(() -> cartNum(3, "L,白") == before + 1, 5000));

        detail.findViewById(R.id.collection_layout).performClick();
        assertTrue(TestBackend.waitFor(() -> isCollected(3), 5000));
        TestBackend.settle(600);
        detail.findViewById(R.id.collection_layout).performClick();
        assertTrue(TestBackend.waitFor(() -> !isCollected(3), 5000));
    }

    @Test
    public void aCouponIsTakenOnlyOnce() throws Exception {
        // two detail screens show the same platform coupon as still to take
        GoodsDetailsActivity first = TestBackend.openProduct(1);
        GoodsDetailsActivity second = TestBackend.openProduct(12);
        assertEquals("领取成功", take(first, "新人专享券"));
        assertEquals("您已领取过该优惠券", take(second, "新人专享券"));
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
        card.findViewById(R.id.tv_get).performClick();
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
