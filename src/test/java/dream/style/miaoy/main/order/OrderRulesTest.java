package dream.style.miaoy.main.order;

import static org.junit.Assert.assertEquals;

import dream.style.club.miaoy.data.NetDo;
import dream.style.miaoy.TestBackend;

import java.net.URLEncoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * How an order's status may move: only an unpaid order is cancelled or paid, only a shipped one
 * is received (with the right pay password), only a received one is reviewed, and only a done or
 * cancelled one is deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("13800000001", "123456");
    }

    @Test
    public void anOrderMovesOnlyFromTheStatusEachActionNeeds() throws Exception {
        // order 1403 is paid and waits to be shipped
        assertEquals("订单已支付", msg("PUT", "order/cancel", "master_order_sn=M20240501120001403&reason_id=4"));
        assertEquals("订单不是待收货状态", msg("PUT", "order/receipt", "id=1403&pay_password=" + rsa("666666")));
        assertEquals("订单不是待评价状态", msg("POST", "order/comment", "id=1403"));
        assertEquals("只能删除已完成或已取消的订单", msg("DELETE", "order/del", "id=1403"));
        assertEquals(1, TestBackend.row("orders", 1403).get("status").getAsInt());

        // a shipped order is not received with a wrong pay password
        int shipped = TestBackend.call("GET", "order/lists?type=pending_receipt").getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsInt();
        assertEquals("支付密码错误", msg("PUT", "order/receipt", "id=" + shipped + "&pay_password=" + rsa("123456")));
        assertEquals(2, TestBackend.row("orders", shipped).get("status").getAsInt());

        // a cancelled order can't be paid; it can be deleted
        String master = TestBackend.order(TestBackend.cartLine(12, 1));
        assertEquals("订单已取消", msg("PUT", "order/cancel", "master_order_sn=" + master + "&reason_id=4"));
        assertEquals("订单已取消", msg("PUT", "order/pay", "master_order_sn=" + master + "&paytype=alipay&from=android"));
        int id = TestBackend.call("GET", "order/detail?master_order_sn=" + master).getAsJsonObject().get("id").getAsInt();
        assertEquals("删除成功", msg("DELETE", "order/del", "id=" + id));
        assertEquals("订单不存在", msg("GET", "order/detail?id=" + id, ""));
    }

    private static String msg(String method, String path, String form) throws Exception {
        return TestBackend.send(method, path, form).get("msg").getAsString();
    }

    private static String rsa(String password) throws Exception {
        return URLEncoder.encode(NetDo.toRSA(password), "UTF-8");
    }
}
