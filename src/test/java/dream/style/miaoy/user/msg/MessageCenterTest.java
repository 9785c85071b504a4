package dream.style.miaoy.user.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.main.goods.detail.GoodsDetailsActivity;
import dream.style.miaoy.main.goods.evaluation.DetailsEvaluationActivity;
import dream.style.miaoy.main.order.OrderDetailActivity;
import dream.style.miaoy.main.order.OrderInformationActivity;
import dream.style.miaoy.user.pro.WithdrawalsRecordActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The message center shows the user's message types with their unread counts and push
 * switches; each type opens its list, and a message opens what it is about (the parcel of an
 * order, a product on sale, an order, a review of mine, my withdrawals).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MessageCenterTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("13800000002", "123456");
    }

    @Test
    public void eachTypeOpensItsMessagesAndEachMessageWhatItIsAbout() throws Exception {
        MessageCenterActivity center = open();
        ViewGroup types = center.findViewById(R.id.rv);
        for (JsonElement e : TestBackend.call("GET", "messages/typeList").getAsJsonObject().getAsJsonArray("list")) {
            int unread = e.getAsJsonObject().get("no_read").getAsInt();
            View row = types.getChildAt(e.getAsJsonObject().get("type").getAsInt());
            assertEquals(unread > 0, row.findViewById(R.id.tv_msg_num).isShown());
            if (unread > 0) assertEquals("" + unread, ((TextView) row.findViewById(R.id.tv_msg_num)).getText().toString());
        }
        // 阿强 turned off the pushes of social messages only
        assertFalse(((Switch) TestBackend.row(types, "互动消息").findViewById(R.id.switcher)).isChecked());
        assertTrue(((Switch) TestBackend.row(types, "订单状态").findViewById(R.id.switcher)).isChecked());

        // order messages: one about a parcel opens its tracking, a group message opens nothing
        View orders = openType(center, "订单状态", OrderStatusActivity.class, "订单已签收");
        assertTrue(TestBackend.visibleTexts(orders).contains("您购买的蓝牙降噪耳机已签收，点击查看详情"));
        TestBackend.clickText(orders, "您购买的蓝牙降噪耳机已签收，点击查看详情");
        Intent parcel = TestBackend.nextIntent(OrderInformationActivity.class);
        int delivery = parcel.getIntExtra("id", 0);
        assertEquals(1415, TestBackend.row("deliveries", delivery).get("order_id").getAsInt());
        Activity tracking = Robolectric.buildActivity(OrderInformationActivity.class, parcel).setup().get();
        String sn = TestBackend.row("deliveries", delivery).get("delivery_sn").getAsString();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(tracking.getWindow().getDecorView()).toString().contains(sn), 5000));
        TestBackend.clickText(orders, "您参与的巴旦木仁 500g 拼团还差 1 人成团，点击查看详情");
        assertNull(TestBackend.nextIntent(OrderInformationActivity.class));

        // ordinary messages: a sale opens its product, an order notice its order; an old one is marked expired
        View ordinary = openType(center, "普通消息", OrdinaryMessageActivity.class, "秒杀提醒");
        assertTrue(TestBackend.visibleTexts(TestBackend.row(rows(ordinary), "平台公告")).contains("已过期"));
        assertFalse(TestBackend.visibleTexts(TestBackend.row(rows(ordinary), "秒杀提醒")).contains("已过期"));
        TestBackend.clickText(ordinary, "秒杀提醒");
        Intent sale = TestBackend.nextIntent(GoodsDetailsActivity.class);
        assertEquals(5, sale.getIntExtra("product_id", 0));
        assertEquals(1, sale.getIntExtra("seckill_id", 0));
        TestBackend.clickText(ordinary, "订单待发货");
        assertEquals("1414", TestBackend.nextIntent(OrderDetailActivity.class).getStringExtra("orderId"));

        // social messages: who liked or answered my review, which opens
        View social = openType(center, "互动消息", SocialMessageActivity.class, "点赞");
        assertTrue(TestBackend.visibleTexts(social).containsAll(List.of("新用户", "回复", "请问适合油皮吗？")));
        TestBackend.clickText(social, "赞了你的评价");
        assertEquals(1, TestBackend.nextIntent(DetailsEvaluationActivity.class).getIntExtra("comment_id", 0));

        // withdrawal status: my withdrawals; capital changes: the changes of my balance
        View withdrawals = openType(center, "提现状态", WithdrawalsRecordActivity.class, "200.00");
        assertTrue(TestBackend.visibleTexts(withdrawals).containsAll(List.of("申请中", "100.00", "成功")));
        View capital = openType(center, "资金变动", CapitalChangeActivity.class, "提现申请，余额 -200.00 元");
        assertTrue(TestBackend.visibleTexts(capital).contains("提现申请，余额 -100.00 元"));
    }

    /**
     * The withdrawal status screen (nothing in the app starts it; Android opens it from its
     * intent) shows its rows, and a row opens the detail with its progress steps.
     */
    @Test
    public void withdrawalStatusRowOpensItsDetail() {
        Activity status = Robolectric.buildActivity(WithdrawalStatusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawalStatusActivity.class)).setup().get();
        ViewGroup rows = status.findViewById(R.id.rv);
        assertTrue(rows.getChildCount() > 1);
        TestBackend.tap(rows.getChildAt(0));
        Intent detail = TestBackend.nextIntent(WithdrawalDetailActivity.class);
        assertEquals(1, detail.getIntExtra("withdrawal_detail_type", 0));
        Activity steps = Robolectric.buildActivity(WithdrawalDetailActivity.class, detail).setup().get();
        assertTrue(TestBackend.visibleTexts(steps.getWindow().getDecorView()).containsAll(List.of("处理中", "发起申请", "银行处理", "提现成功")));
    }

    /**
     * The message center as the bell opens it, once its types have arrived.
     */
    static MessageCenterActivity open() {
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageCenterActivity.class)).setup().get();
        ViewGroup types = center.findViewById(R.id.rv);
        assertTrue(TestBackend.waitFor(() -> types.getChildCount() == 5, 5000));
        return center;
    }

    /**
     * Taps the type's row and answers the list it opens once it shows the text.
     */
    static View openType(MessageCenterActivity center, String type, Class<? extends Activity> screen, String shown) {
        TestBackend.clickText(center.findViewById(R.id.rv), type);
        Activity list = TestBackend.startNext();
        assertEquals(screen, list.getClass());
        View root = list.getWindow().getDecorView();
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(root, shown) != null, 5000));
        return root;
    }

    private static ViewGroup rows(View list) {
        return list.findViewById(R.id.rv_data);
    }
}
