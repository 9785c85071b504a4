package dream.style.miaoy.main.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.main.classification.FillOrderActivity;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The cart (ShoppingCartActivity hosting ShoppingBagFragment) for 阿强, whose seeded lines
 * are 1301 (dress, store 1), 1302 (storage box), 1304 (lipstick) and 1305 (canvas shoes, store 2)
 * and 1303 (an off-shelf gift box); then the rules it rests on: the total is the sum of the
 * selected lines and a quantity above the stock is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingBagFragmentTest {
    private View root;
    private ShoppingCartActivity cart;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("13800000002", "123456");
        cart = Robolectric.buildActivity(ShoppingCartActivity.class, new Intent()).setup().get();
        root = cart.getWindow().getDecorView();
        assertTrue(TestBackend.waitFor(() -> row("桌面收纳盒三件套") != null, 8000));
    }

    @Test
    public void cartShowsLinesByStoreChangesThemAndChecksOutTheSelectedLine() throws Exception {
        assertTrue(TestBackend.visibleTexts(root).containsAll(java.util.List.of("美妆旗舰店", "碎花雪纺连衣裙", "生活优选店", "限定礼盒（已下架）")));

        TestBackend.tap(root.findViewById(R.id.layout_num));
        assertTrue(TestBackend.waitFor(() -> TestBackend.lastToast().equals("请选择商品"), 3000));

        int boxes = line(1302).get("cart_num").getAsInt();
        TestBackend.clickText(row("桌面收纳盒三件套"), "＋");
        assertTrue(TestBackend.waitFor(() -> line(1302).get("cart_num").getAsInt() == boxes + 1, 5000));

        // the row's swipe menu: to favourites, out of the cart
        TestBackend.clickText(row("休闲帆布鞋"), "移入收藏");
        assertTrue(TestBackend.waitFor(() -> !line(1305).has("id"), 5000));
        assertEquals(1, TestBackend.call("GET", "member/checkCollect?type=product&collect_id=10").getAsJsonObject().get("is_collect").getAsInt());

        // a charger put in the cart shows once the cart reloads
        TestBackend.send("POST", "member/addCart", "product_id=12&cart_num=1");
        TestBackend.clickText(root, "清空失效商品");
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(root, "限定礼盒（已下架）") == null && row("无线充电器") != null, 5000));
        assertFalse(invalid(1303));

        // a selected line deleted in manage mode leaves the selection
        TestBackend.tap(row("无线充电器").findViewById(R.id.cb));
        TestBackend.clickText(root, "管理");
        TestBackend.clickText(root.findViewById(R.id.setting_layout), "删除");
        assertTrue(TestBackend.waitFor(() -> TestBackend.lastToast().equals("删除成功") && row("无线充电器") == null, 5000));
        TestBackend.clickText(root, "完成");
        TestBackend.tap(row("碎花雪纺连衣裙").findViewById(R.id.cb));
        assertTrue(TestBackend.waitFor(() -> text(R.id.tv_total).equals("￥159.00"), 5000));
        TestBackend.tap(root.findViewById(R.id.layout_num));
        Intent next = Shadows.shadowOf(cart).getNextStartedActivity();
        assertEquals(FillOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1301", next.getStringExtra("cart_ids"));
    }

    @Test
    public void aReloadedCartChecksOutOnlyTheLinesTickedSinceTheReload() throws Exception {
        // the box goes to checkout; back in the cart, it reloads with nothing ticked
        TestBackend.tap(row("桌面收纳盒三件套").findViewById(R.id.cb));
        assertTrue(TestBackend.waitFor(() -> text(R.id.tv_num).equals("(1)"), 5000));
        TestBackend.tap(root.findViewById(R.id.layout_num));
        Intent order = Shadows.shadowOf(cart).getNextStartedActivity();
        assertEquals("1302", order.getStringExtra("cart_ids"));
        Shadows.shadowOf(cart).receiveResult(order, android.app.Activity.RESULT_CANCELED, null);
        assertTrue(TestBackend.waitFor(() -> text(R.id.tv_num).equals("(0)"), 5000));
        // the dress alone is ticked now, and it alone goes to checkout
        TestBackend.tap(row("碎花雪纺连衣裙").findViewById(R.id.cb));
        TestBackend.tap(root.findViewById(R.id.layout_num));
        assertEquals("1301", Shadows.shadowOf(cart).getNextStartedActivity().getStringExtra("cart_ids"));
    }

    @Test
    public void totalIsTheSumOfTheSelectedLines() throws Exception {
        double store = 0;
        int lines = 0;
        for (JsonElement g : TestBackend.call("GET", "member/cartList").getAsJsonObject().getAsJsonArray("valid")) {
            if (!g.getAsJsonObject().getAsJsonObject("merchant_info").get("name").getAsString().equals("生活优选店")) continue;
            for (JsonElement c : g.getAsJsonObject().getAsJsonArray("cart_list")) {
                store += amount(c.getAsJsonObject());
                lines++;
            }
        }
        double lipstick = amount(line(1304));
        String all = money(store);
        String rest = money(store - lipstick);
        // the store's box ticks all of its lines
        TestBackend.tap(storeHeader("生活优选店"));
        assertTrue(TestBackend.waitFor(() -> text(R.id.tv_total).equals(all), 5000));
        assertEquals("(" + lines + ")", text(R.id.tv_num));
        TestBackend.tap(row("丝绒哑光口红").findViewById(R.id.cb));
        assertTrue(TestBackend.waitFor(() -> text(R.id.tv_total).equals(rest), 5000));
    }

    @Test
    public void quantityAboveTheStockIsRefused() throws Exception {
        // 01 正红: 3 in stock, at most 5 a buyer
        EditText amount = (EditText) ((android.view.ViewGroup) row("丝绒哑光口红").findViewById(R.id.num_change)).getChildAt(1);
        amount.setText("9");
        assertTrue(TestBackend.waitFor(() -> line(1304).get("cart_num").getAsInt() == 3, 5000));
        TestBackend.settle(500);
        assertEquals(3, line(1304).get("cart_num").getAsInt());
        assertEquals("3", amount.getText().toString());
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String money(double v) {
        return "￥" + String.format(Locale.US, "%.2f", v);
    }

    /**
     * The cart row (a list's item with a select box) that shows the product's name, or null; the
     * same name elsewhere on the screen (the recommendations) is no cart row.
     */
    private View row(String name) {
        return row(root, name);
    }

    private static View row(View v, String name) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = row(((android.view.ViewGroup) v).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        boolean item = v.getParent() instanceof android.widget.AdapterView || v.getParent() instanceof androidx.recyclerview.widget.RecyclerView;
        return item && v.findViewById(R.id.cb) != null && TestBackend.findText(v, name) != null ? v : null;
    }

    /**
     * The select box of a store's group of lines.
     */
    private View storeHeader(String store) {
        View v = TestBackend.findText(root, store);
        while (v.findViewById(R.id.cb_is_select) == null) v = (View) v.getParent();
        return v.findViewById(R.id.cb_is_select);
    }

    private static double amount(JsonObject line) {
        return Double.parseDouble(line.getAsJsonObject("product_info").get("price").getAsString()) * line.get("cart_num").getAsInt();
    }

    private static JsonObject line(int id) {
        try {
            for (JsonElement g : TestBackend.call("GET", "member/cartList").getAsJsonObject().getAsJsonArray("valid")) {
                for (JsonElement c : g.getAsJsonObject().getAsJsonArray("cart_list")) {
                    if (c.getAsJsonObject().get("id").getAsInt() == id) return c.getAsJsonObject();
                }
            }
        } catch (Exception ignored) {
        }
        return new JsonObject();
    }

    private static boolean invalid(int id) throws Exception {
        for (JsonElement c : TestBackend.call("GET", "member/cartList").getAsJsonObject().getAsJsonArray("invalid")) {
            if (c.getAsJsonObject().get("id").getAsInt() == id) return true;
        }
        return false;
    }
}
