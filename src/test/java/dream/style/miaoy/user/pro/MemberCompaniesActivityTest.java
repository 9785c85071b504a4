package dream.style.miaoy.user.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static dream.style.miaoy.TestBackend.text;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.dialog.ProRecommenderInformationConfirmationDialog;
import dream.style.miaoy.pay.AliPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A user who is not an enterprise member opens the agent area, picks an opening gift in the
 * agent area and pays it by Alipay (set paid by the test); the agent area then asks them to pick
 * their gift package.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MemberCompaniesActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @After
    public void paymentsOff() {
        PayTask.setPaidForTest(false);
    }

    @Test
    public void openingTheMembershipByAlipayMakesAMember() throws Exception {
        TestBackend.loginWithProfile("13800001711", "123456");
        // as the personal centre and a cancelled opening order open it
        Activity area = Robolectric.buildActivity(MemberCompaniesActivity.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> area.getString(R.string.open_agent).equals(text(area, R.id.tv_btn_right)), 5000));
        assertEquals(area.getString(R.string.view_package), text(area, R.id.tv_btn_left));

        TestBackend.tap(area.findViewById(R.id.tv_btn_right));
        Activity gifts = TestBackend.startNext();
        assertEquals(AgentAreaActivity.class, gifts.getClass());
        RecyclerView list = gifts.findViewById(R.id.rv);
        assertTrue(TestBackend.waitFor(() -> list.getChildCount() == 2, 5000));
        TestBackend.clickText(list, "金卡企业会员");
        FragmentActivity cashier = (FragmentActivity) TestBackend.startNext();
        assertEquals(PaymentProActivity.class, cashier.getClass());
        assertTrue(TestBackend.waitFor(() -> "￥999.00".equals(text(cashier, R.id.tv_money)), 5000));

        // Alipay, under the inviter the dialog shows
        RecyclerView methods = cashier.findViewById(R.id.recyclerView);
        TestBackend.clickText(methods, cashier.getString(R.string.alipay_payment));
        assertEquals(cashier.getString(R.string.alipay_payment), text(cashier, R.id.btn_main));
        PayTask.setPaidForTest(true);
        TestBackend.tap(cashier.findViewById(R.id.btn_main));
        ProRecommenderInformationConfirmationDialog referrer = TestBackend.dialog(cashier, ProRecommenderInformationConfirmationDialog.class);
        assertTrue(TestBackend.waitFor(() -> "周杰".equals(text(referrer.getView(), R.id.tv_1)), 5000));
        TestBackend.tap(referrer.getView().findViewById(R.id.tv_btn_right));
        Activity alipay = next(cashier);
        assertEquals(AliPayActivity.class, alipay.getClass());
        Activity paid = next(cashier);
        assertEquals(PaymentProResultsActivity.class, paid.getClass());
        assertEquals(1, TestBackend.row("users", 1711).get("is_enterprise").getAsInt());

        // back in the agent area, the member is asked to pick the gift package
        TestBackend.clickText(paid.getWindow().getDecorView(), paid.getString(R.string.agent_area));
        Activity again = next(paid);
        assertEquals(MemberCompaniesActivity.class, again.getClass());
        assertTrue(TestBackend.waitFor(() -> again.getString(R.string.select_goods).equals(text(again, R.id.tv_btn_right)), 5000));
        assertEquals(View.GONE, again.findViewById(R.id.tv_btn_left).getVisibility());
    }

    @Test
    public void aMemberBuysTheGiftPackageFromTheBalanceThenSendsTheLicence() throws Exception {
        TestBackend.loginWithProfile("13800001712", "123456");
        Activity area = Robolectric.buildActivity(MemberCompaniesActivity.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> area.getString(R.string.select_goods).equals(text(area, R.id.tv_btn_right)), 5000));
        TestBackend.tap(area.findViewById(R.id.tv_btn_right));
        Activity packages = next(area);
        assertEquals(BigGiftPackageActivity.class, packages.getClass());
        RecyclerView list = packages.findViewById(R.id.rv);
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(list).containsAll(java.util.List.of("美妆礼包", "居家礼包", "￥375.00")), 5000));
        TestBackend.tap(TestBackend.row(list, "美妆礼包").findViewById(R.id.tv_join));
        String settle = packages.getString(R.string.settlement);
        assertTrue(TestBackend.waitFor(() -> (settle + "(3)").equals(text(packages, R.id.tv_submit)), 5000));
        assertEquals("￥375.00", text(packages, R.id.tv_all_money));
        RecyclerView cart = packages.findViewById(R.id.rv_data);
        assertTrue(TestBackend.waitFor(() -> cart.getAdapter() != null && cart.getAdapter().getItemCount() > 0, 5000));

        // checked out as the enterprise package, paid in full from the balance (set paid by the test)
        TestBackend.tap(packages.findViewById(R.id.tv_submit));
        Activity fill = next(packages);
        assertEquals(dream.style.miaoy.main.classification.FillOrderActivity.class, fill.getClass());
        assertTrue(TestBackend.waitFor(() -> text(fill, R.id.tv_total_amount).startsWith("¥"), 5000));
        String total = text(fill, R.id.tv_total_amount).substring(1);
        java.math.BigDecimal balance = new java.math.BigDecimal(TestBackend.row("users", 1712).get("balance").getAsString());
        TestBackend.tap(fill.findViewById(R.id.btn_deduction));
        PayTask.setPaidForTest(true);
        TestBackend.tap(fill.findViewById(R.id.tv_submit));
        TestBackend.typePayPassword("666666");
        Activity paid = next(fill);
        assertEquals(PayResultGiftActivity.class, paid.getClass());
        assertEquals(balance.subtract(new java.math.BigDecimal(total)), new java.math.BigDecimal(TestBackend.row("users", 1712).get("balance").getAsString()));

        // then the licence, which waits for the platform's review
        assertEquals(paid.getString(R.string.upload_data), text(paid, R.id.btn_check_order));
        TestBackend.tap(paid.findViewById(R.id.btn_check_order));
        Activity licence = next(paid);
        assertEquals(dream.style.miaoy.main.bus.business_license.UploadBusinessLicenseActivity.class, licence.getClass());
        assertTrue(TestBackend.waitFor(() -> "李娜".equals(text(licence, R.id.et_name)), 5000));
        assertEquals("13800001713", text(licence, R.id.et_member_mobile));
        pickPicture(licence, licence.findViewById(R.id.camera_layout));
        assertTrue(TestBackend.waitFor(() -> licence.findViewById(R.id.image).getVisibility() == View.VISIBLE, 5000));
        TestBackend.tap(licence.findViewById(R.id.btn_main));
        String sent = licence.getString(R.string.submit_application_successfully_waiting_for_background_review);
        assertTrue(TestBackend.lastToast(), TestBackend.waitFor(() -> sent.equals(TestBackend.lastToast()), 8000));
        Activity reviewing = next(licence);
        assertEquals(MemberCompaniesActivity.class, reviewing.getClass());
        assertTrue(TestBackend.waitFor(() -> reviewing.getString(R.string.under_review_of_business_license).equals(text(reviewing, R.id.tv_btn_right)), 5000));
    }

    @Test
    public void anAgentsAccountFiguresLeadToTheWithdrawal() throws Exception {
        TestBackend.loginWithProfile("13800001713", "123456");
        // opened by intent, as only the old personal centre starts it
        Activity partner = Robolectric.buildActivity(CorporatePartnerActivity.class).setup().get();
        // the balance; pending income of orders on their way; all earned from orders and rewards
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(partner.getWindow().getDecorView()).contains("28.60"), 5000));
        assertEquals(TestBackend.row("users", 1713).get("balance").getAsString(), text(partner, R.id.tv_can_withdraw));
        assertEquals("284.60", text(partner, R.id.tv_cumulative_income));

        TestBackend.tap(partner.findViewById(R.id.tv_balance));
        Activity account = next(partner);
        assertEquals(dream.style.miaoy.main.bus.CurrencyPAccountActivity.class, account.getClass());
        assertEquals("28.60", text(account, R.id.tv_cannot_withdraw));
        View withdraw = account.findViewById(R.id.tv_withdraw);
        assertTrue(TestBackend.waitFor(() -> withdraw.getVisibility() == View.VISIBLE, 5000));
        TestBackend.tap(withdraw);
        Activity draw = next(account);
        assertEquals(dream.style.miaoy.main.bus.WithDrawActivity.class, draw.getClass());
        assertEquals(text(partner, R.id.tv_can_withdraw), text(draw, R.id.tv_balance_count));
    }

    /**
     * Taps the picture field and hands a picked PNG back, as the system picker would.
     */
    static void pickPicture(Activity screen, View field) throws Exception {
        TestBackend.grant(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestBackend.tap(field);
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(screen);
        assertTrue(TestBackend.waitFor(() -> shadow.peekNextStartedActivityForResult() != null, 3000));
        android.content.Intent picker = shadow.getNextStartedActivityForResult().intent;
        java.io.File png = java.io.File.createTempFile("licence", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(picker, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(png)));
        TestBackend.settle(500);
    }

    /**
     * The screen the app starts next, once it has asked for it.
     */
    static Activity next(Activity from) {
        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(from.getApplication());
        assertTrue(TestBackend.waitFor(() -> {
            // a system screen (the permission request) is not one of the app's
            while (app.peekNextStartedActivity() != null && app.peekNextStartedActivity().getComponent() == null) app.getNextStartedActivity();
            return app.peekNextStartedActivity() != null;
        }, 8000));
        return TestBackend.startNext();
    }
}
