package dream.style.miaoy.main.aftersale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import dream.style.club.miaoy.tDialog.TDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.main.aftersale.aftermarket.AddExpressActivity;
import dream.style.miaoy.main.aftersale.aftermarket.ReturnActivity;
import dream.style.miaoy.main.aftersale.aftermarket.SelectAftermarketTypeActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * After-sale from the personal centre. A received line is applied for (type, reason,
 * description, a picture), shows as waiting for review and is withdrawn; an approved return of
 * goods gets its parcel's courier and waybill and can then be tracked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class AfterSaleActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("13800000001", "123456");
    }

    @Test
    public void applyForARefundThenWithdrawIt() throws Exception {
        Activity afterSale = Robolectric.buildActivity(AfterSaleActivity.class).setup().get();
        RecyclerView apply = page(afterSale, 0);
        // order 1407's charger: one of two still returnable
        assertTrue(TestBackend.waitFor(() -> row(apply, "无线充电器") != null, 5000));
        row(apply, "无线充电器").findViewById(R.id.tv_apply).performClick();
        Activity type = TestBackend.startNext();
        assertEquals(SelectAftermarketTypeActivity.class, type.getClass());
        assertTrue(TestBackend.clickText(type.getWindow().getDecorView(), "仅退款"));
        ReturnActivity form = (ReturnActivity) TestBackend.startNext();

        form.findViewById(R.id.btn_main).performClick();
        assertTrue(TestBackend.waitFor(() -> "请选择申请原因".equals(ShadowToast.getTextOfLatestToast()), 3000));
        form.findViewById(R.id.return_reason_layout).performClick();
        assertTrue(TestBackend.waitFor(() -> TestBackend.dialogView() != null && row(TestBackend.dialogView().findViewById(R.id.recyclerview), "协商一致退款") != null, 5000));
        row(TestBackend.dialogView().findViewById(R.id.recyclerview), "协商一致退款").findViewById(R.id.rb1).performClick();
        TestBackend.dialogView().findViewById(R.id.tv_submit).performClick();
        assertEquals("协商一致退款", ((TextView) form.findViewById(R.id.tv_reason)).getText().toString());
        ((EditText) form.findViewById(R.id.et_reason)).setText("买重了，未拆封");
        pickPicture(form, form.findViewById(R.id.recyclerview));
        form.findViewById(R.id.btn_main).performClick();
        assertTrue(TestBackend.waitFor(form::isFinishing, 8000));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // it waits for review in the processing tab; its detail withdraws it
        Activity again = Robolectric.buildActivity(AfterSaleActivity.class).setup().get();
        RecyclerView processing = page(again, 1);
        assertTrue(TestBackend.waitFor(() -> row(processing, "无线充电器") != null, 5000));
        row(processing, "无线充电器").performClick();
        Activity detail = TestBackend.startNext();
        assertTrue(TestBackend.waitFor(() -> "审核中".equals(((TextView) detail.findViewById(R.id.tv_state)).getText().toString()), 5000));
        int id = Integer.parseInt(detail.getIntent().getStringExtra("orderId"));
        JsonObject ret = TestBackend.row("returns", id);
        assertEquals("79.00", ret.get("money").getAsString());
        assertEquals(1, ret.getAsJsonArray("photos").size());
        assertEquals(4, TestBackend.row("orders", 1407).get("status").getAsInt());
        detail.findViewById(R.id.tv_cancel).performClick();
        assertTrue(TestBackend.waitFor(() -> TestBackend.dialogView().findViewById(R.id.positiveButton) != null, 3000));
        TestBackend.tap(TestBackend.dialogView().findViewById(R.id.positiveButton));
        assertTrue(TestBackend.waitFor(detail::isFinishing, 5000));
        assertEquals(6, TestBackend.row("returns", id).get("status").getAsInt());
        assertEquals(3, TestBackend.row("orders", 1407).get("status").getAsInt());
    }

    @Test
    public void sendAnApprovedReturnBackWithAWaybill() throws Exception {
        Activity afterSale = Robolectric.buildActivity(AfterSaleActivity.class).setup().get();
        RecyclerView processing = page(afterSale, 1);
        // return 2 (order 1411's cream) is approved and waits for the parcel
        assertTrue(TestBackend.waitFor(() -> row(processing, "RSN20240501141102") != null, 5000));
        row(processing, "RSN20240501141102").findViewById(R.id.tv_add_express).performClick();
        Activity express = TestBackend.startNext();
        assertEquals(AddExpressActivity.class, express.getClass());

        // the picker opens once the express companies have arrived; taps before that do nothing,
        // so the user taps again, each time after the app's half second against double taps
        // (a tap within it is dropped and starts the half second again)
        assertTrue(TestBackend.waitFor(() -> {
            for (Fragment f : ((FragmentActivity) express).getSupportFragmentManager().getFragments()) {
                if (f instanceof TDialog && f.getView() != null) return TestBackend.clickText(f.getView(), "中通快递");
            }
            TestBackend.tap(express.findViewById(R.id.tv_express));
            return false;
        }, 5000));
        ((EditText) express.findViewById(R.id.et_express_num)).setText("ZT1234567890");
        TestBackend.settle(600);
        express.findViewById(R.id.btn_main).performClick();
        assertTrue(TestBackend.waitFor(express::isFinishing, 5000));
        JsonObject ret = TestBackend.row("returns", 2);
        assertEquals(3, ret.get("status").getAsInt());
        assertEquals("ZT1234567890", ret.getAsJsonObject("express").get("delivery_sn").getAsString());

        // the parcel can be looked up from its detail
        Activity detail = Robolectric.buildActivity(ReturnOrderDetailActivity.class, new Intent().putExtra("orderId", "2")).setup().get();
        assertTrue(TestBackend.waitFor(() -> detail.findViewById(R.id.tv_see_exp).isShown(), 5000));
        detail.findViewById(R.id.tv_see_exp).performClick();
        Activity tracking = TestBackend.startNext();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(tracking.getWindow().getDecorView()).contains("ZT1234567890"), 5000));
    }

    private static RecyclerView page(Activity afterSale, int index) {
        ViewPager pager = afterSale.findViewById(R.id.viewPager);
        pager.setCurrentItem(index);
        TestBackend.settle(100);
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.recyclerview);
    }

    /**
     * The row showing this text, scrolled into view; null while the list doesn't hold it.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            TestBackend.settle(50);
            View v = list.getLayoutManager().findViewByPosition(i);
            if (v != null && TestBackend.visibleTexts(v).toString().contains(text)) return v;
        }
        return null;
    }

    /**
     * Taps the picture grid's add cell and hands a picked PNG back, as the system picker would.
     */
    static void pickPicture(Activity screen, RecyclerView grid) throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        assertTrue(TestBackend.waitFor(() -> grid.getChildCount() > 0, 3000));
        int before = grid.getAdapter().getItemCount();
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        assertTrue(TestBackend.waitFor(() -> Shadows.shadowOf(screen).peekNextStartedActivityForResult() != null, 3000));
        Intent picker = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        File png = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertTrue(TestBackend.waitFor(() -> grid.getAdapter().getItemCount() == before + 1, 5000));
    }
}
