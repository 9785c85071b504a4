package dream.style.miaoy.main.goods.detail;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.dialog.CommodityAttrsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J08: a product tile opens the detail screen (GoodsHelper), which shows the stand-in's product and
 * its reviews; a size chosen in the SKU dialog changes the price, and "add to cart" puts that SKU in
 * the cart; the heart favourites the product and takes it back.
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
