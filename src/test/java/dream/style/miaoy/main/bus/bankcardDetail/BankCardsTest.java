package dream.style.miaoy.main.bus.bankcardDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static dream.style.miaoy.TestBackend.text;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.main.MainActivity;
import dream.style.miaoy.main.bus.BindBankCardActivity;
import dream.style.miaoy.main.bus.ShowStatusActivity;
import dream.style.miaoy.main.bus.SupportBankActivity;
import dream.style.miaoy.main.bus.WithDrawActivity;
import dream.style.miaoy.main.bus.WithDrawApplyResultActivity;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * From the personal centre the user opens the bank cards, binds a new card of a supported
 * bank, and withdraws to it with the pay password: a wrong one is refused, then the balance drops
 * and a pending withdrawal is recorded. A card is unbound with the pay password too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class BankCardsTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("13800001701", "123456");
    }

    @Test
    public void bindACardThenWithdrawToItWithThePayPassword() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View window = main.get().getWindow().getDecorView();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(window).contains("我的"), 10000));
        TestBackend.clickText(window, "我的");
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(window).contains("银行卡"), 10000));
        TestBackend.settle(600);
        TestBackend.clickText(window, "银行卡");
        Activity cards = TestBackend.startNext();
        assertEquals(BankCardDetail2Activity.class, cards.getClass());
        int before = TestBackend.call("GET", "business/bankList").getAsJsonArray().size();
        assertTrue(TestBackend.waitFor(() -> ("共" + before + "张").equals(text(cards, R.id.tv_card_num)), 5000));
        assertTrue(TestBackend.visibleTexts(cards.getWindow().getDecorView()).contains("6225********5678"));

        // a new card: the holder is the verified real name, the bank is picked from the supported ones
        cards.findViewById(R.id.btn_main).performClick();
        ActivityController<? extends Activity> binding = next();
        Activity bind = binding.get();
        assertEquals(BindBankCardActivity.class, bind.getClass());
        assertTrue(TestBackend.waitFor(() -> "王芳".equals(text(bind, R.id.edt_username)), 5000));
        ((TextView) bind.findViewById(R.id.edt_card_no)).setText("6222020200112233445");
        ((TextView) bind.findViewById(R.id.et_bank_branch)).setText("工商银行广州天河支行");
        TestBackend.settle(300);
        bind.findViewById(R.id.tv_bank_name).performClick();
        Activity banks = TestBackend.startNext();
        assertEquals(SupportBankActivity.class, banks.getClass());
        RecyclerView list = banks.findViewById(R.id.recyclerView);
        assertTrue(TestBackend.waitFor(() -> list.getChildCount() == 4, 5000));
        TestBackend.clickText(list, "中国工商银行");
        assertTrue(banks.isFinishing());
        shadowOf(bind).receiveResult(banks.getIntent(), shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        binding.pause().resume();
        assertEquals("中国工商银行", text(bind, R.id.tv_bank_name));
        bind.findViewById(R.id.btn_main).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), TestBackend.waitFor(bind::isFinishing, 5000));
        assertEquals(ShowStatusActivity.class, TestBackend.startNext().getClass());
        shadowOf(cards).receiveResult(bind.getIntent(), Activity.RESULT_CANCELED, null);
        assertTrue(TestBackend.waitFor(() -> ("共" + (before + 1) + "张").equals(text(cards, R.id.tv_card_num)), 5000));
        assertTrue(TestBackend.visibleTexts(cards.getWindow().getDecorView()).contains("6222***********3445"));

        // withdraw to it, as the account screen opens the withdrawal with the balance
        BigDecimal balance = new BigDecimal(TestBackend.call("GET", "logStatistics").getAsJsonObject().get("balance").getAsString());
        WithDrawActivity.newInstance(cards, balance.toPlainString(), "10.00");
        Activity withdraw = TestBackend.startNext();
        assertTrue(TestBackend.waitFor(() -> text(withdraw, R.id.tv_arrival_bank_card).contains("("), 5000));
        withdraw.findViewById(R.id.cl_bank_card).performClick();
        TestBackend.settle(300);
        TestBackend.clickText(TestBackend.dialogView((androidx.fragment.app.FragmentActivity) withdraw), "中国工商银行(***********3445)");
        assertEquals("中国工商银行(***********3445)", text(withdraw, R.id.tv_arrival_bank_card));
        ((TextView) withdraw.findViewById(R.id.edt_withdraw)).setText("50");
        withdraw.findViewById(R.id.btn_main).performClick();
        TestBackend.settle(300);
        View keypad = TestBackend.dialogView((androidx.fragment.app.FragmentActivity) withdraw).findViewById(R.id.gv_pass);
        keyIn(keypad, "123123");
        assertTrue(TestBackend.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        keyIn(keypad, "666666");
        assertTrue(TestBackend.waitFor(() -> shadowOf(withdraw.getApplication()).peekNextStartedActivity() != null, 5000));
        Activity result = TestBackend.startNext();
        assertEquals(WithDrawApplyResultActivity.class, result.getClass());

        assertEquals(balance.subtract(new BigDecimal("50")).setScale(2).toPlainString(),
                TestBackend.call("GET", "logStatistics").getAsJsonObject().get("balance").getAsString());
        JsonObject pending = TestBackend.call("GET", "withdraw/lst").getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("50.00", pending.get("money").getAsString());
        assertEquals(0, pending.get("status").getAsInt());
    }

    @Test
    public void unbindingACardTakesThePayPassword() throws Exception {
        TestBackend.loginWithProfile("13800001701", "123456");
        TestBackend.send("POST", "business/addBankCard", "card=6217000010002233&bank_id=2&card_type=1&branch_name=" + java.net.URLEncoder.encode("建行天河支行", "UTF-8"));
        int before = TestBackend.call("GET", "business/bankList").getAsJsonArray().size();
        androidx.fragment.app.FragmentActivity cards = Robolectric.buildActivity(BankCardDetail2Activity.class).setup().get();
        android.view.ViewGroup stack = cards.findViewById(R.id.stackview_main);
        assertTrue(TestBackend.waitFor(() -> TestBackend.row(stack, "6217********2233") != null, 5000));
        TestBackend.tap(TestBackend.row(stack, "6217********2233"));
        assertTrue(TestBackend.waitFor(() -> cards.findViewById(R.id.tv_unbind).getVisibility() == View.VISIBLE, 5000));
        TestBackend.tap(cards.findViewById(R.id.tv_unbind));
        TestBackend.tap(TestBackend.dialog(cards, dream.style.miaoy.dialog.BankCardUnbindDialog.class).getView().findViewById(R.id.tv_confirm));
        TestBackend.typePayPassword("123123");
        assertTrue(TestBackend.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(before, TestBackend.call("GET", "business/bankList").getAsJsonArray().size());
        TestBackend.typePayPassword("666666");
        assertTrue(TestBackend.waitFor(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(TestBackend.waitFor(() -> ("共" + (before - 1) + "张").equals(text(cards, R.id.tv_card_num)), 5000));
        assertTrue(TestBackend.row(stack, "6217********2233") == null);
    }

    @Test
    public void tappingTheRadioOfASecondCardLeavesOnlyThatCardChosenAndWithdrawsToIt() throws Exception {
        TestBackend.loginWithProfile("13800001701", "123456");
        for (String card : new String[]{"6228480018880001", "6228480018880002"}) {
            TestBackend.send("POST", "business/addBankCard", "card=" + card + "&bank_id=4&card_type=1&branch_name=" + java.net.URLEncoder.encode("农行天河支行", "UTF-8"));
        }
        int second = -1;
        for (com.google.gson.JsonElement c : TestBackend.call("GET", "business/bankList").getAsJsonArray()) {
            if (c.getAsJsonObject().get("card").getAsString().endsWith("0002")) second = c.getAsJsonObject().get("id").getAsInt();
        }
        // the account screen opens the withdrawal with the balance and the minimum
        Activity account = Robolectric.buildActivity(dream.style.miaoy.user.MyAccountActivity.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> !text(account, R.id.can_use_money).isEmpty(), 5000));
        TestBackend.tap(account.findViewById(R.id.withdraw_rl));
        androidx.fragment.app.FragmentActivity withdraw = (androidx.fragment.app.FragmentActivity) TestBackend.startNext();
        assertTrue(TestBackend.waitFor(() -> text(withdraw, R.id.tv_arrival_bank_card).contains("("), 5000));
        for (String last : new String[]{"0001", "0002"}) {
            TestBackend.tap(withdraw.findViewById(R.id.cl_bank_card));
            RecyclerView list = chooser(withdraw);
            TestBackend.tap(TestBackend.row(list, last).findViewById(R.id.rb));
            assertTrue(text(withdraw, R.id.tv_arrival_bank_card), TestBackend.waitFor(
                    () -> ("中国农业银行(********" + last + ")").equals(text(withdraw, R.id.tv_arrival_bank_card)), 3000));
        }
        // only the second card's radio shows as chosen
        TestBackend.tap(withdraw.findViewById(R.id.cl_bank_card));
        RecyclerView list = chooser(withdraw);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            int shown = shadowOf(((android.widget.ImageView) row.findViewById(R.id.rb)).getDrawable()).getCreatedFromResId();
            assertEquals(TestBackend.visibleTexts(row).toString(),
                    TestBackend.visibleTexts(row).get(0).endsWith("0002)") ? R.drawable.choose_bank : R.drawable.not_choose_bank, shown);
        }
        TestBackend.clickText(list.getRootView(), "取消");
        ((TextView) withdraw.findViewById(R.id.edt_withdraw)).setText("20");
        TestBackend.tap(withdraw.findViewById(R.id.btn_main));
        TestBackend.typePayPassword("666666");
        assertTrue(TestBackend.waitFor(() -> TestBackend.nextIntent(WithDrawApplyResultActivity.class) != null, 5000));
        com.google.gson.JsonArray withdrawals = TestBackend.state().getAsJsonArray("withdrawals");
        assertEquals(second, withdrawals.get(withdrawals.size() - 1).getAsJsonObject().get("member_bank_id").getAsInt());
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    public void theCardListShowsEachCardOnceAfterPullingUpForMore() throws Exception {
        // a user with a full page of cards, so that the list offers more at its end
        TestBackend.login("13800001713", "123456");
        String form = "&bank_id=1&card_type=1&branch_name=" + java.net.URLEncoder.encode("工行西湖支行", "UTF-8");
        for (int i = TestBackend.call("GET", "business/bankList").getAsJsonArray().size(); i < 10; i++) {
            TestBackend.send("POST", "business/addBankCard", "card=62270013" + String.format("%08d", i) + form);
        }
        int cards = TestBackend.call("GET", "business/bankList").getAsJsonArray().size();
        // nothing in the app opens this screen, so it is started as Android would from its declaration
        Activity screen = Robolectric.buildActivity(dream.style.miaoy.main.bus.BankCardManagementActivity.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> ("共" + cards + "张").equals(text(screen, R.id.count)), 5000));
        // one more card is bound meanwhile; scrolling on at the end of the list loads the cards again
        TestBackend.send("POST", "business/addBankCard", "card=6227001399990001" + form);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.scrollBy(0, 10000);
        assertTrue(TestBackend.waitFor(() -> list.getAdapter().getItemCount() > cards, 5000));
        assertEquals(cards + 1, list.getAdapter().getItemCount());
    }

    /**
     * The card list of the withdrawal's card chooser, once it is shown.
     */
    static RecyclerView chooser(androidx.fragment.app.FragmentActivity withdraw) {
        return TestBackend.dialog(withdraw, dream.style.miaoy.dialog.WithDrawDialog.class).getView().findViewById(R.id.recyclerView);
    }

    /**
     * Starts the activity the app last asked for, keeping its controller to drive its lifecycle.
     */
    static ActivityController<? extends Activity> next() throws Exception {
        android.content.Intent intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }


    /**
     * Types the digits on the pay-password keypad.
     */
    static void keyIn(View keypad, String digits) {
        for (char c : digits.toCharArray()) TestBackend.clickText(keypad, String.valueOf(c));
        TestBackend.settle(200);
    }
}
