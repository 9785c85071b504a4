package dream.style.miaoy.main.classification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.main.order.MyOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * From a cart line to a paid order. The screen shows the stand-in's totals, a coupon takes
 * its amount off, and the balance pays the order with the pay password: a wrong one is refused,
 * the right one stays unpaid (the order waits in the unpaid tab) until a test turns payments on;
 * then the order is paid, the balance drops and the result screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class FillOrderActivityTest {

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
    public void checkoutWithACouponAndPayWithTheBalance() throws Exception {
        // product 9 (158.00, free shipping from 99.00) bought at once, as product detail does
        String cartId = TestBackend.cartLine(9, 1);
        long balance = cents(TestBackend.row("users", 1).get("balance").getAsString());
        // as ShoppingBagFragment and product detail open it
        FillOrderActivity fill = Robolectric.buildActivity(FillOrderActivity.class,
                new Intent().putExtra("flag", "0").putExtra("cart_ids", cartId + "")).setup().get();
        TextView total = fill.findViewById(R.id.tv_total_amount);
        assertTrue(TestBackend.waitFor(() -> "¥158.00".equals(total.getText().toString()), 5000));
        assertEquals("¥0.00", ((TextView) fill.findViewById(R.id.tv_freight_moeny)).getText().toString());

        // the coupon dialog: pick "全场满100减10" and submit
        assertTrue(TestBackend.waitFor(() -> fill.orderCouponBean != null, 5000));
        TestBackend.tap(fill.findViewById(R.id.coupon_layout));
        assertTrue(TestBackend.waitFor(() -> TestBackend.clickText(TestBackend.dialogView(), "全场满100减10"), 5000));
        View submit = TestBackend.dialogView().findViewById(R.id.tv_submit);
        submit.performClick();
        assertTrue(TestBackend.waitFor(() -> "¥148.00".equals(total.getText().toString()), 5000));

        // the whole amount from the balance, then the pay password
        fill.findViewById(R.id.btn_deduction).performClick();
        fill.findViewById(R.id.tv_submit).performClick();
        TestBackend.typePayPassword("111111");
        assertTrue(TestBackend.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        TestBackend.typePayPassword("666666");
        assertTrue(TestBackend.waitFor(() -> "支付未完成，订单仍待付款".equals(ShadowToast.getTextOfLatestToast()), 5000));
        String master = fill.master_order_sn;
        JsonObject order = TestBackend.call("GET", "order/detail?master_order_sn=" + master).getAsJsonObject();
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(balance, cents(TestBackend.row("users", 1).get("balance").getAsString()));

        // it waits in the unpaid tab of my orders
        Activity orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("type", 1)).setup().get();
        ViewPager pager = orders.findViewById(R.id.page);
        RecyclerView unpaid = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.recyclerview);
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(unpaid).contains("补水精华液 30ml"), 5000));

        // with payments on, the same password pays it
        PayTask.setPaidForTest(true);
        TestBackend.typePayPassword("666666");
        assertTrue(TestBackend.waitFor(fill::isFinishing, 5000));
        Activity result = TestBackend.startNext();
        assertEquals(PaymentResultsActivity.class, result.getClass());
        assertEquals(2, TestBackend.call("GET", "order/detail?master_order_sn=" + master).getAsJsonObject().get("status").getAsInt());
        assertEquals(balance - 14800, cents(TestBackend.row("users", 1).get("balance").getAsString()));
    }

    @Test
    public void deductingMoreThanTheBalanceTakesOnlyTheBalance() throws Exception {
        // more pairs of earphones (299.00 each) than the balance pays for
        long balance = cents(TestBackend.row("users", 1).get("balance").getAsString());
        String cartId = TestBackend.cartLine(7, (int) (balance / 29900) + 1);
        long price = cents(TestBackend.call("GET", "order/confirm?cart_ids=" + cartId).getAsJsonObject()
                .getAsJsonObject("order_info").get("total_price").getAsString());
        FillOrderActivity fill = Robolectric.buildActivity(FillOrderActivity.class,
                new Intent().putExtra("flag", "0").putExtra("cart_ids", cartId)).setup().get();
        TextView total = fill.findViewById(R.id.tv_total_amount);
        assertTrue(TestBackend.waitFor(() -> String.format("¥%d.%02d", price / 100, price % 100).equals(total.getText().toString()), 5000));

        assertTrue(TestBackend.clickText(fill.getWindow().getDecorView(), "全部抵扣"));
        // the whole balance is taken off, the rest is still to pay, and no balance is left
        String left = String.format("¥%d.%02d", (price - balance) / 100, (price - balance) % 100);
        TestBackend.waitFor(() -> left.equals(total.getText().toString()), 5000);
        assertEquals(left, total.getText().toString());
        assertEquals("0.00", ((TextView) fill.findViewById(R.id.p_currency)).getText().toString());
    }

    private static long cents(String money) {
        return Math.round(Double.parseDouble(money) * 100);
    }
}
