package dream.style.miaoy.main.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.main.order.logistics.CheckLogisticsActvity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * My orders by tab. A shipped order's parcel is tracked and its receipt confirmed with the
 * pay password; a received one is reviewed with a picture and then deleted; an unpaid one is
 * cancelled with a reason. Each action moves the order to the status the next tab shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("13800000001", "123456");
    }

    @Test
    public void trackAShippedOrderAndConfirmItsReceipt() throws Exception {
        JsonObject order = first("pending_receipt");
        int id = order.get("id").getAsInt();
        // as the personal centre's "to receive" entry opens it
        RecyclerView list = tab(Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("type", 4)).setup().get(), 4);
        assertTrue(TestBackend.waitFor(() -> row(list, id) != null, 5000));

        assertTrue(TestBackend.clickText(row(list, id), "查看物流"));
        Activity parcels = TestBackend.startNext();
        assertEquals(CheckLogisticsActvity.class, parcels.getClass());
        RecyclerView bills = parcels.findViewById(R.id.recyclerview);
        assertTrue(TestBackend.waitFor(() -> bills.getChildCount() > 0, 5000));
        bills.getChildAt(0).performClick();
        Activity tracking = TestBackend.startNext();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(tracking.getWindow().getDecorView()).contains("快件正在派送中，派送员 李师傅 13900000000"), 5000));

        row(list, id).findViewById(R.id.order_btn_right).performClick();
        // a wrong pay password is refused and the same keypad takes the next try
        TestBackend.typePayPassword("123456");
        assertTrue(TestBackend.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(2, TestBackend.row("orders", id).get("status").getAsInt());
        TestBackend.typePayPassword("666666");
        assertTrue(TestBackend.waitFor(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(3, TestBackend.row("orders", id).get("status").getAsInt());
        // the detail now offers the review
        Activity detail = TestBackend.startNext();
        assertTrue(TestBackend.waitFor(() -> detail.findViewById(R.id.tv_commodity_evaluation).isShown(), 5000));
    }

    @Test
    public void reviewAReceivedOrderWithAPictureThenDeleteIt() throws Exception {
        JsonObject order = first("pending_comment");
        int id = order.get("id").getAsInt();
        RecyclerView list = tab(Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("type", 5)).setup().get(), 5);
        assertTrue(TestBackend.waitFor(() -> row(list, id) != null, 5000));
        row(list, id).findViewById(R.id.order_btn_left).performClick();
        Activity review = TestBackend.startNext();
        assertEquals(CommodityEvaluationActivity.class, review.getClass());

        RecyclerView products = review.findViewById(R.id.recyclerView);
        assertTrue(TestBackend.waitFor(() -> products.getChildCount() > 0, 5000));
        ((EditText) products.getChildAt(0).findViewById(R.id.et_comment)).setText("质量很好，物流也快");
        // the picture cell opens the picker; the picked file comes back to the screen
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        addPicture(review, products, 0);

        review.findViewById(R.id.tv_top_right).performClick();
        assertTrue(TestBackend.waitFor(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertEquals(6, TestBackend.row("orders", id).get("status").getAsInt());
        JsonObject written = null;
        for (com.google.gson.JsonElement e : TestBackend.state().getAsJsonArray("reviews")) {
            if (e.getAsJsonObject().get("order_id").getAsInt() == id) written = e.getAsJsonObject();
        }
        assertEquals("质量很好，物流也快", written.get("content").getAsString());
        assertEquals(1, written.getAsJsonArray("pics").size());

        // done orders can be deleted from the list
        RecyclerView all = tab(Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("type", 0)).setup().get(), 0);
        assertTrue(TestBackend.waitFor(() -> row(all, id) != null, 5000));
        row(all, id).findViewById(R.id.iv_ic_delete).performClick();
        assertTrue(TestBackend.waitFor(() -> TestBackend.dialogView().findViewById(R.id.positiveButton) != null, 3000));
        TestBackend.tap(TestBackend.dialogView().findViewById(R.id.positiveButton));
        assertTrue(TestBackend.waitFor(() -> TestBackend.row("orders", id).has("deleted"), 5000));
    }

    @Test
    public void cancelAnUnpaidOrderWithAReason() throws Exception {
        String master = TestBackend.order(TestBackend.cartLine(10, 1));
        int id = TestBackend.call("GET", "order/detail?master_order_sn=" + master).getAsJsonObject().get("id").getAsInt();
        int stock = TestBackend.row("products", 10).get("stock").getAsInt();
        Activity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderId", id + "").putExtra("master_order_sn", master)).setup().get();
        assertTrue(TestBackend.waitFor(() -> detail.findViewById(R.id.tv_cancel).isShown(), 5000));
        detail.findViewById(R.id.tv_cancel).performClick();
        assertTrue(TestBackend.waitFor(() -> TestBackend.dialogView() != null, 3000));
        TestBackend.tap(TestBackend.dialogView().findViewById(R.id.positiveButton));
        assertTrue(TestBackend.waitFor(() -> TestBackend.clickText(TestBackend.dialogView(), "地址填写错误"), 5000));
        TestBackend.tap(TestBackend.dialogView().findViewById(R.id.negativeButton));
        assertTrue(TestBackend.waitFor(detail::isFinishing, 5000));
        JsonObject cancelled = TestBackend.row("orders", id);
        assertEquals(-1, cancelled.get("status").getAsInt());
        assertEquals("地址填写错误", cancelled.get("cancel_reason").getAsString());
        assertEquals(stock + 1, TestBackend.row("products", 10).get("stock").getAsInt());
        Activity again = TestBackend.startNext();
        assertTrue(TestBackend.waitFor(() -> "已取消".equals(((TextView) again.findViewById(R.id.tv_state)).getText().toString()), 5000));
    }

    @Test
    public void aRefundRequestShowsTheReasonPicked() throws Exception {
        // as the order's action prompt opens it
        Activity refund = Robolectric.buildActivity(RefundActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RefundActivity.class)).setup().get();
        TestBackend.tap(refund.findViewById(R.id.tv_reasons_refund));
        assertTrue(TestBackend.waitFor(() -> TestBackend.clickText(TestBackend.dialogView(), "地址填写错误"), 5000));
        TestBackend.tap(TestBackend.dialogView().findViewById(R.id.negativeButton));
        assertEquals("地址填写错误", TestBackend.text(refund, R.id.tv_reasons_refund));
        assertTrue(refund.findViewById(R.id.tv_refund).isEnabled());
    }

    @Test
    public void payingFromTheListWithTooLittleBalanceShowsTheServersReason() throws Exception {
        // an order paid wholly from the balance, as checkout makes it; then the balance drops below
        // its amount (set in the stand-in, put back afterwards)
        String cart = TestBackend.cartLine(10, 1);
        JsonObject quote = TestBackend.call("GET", "order/confirm?cart_ids=" + cart).getAsJsonObject();
        String master = TestBackend.send("POST", "order/create", "cart_ids=" + cart
                + "&key=" + quote.getAsJsonObject("order_info").get("key").getAsString()
                + "&address_id=" + quote.getAsJsonObject("address_info").get("id").getAsInt()
                + "&use_member_currency=" + quote.getAsJsonObject("order_info").get("total_price").getAsString())
                .getAsJsonObject("data").get("master_order_sn").getAsString();
        int id = TestBackend.call("GET", "order/detail?master_order_sn=" + master).getAsJsonObject().get("id").getAsInt();
        JsonObject me = null;
        for (com.google.gson.JsonElement e : TestBackend.state().getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("id").getAsInt() == 1) me = e.getAsJsonObject();
        }
        String balance = me.get("balance").getAsString();
        me.addProperty("balance", "1.00");
        try {
            RecyclerView list = tab(Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("type", 1)).setup().get(), 1);
            assertTrue(TestBackend.waitFor(() -> row(list, id) != null, 5000));
            assertTrue(TestBackend.clickText(row(list, id), "去付款"));
            TestBackend.typePayPassword("666666");
            TestBackend.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()), 5000);
            assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
            assertEquals(0, TestBackend.row("orders", id).get("status").getAsInt());
        } finally {
            me.addProperty("balance", balance);
        }
    }

    @Test
    public void deletingAReviewPictureTakesItFromTheProductTapped() throws Exception {
        // order 1713 holds two products still to be reviewed; nothing here is submitted
        TestBackend.login("13800001713", "123456");
        RecyclerView list = tab(Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("type", 5)).setup().get(), 5);
        assertTrue(TestBackend.waitFor(() -> row(list, 1713) != null, 5000));
        assertTrue(TestBackend.clickText(row(list, 1713), "评价商品"));
        Activity review = TestBackend.startNext();
        RecyclerView products = review.findViewById(R.id.recyclerView);
        assertTrue(TestBackend.waitFor(() -> products.getAdapter().getItemCount() == 2, 5000));
        TestBackend.grant(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        addPicture(review, products, 0);
        addPicture(review, products, 1);

        assertTrue(TestBackend.clickText(product(products, 0), "删除"));
        // only the add cell is left under the first product; the second keeps its picture
        TestBackend.waitFor(() -> pictures(products, 0).getAdapter().getItemCount() == 1, 3000);
        assertEquals(1, pictures(products, 0).getAdapter().getItemCount());
        assertEquals(2, pictures(products, 1).getAdapter().getItemCount());
    }

    /**
     * Taps the add cell of the product's pictures and picks a new picture file in the picker.
     */
    private static void addPicture(Activity review, RecyclerView products, int position) throws Exception {
        assertTrue(TestBackend.waitFor(() -> pictures(products, position).getChildCount() > 0, 3000));
        RecyclerView pics = pictures(products, position);
        int before = pics.getAdapter().getItemCount();
        TestBackend.tap(pics.getChildAt(before - 1));
        assertTrue(TestBackend.waitFor(() -> Shadows.shadowOf(review).peekNextStartedActivityForResult() != null, 3000));
        Intent picker = Shadows.shadowOf(review).getNextStartedActivityForResult().intent;
        File png = File.createTempFile("review", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(review).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertTrue(TestBackend.waitFor(() -> pictures(products, position).getAdapter().getItemCount() == before + 1, 5000));
    }

    /**
     * The row of the review screen's product at this position, scrolled into view.
     */
    private static View product(RecyclerView products, int position) {
        products.scrollToPosition(position);
        TestBackend.settle(200);
        return products.getLayoutManager().findViewByPosition(position);
    }

    private static RecyclerView pictures(RecyclerView products, int position) {
        return product(products, position).findViewById(R.id.recyclerview);
    }

    @Test
    public void aGroupOrderShowsItsGroup() throws Exception {
        // as the order detail opens it for order 1413, whose group of two is full
        Activity group = Robolectric.buildActivity(dream.style.miaoy.main.assemble.assemble_result.AssembleResultActivity.class,
                new Intent().putExtra("orderId", "1413").putExtra("master_order_sn", "M20240501120001413").putExtra("groupFlag", 0)).setup().get();
        TextView title = group.findViewById(R.id.tv_title);
        assertTrue(TestBackend.waitFor(() -> "拼团成功".equals(title.getText().toString()), 5000));
    }

    private static JsonObject first(String tab) throws Exception {
        return TestBackend.call("GET", "order/lists?type=" + tab).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
    }

    private static RecyclerView tab(Activity orders, int page) {
        ViewPager pager = orders.findViewById(R.id.page);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.recyclerview);
    }

    /**
     * The row of this order, scrolled into view; null while the list doesn't hold it, and the list
     * scrolled to its end meanwhile, as a user looks further down (the next page then loads).
     */
    private static View row(RecyclerView list, int orderId) {
        java.util.List<?> data = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (((dream.style.miaoy.bean.OrderBean.DataBean.ListBean) data.get(i)).getId() != orderId) continue;
            list.scrollToPosition(i);
            TestBackend.settle(200);
            View v = list.getLayoutManager().findViewByPosition(i);
            if (v != null) return v;
        }
        if (!data.isEmpty()) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        return null;
    }
}
