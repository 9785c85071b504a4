package dream.style.miaoy.main.seckill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.dialog.CommodityAttrsDialog;
import dream.style.miaoy.main.classification.FillOrderActivity;
import dream.style.miaoy.main.goods.detail.GoodsDetailsActivity;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The seckill page opened from the home feed shows the day's sections, the one on sale now
 * chosen with its products, one of which is bought at its seckill price; another section shows its
 * own products, which open the product with the section's seckill id. The status of each section
 * follows the time of day.
 */
@RunWith(RobolectricTestRunner.class)
public class SeckillGoodsTest {
    /**
     * The seeded sections: start hour and end hour.
     */
    private static final int[][] SECTIONS = {{0, 8}, {8, 12}, {12, 18}, {18, 20}, {20, 24}};

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @Test
    public void sectionOnSaleIsChosenAndAnotherSectionOpensItsProductWithTheSeckillId() {
        SeckillGoodsActivity page = open();
        RecyclerView times = page.findViewById(R.id.rv_time);
        View goods = page.findViewById(R.id.rv_goods);
        assertTrue(TestBackend.waitFor(() -> times.getAdapter().getItemCount() == SECTIONS.length
                && page.findViewById(R.id.iv_banner).getVisibility() == View.VISIBLE
                && TestBackend.visibleTexts(goods).contains("去抢购"), 5000));
        int now = onSale();

        // 18:00 has products 3, 5 and 7; 20:00 has 4, 6 and 11
        int other = now == 3 ? 4 : 3;
        TestBackend.tap(row(times, other));
        String first = other == 3 ? "碎花雪纺连衣裙" : "轻便跑步鞋";
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(goods).contains(first), 3000));
        TestBackend.tap(((RecyclerView) goods).getChildAt(0).findViewById(R.id.rl_content));
        Intent product = TestBackend.nextIntent(GoodsDetailsActivity.class);
        assertEquals(other == 3 ? 3 : 4, product.getIntExtra("product_id", 0));
        assertEquals(other == 3 ? 1202 : 3, product.getIntExtra("seckill_id", 0));
    }

    @Test
    public void aProductOnSaleIsBoughtAtItsSeckillPrice() throws Exception {
        TestBackend.login("13800000001", "123456");
        View goods = open().findViewById(R.id.rv_goods);
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(goods).contains("去抢购"), 5000));
        assertTrue(TestBackend.clickText(goods, "去抢购"));
        GoodsDetailsActivity detail = (GoodsDetailsActivity) TestBackend.startNext();
        String price = TestBackend.row("products", detail.getIntent().getIntExtra("product_id", 0)).get("seckill_price").getAsString();
        // the seckill bar: no cart, the buy button
        assertTrue(TestBackend.waitFor(() -> detail.findViewById(R.id.tv_to_buy1).isShown(), 8000));
        assertFalse(detail.findViewById(R.id.tv_add_to_cart).isShown());
        assertTrue(TestBackend.clickText(detail.getWindow().getDecorView(), "立即购买"));
        CommodityAttrsDialog buy = TestBackend.dialog(detail, CommodityAttrsDialog.class);
        assertTrue(TestBackend.waitFor(() -> ((TextView) buy.getView().findViewById(R.id.tv_weight)).getText().length() > 0, 5000));
        assertTrue(TestBackend.clickText(buy.getView(), "立即抢购"));
        assertTrue(TestBackend.waitFor(detail::isFinishing, 5000));
        FillOrderActivity fill = (FillOrderActivity) TestBackend.startNext();
        assertTrue(TestBackend.waitFor(() -> ("¥" + price).equals(TestBackend.text(fill, R.id.tv_of_goods)), 5000));
    }

    @Test
    public void sectionStatusFollowsTheTimeOfDay() {
        SeckillGoodsActivity page = open();
        RecyclerView times = page.findViewById(R.id.rv_time);
        assertTrue(TestBackend.waitFor(() -> times.getAdapter().getItemCount() == SECTIONS.length, 5000));
        int now = onSale();
        for (int i = 0; i < SECTIONS.length; i++) {
            View row = row(times, i);
            assertEquals(String.format("%02d:00", SECTIONS[i][0]), ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
            String status = ((TextView) row.findViewById(R.id.tv_status)).getText().toString();
            assertEquals("section " + i, i < now ? "明日秒杀" : i == now ? "抢购中" : "即将开抢", status);
        }
        // an upcoming section's products are not on sale yet; an ended one's were
        if (now < SECTIONS.length - 1) {
            TestBackend.tap(row(times, now + 1));
            assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(page.findViewById(R.id.rv_goods)).containsAll(List.of("即将开抢")), 3000));
        }
    }

    private static SeckillGoodsActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeckillGoodsActivity.class);
        return Robolectric.buildActivity(SeckillGoodsActivity.class, intent).setup().get();
    }

    /**
     * The seeded section on sale at this time of day.
     */
    private static int onSale() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        for (int i = 0; i < SECTIONS.length; i++) {
            if (hour >= SECTIONS[i][0] && hour < SECTIONS[i][1]) return i;
        }
        throw new IllegalStateException();
    }

    private static View row(RecyclerView times, int position) {
        times.scrollToPosition(position);
        TestBackend.settle(100);
        return times.findViewHolderForAdapterPosition(position).itemView;
    }
}
