package dream.style.miaoy.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static dream.style.miaoy.TestBackend.text;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.dialog.TransferInputPwdDialog;
import dream.style.miaoy.main.MainActivity;
import dream.style.miaoy.main.bus.WithDrawActivity;
import dream.style.miaoy.user.meimeidou.MyMeiMeiDouActivity;
import dream.style.miaoy.user.meimeidou.TransferMeiMeiDouActivity;
import dream.style.miaoy.user.meimeidou.TransferResultActivity;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * From the personal centre the user opens their account, which shows the balance and opens
 * the withdrawal, and transfers MeiMeiDou to another user by mobile with the SMS code and the pay
 * password: the sender holds that much less, the receiver that much more, and the transfer shows
 * in the details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MyAccountActivityTest {
    static final String SENDER = "13800001716";
    static final String RECEIVER = "13800001717";

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.loginWithProfile(SENDER, "123456");
    }

    @Test
    public void transferMovesMeiMeiDouToTheReceiverAndShowsInTheDetails() throws Exception {
        BigDecimal sender = balance(1716);
        BigDecimal receiver = balance(1717);
        View window = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(window).contains("我的"), 10000));
        TestBackend.clickText(window, "我的");
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(window).contains("我的账户"), 10000));
        TestBackend.clickText(window, "我的账户");
        Activity account = TestBackend.startNext();
        assertEquals(MyAccountActivity.class, account.getClass());
        assertTrue(TestBackend.waitFor(() -> sender.toPlainString().equals(text(account, R.id.can_use_money)), 5000));

        assertTrue(TestBackend.clickText(account.getWindow().getDecorView(), "提现"));
        assertNotNull(TestBackend.nextIntent(WithDrawActivity.class));
        assertTrue(TestBackend.clickText(account.getWindow().getDecorView(), "转账"));
        FragmentActivity transfer = (FragmentActivity) TestBackend.startNext();
        assertEquals(TransferMeiMeiDouActivity.class, transfer.getClass());
        assertEquals(sender.toPlainString(), text(transfer, R.id.tv_count));
        ((EditText) transfer.findViewById(R.id.et_phone)).setText(RECEIVER);
        typeSmsCode(transfer, SENDER);
        ((EditText) transfer.findViewById(R.id.et_meimeidou)).setText("30");
        TestBackend.tap(transfer.findViewById(R.id.tv_transfer));
        TransferInputPwdDialog pwd = TestBackend.dialog(transfer, TransferInputPwdDialog.class);
        assertEquals("30", text(pwd.getView(), R.id.tv_count));
        payPassword(pwd.getView(), "666666");
        assertTrue(TestBackend.waitFor(() -> TestBackend.nextIntent(TransferResultActivity.class) != null, 5000));

        assertEquals(sender.subtract(new BigDecimal("30")), balance(1716));
        assertEquals(receiver.add(new BigDecimal("30")), balance(1717));
        // the transfer is the first of the sent ones in the details
        TestBackend.tap(transfer.findViewById(R.id.tv_top_right));
        Activity details = TestBackend.startNext();
        assertEquals(AccountDetailActivity.class, details.getClass());
        RecyclerView sent = (RecyclerView) ((ViewGroup) details.findViewById(R.id.view_pager)).getChildAt(1).findViewById(R.id.info_rv);
        assertTrue(TestBackend.waitFor(() -> sent.getChildCount() > 1, 5000));
        assertEquals("转给钱多(138****1717)", text(sent.getChildAt(0), R.id.remark));
        assertEquals("-30.00", text(sent.getChildAt(0), R.id.count));
    }

    @Test
    public void theWalletSendsWhatItHoldsAndUnknownReceiverOrWrongPayPasswordIsRefused() throws Exception {
        // the MeiMeiDou bill opens the transfer with the balance it shows as what can be sent
        TestBackend.loginWithProfile(RECEIVER, "123456");
        BigDecimal held = balance(1717);
        Activity bill = Robolectric.buildActivity(MyMeiMeiDouActivity.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> held.toPlainString().equals(text(bill, R.id.tv_balance)), 5000));
        assertTrue(TestBackend.clickText(bill.getWindow().getDecorView(), "转账"));
        FragmentActivity transfer = (FragmentActivity) TestBackend.startNext();
        assertEquals(held.toPlainString(), text(transfer, R.id.tv_count));
        typeSmsCode(transfer, RECEIVER);
        ((EditText) transfer.findViewById(R.id.et_meimeidou)).setText(held.add(BigDecimal.ONE).toPlainString());
        assertEquals("输入拼币超出转账数额，请重新输入", text(transfer, R.id.tv_count));
        ((EditText) transfer.findViewById(R.id.et_meimeidou)).setText("1");
        String[][] tries = {{"13800009999", "666666", "收款人不存在"}, {SENDER, "123123", "支付密码错误"}};
        for (String[] t : tries) {
            ((EditText) transfer.findViewById(R.id.et_phone)).setText(t[0]);
            TestBackend.tap(transfer.findViewById(R.id.tv_transfer));
            payPassword(TestBackend.dialog(transfer, TransferInputPwdDialog.class).getView(), t[1]);
            assertTrue(TestBackend.lastToast(), TestBackend.waitFor(() -> t[2].equals(TestBackend.lastToast()), 5000));
            TestBackend.settle(300);
        }
        assertEquals(held, balance(1717));
    }

    @Test
    public void aLoneDotAsTheAmountCountsAsNoAmountAndTransfersNothing() throws Exception {
        BigDecimal held = balance(1716);
        Activity bill = Robolectric.buildActivity(MyMeiMeiDouActivity.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> held.toPlainString().equals(text(bill, R.id.tv_balance)), 5000));
        assertTrue(TestBackend.clickText(bill.getWindow().getDecorView(), "转账"));
        FragmentActivity transfer = (FragmentActivity) TestBackend.startNext();
        ((EditText) transfer.findViewById(R.id.et_phone)).setText(RECEIVER);
        typeSmsCode(transfer, SENDER);
        ((EditText) transfer.findViewById(R.id.et_meimeidou)).setText(".");
        assertEquals(held.toPlainString(), text(transfer, R.id.tv_count));
        TestBackend.tap(transfer.findViewById(R.id.tv_transfer));
        assertEquals("请输入拼币数量", TestBackend.lastToast());
        assertEquals(held, balance(1716));
    }

    /**
     * Asks for the SMS code to the user's own mobile and types it in once the screen has taken the
     * reply (it clears the code field when the countdown starts).
     */
    static void typeSmsCode(FragmentActivity transfer, String mobile) {
        View getCode = transfer.findViewById(R.id.tv_get_code);
        String code = TestBackend.requestSmsCode(transfer, getCode, mobile);
        assertTrue(TestBackend.waitFor(() -> !getCode.isEnabled(), 5000));
        ((EditText) transfer.findViewById(R.id.et_code)).setText(code);
    }

    static BigDecimal balance(int user) {
        return new BigDecimal(TestBackend.row("users", user).get("balance").getAsString());
    }

    /**
     * Types the pay password into the dialog's password boxes.
     */
    static void payPassword(View dialog, String digits) {
        ViewGroup boxes = dialog.findViewById(R.id.pswView);
        ((EditText) boxes.getChildAt(0)).setText(digits);
    }
}
