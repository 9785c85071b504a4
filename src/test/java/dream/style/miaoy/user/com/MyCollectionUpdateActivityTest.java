package dream.style.miaoy.user.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.main.goods.detail.GoodsDetailsActivity;
import dream.style.miaoy.main.store.StoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * A product favourited on its detail screen shows among the favourites
 * (MyCollectionUpdateActivity, as the personal centre opens it), opens its product, and manage mode
 * takes it back out; the stores a user follows (MyCollectionActivity) open their store.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionUpdateActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("13800000001", "123456");
    }

    @Test
    public void favouritesListGoodsAndStoresOpenThemAndManageModeRemovesOne() throws Exception {
        // the nuts and both stores among 小美's favourites, whatever earlier tests changed
        TestBackend.send("POST", "member/addCollect", "type=product&collect_ids=5");
        TestBackend.send("POST", "member/addCollect", "type=merchant&collect_ids=1,2");
        GoodsDetailsActivity detail = TestBackend.openProduct(9);
        TestBackend.tap(detail.findViewById(R.id.collection_layout));
        assertTrue(TestBackend.waitFor(() -> TestBackend.lastToast().equals("收藏成功"), 5000));

        Activity goods = Robolectric.buildActivity(MyCollectionUpdateActivity.class, new Intent().putExtra("tab_type", 0)).setup().get();
        View root = goods.getWindow().getDecorView();
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(root, "补水精华液 30ml") != null, 5000));
        assertTrue(TestBackend.visibleTexts(root).contains("每日坚果 30包"));

        TestBackend.clickText(root, "每日坚果 30包");
        Intent product = Shadows.shadowOf(goods).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(5, product.getIntExtra("product_id", 0));

        TestBackend.clickText(root, "管理");
        TestBackend.clickText(root, "补水精华液 30ml");
        TestBackend.tap(root.findViewById(R.id.cancel_collect_layout));
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(root, "补水精华液 30ml") == null, 5000));
        assertEquals(0, TestBackend.call("GET", "member/checkCollect?type=product&collect_id=9").getAsJsonObject().get("is_collect").getAsInt());
        // a second tap ends manage mode and the label offers it again
        TestBackend.clickText(root, "完成");
        assertTrue(TestBackend.visibleTexts(root).contains("管理"));
        assertFalse(root.findViewById(R.id.cancel_collect_layout).isShown());

        Activity stores = Robolectric.buildActivity(MyCollectionActivity.class, new Intent().putExtra("tab_type", 0)).setup().get();
        View list = stores.getWindow().getDecorView();
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(list, "生活优选店") != null, 5000));
        assertTrue(TestBackend.visibleTexts(list).contains("美妆旗舰店"));
        TestBackend.clickText(list, "生活优选店");
        Intent store = Shadows.shadowOf(stores).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(2, store.getIntExtra("merchant_id", 0));
    }
}
