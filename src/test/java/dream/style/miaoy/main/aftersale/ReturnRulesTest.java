package dream.style.miaoy.main.aftersale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import dream.style.miaoy.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What an after-sale request may ask for: only lines of received orders, no more pieces than are
 * left to return, a reason of its own kind; the refund is what was paid for those pieces.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnRulesTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        // user 2's order 1415: one pair of headphones received, 299.00 paid
        TestBackend.login("13800000002", "123456");
    }

    @Test
    public void aReturnIsLimitedToWhatWasBoughtAndPaid() throws Exception {
        assertEquals("确认收货后才能申请售后", apply(141401, "return_money", 11, 1));
        assertEquals("退货数量超出可退数量（最多1件）", apply(141501, "return_money", 11, 2));
        assertEquals("请选择申请原因", apply(141501, "return_money", 7, 1));

        assertEquals("申请成功", apply(141501, "return_money", 11, 1));
        assertEquals(4, TestBackend.row("orders", 1415).get("status").getAsInt());
        String lines = TestBackend.call("GET", "order/productList").toString();
        assertFalse(lines, lines.contains("\"id\":141501"));
        String list = TestBackend.call("GET", "return/list?type=process").toString();
        int id = TestBackend.call("GET", "return/list?type=process").getAsJsonObject().getAsJsonArray("list")
                .get(0).getAsJsonObject().get("id").getAsInt();
        assertEquals(list, "299.00", TestBackend.row("returns", id).get("money").getAsString());
        assertEquals("退货数量超出可退数量（最多0件）", apply(141501, "return_money", 11, 1));
    }

    private static String apply(int line, String type, int reason, int num) throws Exception {
        return TestBackend.send("POST", "return/add", "order_product_id=" + line + "&return_type=" + type
                + "&return_reason_id=" + reason + "&return_num=" + num + "&description=%E8%AF%95%E8%AF%95").get("msg").getAsString();
    }
}
