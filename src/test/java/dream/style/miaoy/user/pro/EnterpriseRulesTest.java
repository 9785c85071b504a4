package dream.style.miaoy.user.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import dream.style.club.miaoy.data.SpGo;
import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.dialog.PayPasswordErroDialog;
import dream.style.miaoy.dialog.ProRecommenderInformationConfirmationDialog;
import dream.style.miaoy.dialog.SelectAreaCodeDialog;
import dream.style.miaoy.main.MainActivity;
import dream.style.miaoy.main.order.OrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The rules the enterprise membership rests on: its payment from the balance checks the pay
 * password and, like every payment here, stays unpaid (the opening order waits in the agent area);
 * and each stage of a user shows its own button in the agent area.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class EnterpriseRulesTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @Test
    public void membershipPaidFromTheBalanceChecksThePayPasswordAndStaysUnpaid() throws Exception {
        TestBackend.loginWithProfile("13800001718", "123456");
        String balance = TestBackend.row("users", 1718).get("balance").getAsString();
        // as the agent area opens the cashier for the gift tapped
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PaymentProActivity.class).putExtra("gift_id", 1);
        FragmentActivity cashier = Robolectric.buildActivity(PaymentProActivity.class, open).setup().get();
        assertTrue(TestBackend.waitFor(() -> "￥999.00".equals(TestBackend.text(cashier, R.id.tv_money)), 5000));
        // the referrer's area code is picked from the codes the home screen stored
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(TestBackend.waitFor(() -> !TextUtils.isEmpty(SpGo.common().getAreaCode()), 5000));
        TestBackend.tap(cashier.findViewById(R.id.select_area_code));
        SelectAreaCodeDialog codes = TestBackend.dialog(cashier, SelectAreaCodeDialog.class);
        assertTrue(TestBackend.clickText(codes.getView(), "中国香港+852"));
        assertEquals("+852", TestBackend.text(cashier, R.id.tv_area_code));
        TestBackend.tap(cashier.findViewById(R.id.btn_deduction));
        assertEquals(cashier.getString(R.string.p_payment), TestBackend.text(cashier, R.id.btn_main));
        TestBackend.tap(cashier.findViewById(R.id.btn_main));
        ProRecommenderInformationConfirmationDialog referrer = TestBackend.dialog(cashier, ProRecommenderInformationConfirmationDialog.class);
        assertTrue(TestBackend.waitFor(() -> "周杰".equals(TestBackend.text(referrer.getView(), R.id.tv_1)), 5000));
        TestBackend.tap(referrer.getView().findViewById(R.id.tv_btn_right));

        TestBackend.typePayPassword("123123");
        PayPasswordErroDialog wrong = TestBackend.dialog(cashier, PayPasswordErroDialog.class);
        assertEquals(cashier.getString(R.string.paypassword_erro), TestBackend.text(wrong.getView(), R.id.tv_tile));
        TestBackend.tap(wrong.getView().findViewById(R.id.negativeButton));
        TestBackend.typePayPassword("666666");
        // the answer comes back as the cashier's failure dialog again
        assertTrue(TestBackend.waitFor(() -> cashier.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof PayPasswordErroDialog && f != wrong && f.getView() != null), 5000));

        // nothing was paid: the opening order waits and the user is no member
        JsonObject user = TestBackend.row("users", 1718);
        assertEquals(balance, user.get("balance").getAsString());
        assertEquals(0, user.get("is_enterprise").getAsInt());
        JsonObject status = TestBackend.call("GET", "enterprise/status").getAsJsonObject();
        assertEquals(1, status.get("identity_status").getAsInt());
        String order = status.get("master_order_sn").getAsString();
        Activity area = Robolectric.buildActivity(MemberCompaniesActivity.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> area.getString(R.string.open_agent).equals(TestBackend.text(area, R.id.tv_btn_right)), 5000));
        TestBackend.tap(area.findViewById(R.id.tv_btn_right));
        Intent detail = TestBackend.nextIntent(OrderDetailActivity.class);
        assertEquals(order, detail.getStringExtra("master_order_sn"));
    }

    @Test
    public void eachStageShowsItsButtonInTheAgentArea() throws Exception {
        String[][] stages = {
                {"13800000003", "back", null},
                {"13800001713", "upgrade_agent", "keep_buying"},
                {"13800001715", "the_review_failed_please_reupload_the_business_license", null}};
        for (String[] stage : stages) {
            TestBackend.login(stage[0], "123456");
            Activity area = Robolectric.buildActivity(MemberCompaniesActivity.class).setup().get();
            String right = string(area, stage[1]);
            assertTrue(stage[0], TestBackend.waitFor(() -> right.equals(TestBackend.text(area, R.id.tv_btn_right)), 5000));
            View left = area.findViewById(R.id.tv_btn_left);
            assertEquals(stage[2] == null ? View.GONE : View.VISIBLE, left.getVisibility());
            if (stage[2] != null) assertEquals(string(area, stage[2]), TestBackend.text(area, R.id.tv_btn_left));
        }
    }

    private static String string(Activity a, String name) {
        return a.getString(a.getResources().getIdentifier(name, "string", a.getPackageName()));
    }
}
