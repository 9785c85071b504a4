package dream.style.miaoy.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import dream.style.club.miaoy.data.SpGo;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.main.LoadActivity;
import dream.style.miaoy.main.MainActivity;
import dream.style.miaoy.main.goods.detail.GoodsDetailsActivity;
import dream.style.miaoy.main.goods.evaluation.DetailsEvaluationActivity;
import dream.style.miaoy.main.order.OrderDetailActivity;
import dream.style.miaoy.main.order.OrderInformationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * Pushes reach the app as Android delivers them. MainActivity gives the push service the
 * logged-in user as alias, PushService is declared and starts, a custom message is shown by
 * NotifyUtil, and a tapped notification opens the screen its kind names with the ids it carries.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void pushReachesTheLoggedInUsersAppAndIsShown() throws Exception {
        TestBackend.login("13800000001", "123456");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(LoadActivity.class, launcher).setup().get();
        assertTrue(TestBackend.waitFor(splash::isFinishing, 5000));
        assertEquals(MainActivity.class, TestBackend.startNext().getClass());
        assertTrue(TestBackend.waitFor(() -> "1".equals(JPushInterface.getAlias(app)), 5000));
        assertEquals(SpGo.user().getUserId(), JPushInterface.getAlias(app));

        Intent service = new Intent(app, PushService.class);
        assertNotNull(app.getPackageManager().resolveService(service, 0));
        app.startService(service);
        assertEquals(PushService.class.getName(), Shadows.shadowOf(app).getNextStartedService().getComponent().getClassName());
        Robolectric.buildService(PushService.class, service).create().startCommand(0, 1);

        // a custom message shows no notification by itself: the receiver has NotifyUtil show it
        JPushInterface.deliverMessage(app, "拼团提醒", "您的拼团已成功", "{}");
        assertTrue(TestBackend.waitFor(() -> shown("拼团提醒", "您的拼团已成功"), 3000));
    }

    @Test
    public void tappedNotificationOpensTheScreenItsKindNames() throws Exception {
        Intent product = open("{\"type\":0,\"sec_type\":1,\"extra\":\"{\\\"seckill_id\\\":\\\"2\\\",\\\"product_id\\\":\\\"3\\\"}\"}");
        assertEquals(GoodsDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(3, product.getIntExtra("product_id", 0));
        assertEquals(2, product.getIntExtra("seckill_id", 0));

        Intent shipped = open("{\"type\":0,\"sec_type\":3,\"extra\":\"{\\\"order_id\\\":\\\"15\\\"}\"}");
        assertEquals(OrderDetailActivity.class.getName(), shipped.getComponent().getClassName());
        assertEquals("15", shipped.getStringExtra("orderId"));

        Intent info = open("{\"type\":1,\"sec_type\":1,\"tag_id\":7,\"extra\":\"{}\"}");
        assertEquals(OrderInformationActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(7, info.getIntExtra("id", 0));

        Intent review = open("{\"type\":2,\"sec_type\":2,\"extra\":\"{\\\"order_comment_id\\\":\\\"9\\\"}\"}");
        assertEquals(DetailsEvaluationActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(9, review.getIntExtra("comment_id", 0));

        // a kind the receiver does not tell apart opens nothing
        JPushInterface.openNotification(app, 99, "通知", "系统维护", "{\"type\":3,\"sec_type\":1,\"extra\":\"{}\"}");
        TestBackend.settle(200);
        assertEquals(null, Shadows.shadowOf(app).getNextStartedActivity());
    }

    /**
     * Delivers a notification with the extras, taps it in the notification shade and answers the
     * screen the app started.
     */
    private Intent open(String extras) throws Exception {
        int id = JPushInterface.deliverNotification(app, "订单通知", "点击查看", extras);
        Notification n = notifications().getNotification(id);
        assertNotNull(n);
        n.contentIntent.send();
        assertTrue(TestBackend.waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null, 3000));
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    private boolean shown(String title, String text) {
        for (Notification n : notifications().getAllNotifications()) {
            if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))
                    && text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) return true;
        }
        return false;
    }

    private ShadowNotificationManager notifications() {
        return Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
