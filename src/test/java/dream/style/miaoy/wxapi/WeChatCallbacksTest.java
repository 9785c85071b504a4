package dream.style.miaoy.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import dream.style.club.miaoy.data.SpGo;
import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.login.HelloActivity;
import dream.style.miaoy.main.classification.PaymentActivity;
import dream.style.miaoy.main.order.OrderDetailActivity;
import dream.style.miaoy.pay.WinXinPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * WeChat's answers reach the app's entry screens with the intents the served SDK delivers. A
 * share answer reports its result; a pay answer is posted as a PayEvent, and the cashier reacts to
 * it as its code says while the order stays as the stand-in keeps it (unpaid: nothing here pays).
 * The auth answer (WeChat login, an unknown WeChat user binding a phone) is LoginRegisterTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatCallbacksTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        PayTask.setPaidForTest(false);
    }

    @After
    public void tearDown() {
        PayTask.setPaidForTest(false);
    }

    @Test
    public void shareAnswerReportsItsResult() {
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        Activity entry = answer(shared, WXEntryActivity.class);
        assertTrue(TestBackend.waitFor(() -> "操作成功".equals(TestBackend.lastToast()), 3000));
        assertTrue(entry.isFinishing());

        SendMessageToWX.Resp cancelled = new SendMessageToWX.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        answer(cancelled, WXEntryActivity.class);
        assertTrue(TestBackend.waitFor(() -> "已取消".equals(TestBackend.lastToast()), 3000));
    }

    @Test
    public void payAnswerReachesTheCashierAndTheOrderStaysUnpaid() throws Exception {
        TestBackend.login("13800000001", "123456");
        installWeChat();
        String master = TestBackend.order(TestBackend.cartLine(12, 1));
        int id = TestBackend.call("GET", "order/detail?master_order_sn=" + master).getAsJsonObject().get("id").getAsInt();

        // the cashier pays by WeChat: the pay request goes to WeChat, which answers "failed"
        PaymentActivity cashier = cashier(master);
        TestBackend.tap(cashier.findViewById(R.id.tv_payment));
        Activity paying = TestBackend.startNext();
        assertEquals(WinXinPayActivity.class, paying.getClass());
        assertTrue(TestBackend.waitFor(paying::isFinishing, 5000));
        assertEquals("com.tencent.mm", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getPackageName());
        PayResp failed = new PayResp();
        failed.errCode = BaseResp.ErrCode.ERR_COMM;
        Activity entry = answer(failed, WXPayEntryActivity.class);
        assertTrue(entry.isFinishing());
        assertTrue(TestBackend.waitFor(() -> "支付失败".equals(TestBackend.lastToast()), 3000));
        assertFalse(cashier.isFinishing());

        // WeChat answers "paid": the cashier opens the order, which the stand-in still has unpaid
        PayResp ok = new PayResp();
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        answer(ok, WXPayEntryActivity.class);
        assertTrue(TestBackend.waitFor(cashier::isFinishing, 3000));
        Intent next = TestBackend.nextIntent(OrderDetailActivity.class);
        assertEquals(master, next.getStringExtra("master_order_sn"));
        assertEquals(0, TestBackend.row("orders", id).get("status").getAsInt());
        Activity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        assertTrue(TestBackend.waitFor(() -> detail.getString(R.string.waiting_for_payment1)
                .equals(((TextView) detail.findViewById(R.id.tv_state)).getText().toString()), 5000));
    }

    @Test
    public void withoutWeChatLoginSaysToInstallIt() {
        SpGo.user().clearAllData();
        Activity hello = Robolectric.buildActivity(HelloActivity.class).setup().get();
        TestBackend.tap(hello.findViewById(R.id.ll_wechat_login));
        assertTrue(TestBackend.waitFor(() -> hello.getString(R.string.please_install_wechat_client_first).equals(TestBackend.lastToast()), 3000));
    }

    private static PaymentActivity cashier(String master) {
        PaymentActivity cashier = Robolectric.buildActivity(PaymentActivity.class,
                new Intent().putExtra("master_order_sn", master)).setup().get();
        assertTrue(TestBackend.waitFor(() -> ((TextView) cashier.findViewById(R.id.tv_money)).getText().toString().startsWith("¥"), 5000));
        return cashier;
    }

    /**
     * WeChat as installed on a phone: its package names the screen that takes pay requests.
     */
    private static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntryActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /**
     * WeChat's answer, sent the way the WeChat app sends it to the app's entry screen; answers the
     * entry screen as Android starts it.
     */
    private static Activity answer(BaseResp resp, Class<? extends Activity> entry) {
        Context app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MMessageActV2.send(app, args);
        Activity started = TestBackend.startNext();
        assertEquals(entry, started.getClass());
        return started;
    }
}
