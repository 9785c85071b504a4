package dream.style.miaoy.main.classification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.main.order.OrderDetailActivity;
import dream.style.miaoy.pay.AliPayActivity;
import dream.style.miaoy.pay.WinXinPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules checkout rests on: what the stand-in charges (goods, freight per store below its
 * free-shipping line, coupons by their threshold and scope, expired ones refused), and payments
 * that stay unpaid until a test turns them on.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutRulesTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        PayTask.setPaidForTest(false);
    }

    @Test
    public void totalsCountFreightAndCoupons() throws Exception {
        String nuts = TestBackend.cartLine(11, 1);
        // 49.90 from store 1: under its 99.00 free-shipping line, so 8.00 freight; no coupon fits
        JsonObject q = confirm(nuts, "");
        assertEquals("49.90", q.get("product_total_price").getAsString());
        assertEquals("8.00", q.get("shipping_price").getAsString());
        assertEquals("57.90", q.get("total_price").getAsString());
        assertEquals("0", q.get("coupon_num").getAsString());

        // with headphones (299.00, store 1) and a storage box (39.90, store 2): store 1 ships
        // free, store 2 charges 10.00; the store coupon (30 off from 200) and the headphone
        // coupon (20 off) come off
        String lines = nuts + "," + TestBackend.cartLine(7, 1) + "," + TestBackend.cartLine(6, 1);
        q = confirm(lines, "1402,1405");
        assertEquals("388.80", q.get("product_total_price").getAsString());
        assertEquals("10.00", q.get("shipping_price").getAsString());
        assertEquals("50.00", q.get("coupon_discount_price").getAsString());
        assertEquals("348.80", q.get("total_price").getAsString());

        // an expired coupon and one whose threshold isn't reached are refused
        assertEquals("优惠券已过期", fail("order/confirm?cart_ids=" + lines + "&member_coupon_ids=1403"));
        assertTrue(fail("order/confirm?cart_ids=" + nuts + "&member_coupon_ids=1402").startsWith("未满200.00元"));
    }

    @Test
    public void paymentsStayUnpaidUntilATestTurnsThemOn() throws Exception {
        String master = TestBackend.order(TestBackend.cartLine(12, 1));
        int id = TestBackend.call("GET", "order/detail?master_order_sn=" + master).getAsJsonObject().get("id").getAsInt();
        long balance = cents(TestBackend.row("users", 1).get("balance").getAsString());
        PaymentActivity cashier = Robolectric.buildActivity(PaymentActivity.class,
                new Intent().putExtra("master_order_sn", master)).setup().get();
        // 79.00 from store 2, under its 199.00 line: 10.00 freight
        assertTrue(TestBackend.waitFor(() -> "¥89.00".equals(((TextView) cashier.findViewById(R.id.tv_money)).getText().toString()), 5000));

        // WeChat (the first method): the SDK finds no WeChat, the payment fails
        cashier.findViewById(R.id.tv_payment).performClick();
        Activity wechat = TestBackend.startNext();
        assertEquals(WinXinPayActivity.class, wechat.getClass());
        assertTrue(TestBackend.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(0, TestBackend.row("orders", id).get("status").getAsInt());

        // Alipay: PayTask answers "cancelled"
        assertTrue(TestBackend.clickText(cashier.findViewById(R.id.recyclerView), "支付宝支付"));
        cashier.findViewById(R.id.tv_payment).performClick();
        Activity alipay = TestBackend.startNext();
        assertEquals(AliPayActivity.class, alipay.getClass());
        assertTrue(TestBackend.waitFor(alipay::isFinishing, 5000));
        assertTrue(TestBackend.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(0, TestBackend.row("orders", id).get("status").getAsInt());

        // payments on: Alipay pays, the order is paid, the cashier opens the order
        PayTask.setPaidForTest(true);
        cashier.findViewById(R.id.tv_payment).performClick();
        Activity paid = TestBackend.startNext();
        assertTrue(TestBackend.waitFor(paid::isFinishing, 5000));
        assertTrue(TestBackend.waitFor(cashier::isFinishing, 5000));
        assertEquals(OrderDetailActivity.class, TestBackend.startNext().getClass());
        JsonObject order = TestBackend.row("orders", id);
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(2, order.get("pay_type").getAsInt());
        assertEquals(balance, cents(TestBackend.row("users", 1).get("balance").getAsString()));
    }

    @Test
    public void overseasGoodsGoWithAContactPerson() throws Exception {
        // product 8 is bought overseas: the order shows the default contact and its ID number
        FillOrderActivity fill = Robolectric.buildActivity(FillOrderActivity.class,
                new Intent().putExtra("flag", "0").putExtra("cart_ids", TestBackend.cartLine(8, 1))).setup().get();
        TextView name = fill.findViewById(R.id.tv_identity_name);
        assertTrue(TestBackend.waitFor(() -> name.isShown() && "王小美".equals(name.getText().toString()), 5000));
        fill.findViewById(R.id.identity_layout).performClick();
        assertTrue(TestBackend.waitFor(() -> TestBackend.dialogView() != null
                && TestBackend.visibleTexts(TestBackend.dialogView()).contains("440106199506011234"), 5000));

        // a new contact: the screen's own check, then saved and listed
        TestBackend.dialogView().findViewById(R.id.tv_add_contact).performClick();
        Activity edit = TestBackend.startNext();
        ((TextView) edit.findViewById(R.id.et_real_name)).setText("李测试");
        ((TextView) edit.findViewById(R.id.et_idcard)).setText("12345");
        edit.findViewById(R.id.tv_save).performClick();
        assertTrue(TestBackend.waitFor(() -> "请输入正确的身份证号".equals(ShadowToast.getTextOfLatestToast()), 3000));
        ((TextView) edit.findViewById(R.id.et_idcard)).setText("110101199003078515");
        edit.findViewById(R.id.tv_save).performClick();
        assertTrue(TestBackend.waitFor(edit::isFinishing, 5000));
        boolean listed = false;
        for (com.google.gson.JsonElement e : TestBackend.call("GET", "member/personList").getAsJsonArray()) {
            listed |= "李测试".equals(e.getAsJsonObject().get("real_name").getAsString());
        }
        assertTrue(listed);
    }

    @Test
    public void noAddressNoOrder() throws Exception {
        TestBackend.login("13800000003", "123456");
        FillOrderActivity fill = Robolectric.buildActivity(FillOrderActivity.class,
                new Intent().putExtra("flag", "0").putExtra("cart_ids", TestBackend.cartLine(5, 1))).setup().get();
        assertTrue(TestBackend.waitFor(() -> fill.findViewById(R.id.tv_add_address).isShown(), 5000));
        fill.findViewById(R.id.tv_submit).performClick();
        assertTrue(TestBackend.waitFor(() -> "请先选择收货地址".equals(ShadowToast.getTextOfLatestToast()), 3000));
    }

    private static JsonObject confirm(String cartIds, String coupons) throws Exception {
        return TestBackend.call("GET", "order/confirm?cart_ids=" + cartIds + "&member_coupon_ids=" + coupons)
                .getAsJsonObject().getAsJsonObject("order_info");
    }

    private static String fail(String path) throws Exception {
        return TestBackend.send("GET", path, "").get("msg").getAsString();
    }

    private static long cents(String money) {
        return Math.round(Double.parseDouble(money) * 100);
    }
}
