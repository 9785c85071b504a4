package dream.style.miaoy.user.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.main.goods.evaluation.DetailsEvaluationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The rules the message center rests on: reading a message lowers its type's unread count and the
 * total once, and the center shows it on return; a deleted message leaves its list and its count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MessageRulesTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("13800000002", "123456");
    }

    @Test
    public void readingAMessageLowersItsTypesUnreadCountAndTheTotal() throws Exception {
        int social = unread(2);
        int total = TestBackend.call("GET", "messages/typeList").getAsJsonObject().get("no_read").getAsInt();
        MessageCenterActivity center = MessageCenterTest.open();
        View list = MessageCenterTest.openType(center, "互动消息", SocialMessageActivity.class, "请问适合油皮吗？");
        TestBackend.clickText(list, "请问适合油皮吗？");
        TestBackend.nextIntent(DetailsEvaluationActivity.class);
        assertTrue(TestBackend.waitFor(() -> unread(2) == social - 1, 5000));
        assertEquals(total - 1, TestBackend.call("GET", "messages/typeList").getAsJsonObject().get("no_read").getAsInt());

        // back in the center, the type shows the lower count
        Shadows.shadowOf(center).receiveResult(new Intent(RuntimeEnvironment.getApplication(), SocialMessageActivity.class), Activity.RESULT_CANCELED, null);
        View badge = TestBackend.row(center.findViewById(R.id.rv), "互动消息").findViewById(R.id.tv_msg_num);
        assertTrue(TestBackend.waitFor(() -> social - 1 == 0 ? !badge.isShown()
                : badge.isShown() && ("" + (social - 1)).contentEquals(((TextView) badge).getText()), 5000));

    }

    @Test
    public void aDeletedMessageLeavesItsListAndItsCount() throws Exception {
        int orders = unread(1);
        MessageCenterActivity center = MessageCenterTest.open();
        View list = MessageCenterTest.openType(center, "订单状态", OrderStatusActivity.class, "订单已发货");
        TestBackend.tap(TestBackend.row(list.findViewById(R.id.rv_data), "订单已发货").findViewById(R.id.menu_tv1));
        assertTrue(TestBackend.waitFor(() -> "消息删除成功".equals(TestBackend.lastToast()), 5000));
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(list, "订单已发货") == null, 5000));
        assertTrue(TestBackend.findText(list, "订单已签收") != null);
        assertNull(TestBackend.row("messages", 1614));
        assertEquals(orders - 1, unread(1));
    }

    private static int unread(int type) {
        try {
            for (JsonElement e : TestBackend.call("GET", "messages/typeList").getAsJsonObject().getAsJsonArray("list")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("type").getAsInt() == type) return t.get("no_read").getAsInt();
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        throw new AssertionError("no type " + type);
    }
}
