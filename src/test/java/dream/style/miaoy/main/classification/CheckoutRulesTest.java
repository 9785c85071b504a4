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
 * The rules checkout rests on: the freight it shows per store below its free-shipping line, and
 * payments that stay unpaid until a test turns them on.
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
    public void freightIsChargedPerStoreBelowItsFreeShippingLine() throws Exception {
        String nuts = TestBackend.cartLine(11, 1);
        // 49.90 from store 1: under its 99.00 free-shipping line, so 8.00 freight
        assertTrue(shows(nuts, "¥8.00", "¥57.90"));
        // with headphones (299.00, store 1) and a storage box (39.90, store 2): store 1 ships
        // free, store 2 charges 10.00
        assertTrue(shows(nuts + "," + TestBackend.cartLine(7, 1) + "," + TestBackend.cartLine(6, 1), "¥10.00", "¥398.80"));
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
        TestBackend.tap(fill.findViewById(R.id.identity_layout));
        assertTrue(TestBackend.waitFor(() -> TestBackend.dialogView() != null
                && TestBackend.visibleTexts(TestBackend.dialogView()).contains("440106199506011234"), 5000));

        // a new contact: the screen's own check, then saved and listed
        assertTrue(TestBackend.clickText(TestBackend.dialogView(), "添加常用联系人"));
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

    /**
     * Whether checkout of these cart lines, opened as the cart opens it, shows this freight and total.
     */
    private static boolean shows(String cartIds, String freight, String total) {
        FillOrderActivity fill = Robolectric.buildActivity(FillOrderActivity.class,
                new Intent().putExtra("flag", "0").putExtra("cart_ids", cartIds)).setup().get();
        return TestBackend.waitFor(() -> freight.equals(((TextView) fill.findViewById(R.id.tv_freight_moeny)).getText().toString())
                && total.equals(((TextView) fill.findViewById(R.id.tv_total_amount)).getText().toString()), 5000);
    }

    private static long cents(String money) {
        return Math.round(Double.parseDouble(money) * 100);
    }
}
