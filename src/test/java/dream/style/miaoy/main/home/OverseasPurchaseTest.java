package dream.style.miaoy.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import dream.style.miaoy.TestBackend;
import dream.style.miaoy.main.goods.detail.GoodsDetailsActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The overseas purchase (opened by intent, as nothing in the app starts it) shows the
 * activity's products and the overseas categories; a category lists its products, which open the
 * product.
 */
@RunWith(RobolectricTestRunner.class)
public class OverseasPurchaseTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @Test
    public void categoriesAndProductsOfTheOverseasActivityOpenTheProduct() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OverseasPurchaseActivity.class).putExtra("type", "8");
        View page = Robolectric.buildActivity(OverseasPurchaseActivity.class, intent).setup().get().getWindow().getDecorView();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(page).containsAll(List.of(
                "保湿面霜 50g", "丝绒哑光口红", "日韩美妆", "欧美数码")), 5000));

        TestBackend.clickText(page, "欧美数码");
        Intent cate = TestBackend.nextIntent(OverseasProductActivity.class);
        assertEquals("2", cate.getStringExtra("cid"));
        OverseasProductActivity products = Robolectric.buildActivity(OverseasProductActivity.class, cate).setup().get();
        View list = products.getWindow().getDecorView();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(list).containsAll(List.of("欧美数码", "蓝牙降噪耳机", "无线充电器")), 5000));
        assertFalse(TestBackend.visibleTexts(list).contains("保湿面霜 50g"));
        TestBackend.clickText(list, "无线充电器");
        assertEquals(12, TestBackend.nextIntent(GoodsDetailsActivity.class).getIntExtra("product_id", 0));
    }
}
