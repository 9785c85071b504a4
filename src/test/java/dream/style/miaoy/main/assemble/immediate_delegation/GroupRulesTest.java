package dream.style.miaoy.main.assemble.immediate_delegation;

import static org.junit.Assert.assertEquals;

import com.alipay.sdk.app.PayTask;

import dream.style.miaoy.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * When a group fills: a member's payment completes it, and then every member's order moves on to
 * be shipped; a full group takes no one else, nor does a group take its own members twice.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupRulesTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        PayTask.setPaidForTest(false);
    }

    @Test
    public void theLastPaidMemberCompletesTheGroup() throws Exception {
        // group 1: 小美 opened it for two and waits (her order 1410)
        TestBackend.login("13800000001", "123456");
        assertEquals("您已在该团中", join(1));
        assertEquals("不支持该成团人数", TestBackend.send("POST", "member/addCart",
                "product_id=11&cart_num=1&is_new=1&is_group=1&reach_num=7").get("msg").getAsString());

        TestBackend.login("13800000002", "123456");
        String master = TestBackend.order(TestBackend.send("POST", "member/addCart",
                "product_id=11&cart_num=1&is_new=1&is_group=1&group_record_id=1").getAsJsonObject("data").get("cart_id").getAsString());
        // 阿强 has no pay password; Alipay pays once payments are on
        assertEquals("请先设置支付密码", TestBackend.send("PUT", "order/payment", "master_order_sn=" + master + "&paytype=ppay&pay_password=x").get("msg").getAsString());
        assertEquals(5, TestBackend.row("orders", 1410).get("status").getAsInt());
        PayTask.setPaidForTest(true);
        TestBackend.send("PUT", "order/pay", "master_order_sn=" + master + "&paytype=alipay&from=android");
        int id = TestBackend.call("GET", "order/detail?master_order_sn=" + master).getAsJsonObject().get("id").getAsInt();
        assertEquals(1, TestBackend.row("orders", id).get("status").getAsInt());
        assertEquals(1, TestBackend.row("orders", 1410).get("status").getAsInt());
        assertEquals(2, TestBackend.row("groups", 1).getAsJsonArray("members").size());

        TestBackend.login("13800000003", "123456");
        assertEquals("该团已满员", join(1));
    }

    private static String join(int group) throws Exception {
        return TestBackend.send("POST", "member/addCart", "product_id=11&cart_num=1&is_new=1&is_group=1&group_record_id=" + group)
                .get("msg").getAsString();
    }
}
