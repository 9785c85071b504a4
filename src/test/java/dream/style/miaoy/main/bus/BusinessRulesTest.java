package dream.style.miaoy.main.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import dream.style.club.miaoy.data.NetGoTest;
import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.dialog.WithDrawPswDialog;
import dream.style.miaoy.main.MainActivity;
import dream.style.miaoy.main.bus.teamfragment.FirstTeamFragment;
import dream.style.miaoy.main.bus.teamfragment.SecondTeamFragment;
import dream.style.miaoy.user.fans.MyFansActivity;
import dream.style.miaoy.user.meimeidou.MyMeiMeiDouActivity;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules the hub and the withdrawals rest on: the two team levels are the members a user invited
 * and the members they invited, and the team orders of a month are the paid orders of both levels;
 * a month's income and spending come from the user's money records; a withdrawal's fee is 0.6% (at
 * least 1.00), and more than the balance is refused by the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class BusinessRulesTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @Test
    public void teamLevelsAreTheInvitedAndTheirInvitedAndTheirPaidOrdersOfTheMonth() throws Exception {
        TestBackend.login("13800001701", "123456");
        assertEquals(List.of("陈晨", "13800001703", "刘洋", "13800001702"), names(new FirstTeamFragment()));
        assertEquals(List.of("孙丽", "13800001705", "赵磊", "13800001704"), names(new SecondTeamFragment()));
        // the personal centre's team grid: the team by level, and the first level's members
        Activity grid = Robolectric.buildActivity(dream.style.miaoy.user.MyTeamActivity.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(grid.getWindow().getDecorView())
                .containsAll(List.of("团队人数：4人", "一级成员", "二级成员", "昵称：陈晨", "昵称：刘洋")), 5000));

        // this month's orders of both levels that were paid; 孙丽's unpaid one earns nothing
        Activity fans = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        RecyclerView days = fans.findViewById(R.id.recyclerview);
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(days).contains("订单号：SN20251702"), 5000));
        List<String> orders = TestBackend.visibleTexts(days);
        assertTrue(orders.toString(), orders.containsAll(List.of("订单号：SN20251701", "订单金额总数：￥239.00", "PV:23.90")));
        assertFalse(orders.toString(), orders.contains("订单号：SN20251705") || orders.contains("订单号：SN20251703"));

        // one level down, 刘洋's first level is 赵磊 and he has no second level
        TestBackend.login("13800001702", "123456");
        assertEquals(List.of("赵磊", "13800001704"), names(new FirstTeamFragment()));
        assertEquals(List.of(), names(new SecondTeamFragment()));
    }

    @Test
    public void monthlyIncomeAndSpendingComeFromTheMoneyRecords() throws Exception {
        TestBackend.login("13800000001", "123456");
        // as the personal centre's wallet opens it: this month's income
        Activity wallet = Robolectric.buildActivity(MyMeiMeiDouActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyMeiMeiDouActivity.class).putExtra("type", "p_income_detail")).setup().get();
        TextView income = wallet.findViewById(R.id.tv_income);
        assertTrue(TestBackend.waitFor(() -> "48.25".contentEquals(income.getText()), 5000));
        assertEquals("0.00", ((TextView) wallet.findViewById(R.id.tv_expenditure)).getText().toString());
        RecyclerView days = wallet.findViewById(R.id.recyclerview);
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(days).contains("+29.90"), 5000));
        List<String> texts = TestBackend.visibleTexts(days);
        assertTrue(texts.toString(), texts.containsAll(List.of("+6.40", "+11.95")) && !texts.contains("-59.00"));
        // the filter above the list: no spending this month
        assertTrue(TestBackend.clickText(wallet.getWindow().getDecorView(), "全部"));
        assertTrue(TestBackend.clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "支出"));
        assertTrue(TestBackend.waitFor(() -> wallet.findViewById(R.id.nodata_layout).isShown() && !days.isShown(), 5000));
        assertEquals(wallet.getString(R.string.you_have_no_expenditure_bill_yet), TestBackend.text(wallet, R.id.tv_nodata_title));

        // what can be withdrawn and what not yet, as the agent area opens them with its figures
        for (int type = 0; type < 2; type++) {
            Intent open = new Intent(RuntimeEnvironment.getApplication(), CanWithDrawActivity.class).putExtra("type", type)
                    .putExtra("bean", "{\"can_withdraw_balance\":\"520.00\",\"no_withdraw_balance\":\"11.95\"}");
            Activity kind = Robolectric.buildActivity(CanWithDrawActivity.class, open).setup().get();
            assertEquals(type == 0 ? "520.00" : "11.95", ((TextView) kind.findViewById(R.id.tv_money)).getText().toString());
            assertTrue(TestBackend.waitFor(() -> kind.findViewById(R.id.tv_tip).getVisibility() == View.GONE
                    && kind.findViewById(R.id.smartRefreshLayout).getVisibility() == View.VISIBLE, 5000));
            // the rows of that kind are listed
            JsonObject first = TestBackend.call("GET", "log?type=" + (type == 0 ? "p_can_withdraw_detail" : "p_disable_withdraw_detail"))
                    .getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
            RecyclerView rows = kind.findViewById(R.id.recyclerview);
            assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(rows).containsAll(
                    List.of(first.get("remark").getAsString(), first.get("money").getAsString())), 5000));
            // pulled down, the first page is listed afresh, not added again
            int listed = rows.getAdapter().getItemCount();
            TestBackend.pullDown(kind.findViewById(R.id.smartRefreshLayout));
            assertEquals(listed, rows.getAdapter().getItemCount());
        }
        TestBackend.login("13800000003", "123456");
        Activity none = Robolectric.buildActivity(CanWithDrawActivity.class, new Intent(RuntimeEnvironment.getApplication(), CanWithDrawActivity.class)
                .putExtra("type", 0).putExtra("bean", "{\"can_withdraw_balance\":\"0.00\"}")).setup().get();
        TextView tip = none.findViewById(R.id.tv_tip);
        assertTrue(TestBackend.waitFor(() -> tip.getVisibility() == View.VISIBLE, 5000));
        assertEquals(none.getString(R.string.no_money_to_withdraw_from_currency_p), tip.getText().toString());
    }

    @Test
    public void withdrawalFeeAndBalance() throws Exception {
        TestBackend.login("13800001701", "123456");
        FragmentActivity host = Robolectric.buildActivity(NetGoTest.Host.class).setup().get();
        assertEquals(List.of("50", "0.6%", "1.00"), fee(host, "50"));
        assertEquals(List.of("500", "0.6%", "3.00"), fee(host, "500"));

        // a withdrawal screen still showing more than is left: the stand-in refuses, the balance stays
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View window = main.get().getWindow().getDecorView();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(window).contains("我的"), 10000));
        TestBackend.clickText(window, "我的");
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(window).contains("王芳"), 10000));
        BigDecimal balance = new BigDecimal(TestBackend.call("GET", "logStatistics").getAsJsonObject().get("balance").getAsString());
        WithDrawActivity.newInstance(host, balance.add(new BigDecimal("1000")).toPlainString(), "10.00");
        Activity withdraw = TestBackend.startNext();
        assertTrue(TestBackend.waitFor(() -> ((TextView) withdraw.findViewById(R.id.tv_arrival_bank_card)).getText().toString().contains("("), 5000));
        ((TextView) withdraw.findViewById(R.id.edt_withdraw)).setText(balance.add(new BigDecimal("1")).toPlainString());
        withdraw.findViewById(R.id.btn_main).performClick();
        TestBackend.settle(300);
        View keypad = TestBackend.dialogView((FragmentActivity) withdraw).findViewById(R.id.gv_pass);
        for (char c : "666666".toCharArray()) TestBackend.clickText(keypad, String.valueOf(c));
        assertTrue(TestBackend.waitFor(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()), 5000));
        JsonObject after = TestBackend.call("GET", "logStatistics").getAsJsonObject();
        assertEquals(balance.setScale(2).toPlainString(), after.get("balance").getAsString());
    }

    /**
     * The withdrawal password pad with its fee line for the amount: amount, rate and fee shown.
     */
    private static List<String> fee(FragmentActivity host, String amount) {
        WithDrawPswDialog.init(host.getSupportFragmentManager(), amount).show();
        TestBackend.settle(100);
        View dialog = TestBackend.dialogView(host);
        TextView price = dialog.findViewById(R.id.tv_handling_price);
        assertTrue(TestBackend.waitFor(() -> price.getText().length() > 0, 5000));
        List<String> shown = List.of(((TextView) dialog.findViewById(R.id.tv_money)).getText().toString(),
                ((TextView) dialog.findViewById(R.id.tv_rate)).getText().toString(), price.getText().toString());
        dialog.findViewById(R.id.iv_cancel).performClick();
        TestBackend.settle(100);
        return shown;
    }

    /**
     * The names and mobiles a team page shows once loaded.
     */
    private static List<String> names(Fragment page) {
        FragmentActivity host = Robolectric.buildActivity(NetGoTest.Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        TestBackend.waitFor(() -> list.getChildCount() > 0, 3000);
        List<String> shown = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.tv_name) == null) continue;
            shown.add(((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            shown.add(((TextView) row.findViewById(R.id.tv_tel)).getText().toString());
        }
        return shown;
    }
}
