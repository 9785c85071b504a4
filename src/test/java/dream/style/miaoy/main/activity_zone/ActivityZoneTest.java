package dream.style.miaoy.main.activity_zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.dialog.ShareToWeChatDialog;
import dream.style.miaoy.main.BusinessSchoolFragment1;
import dream.style.miaoy.main.MainActivity;
import dream.style.miaoy.main.goods.detail.GoodsDetailsActivity;
import dream.style.miaoy.util.SPUtils;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A zone opened from the home feed shows its sections and products, which open the
 * product; the zone tab shows zone 3 and shares it.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityZoneTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("13800000001", "123456");
    }

    @Test
    public void zoneFromTheHomeFeedShowsItsSectionsAndOpensAProduct() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityZoneActivity.class)
                .putExtra("type_id", 7).putExtra("banner", "").putExtra("title", "新品上市");
        View page = Robolectric.buildActivity(ActivityZoneActivity.class, intent).setup().get().getWindow().getDecorView();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(page).containsAll(List.of(
                "新品上市", "新品首发", "轻便跑步鞋", "婴儿纸尿裤 L码")), 5000));
        TestBackend.clickText(page, "婴儿纸尿裤 L码");
        assertEquals(8, TestBackend.nextIntent(GoodsDetailsActivity.class).getIntExtra("product_id", 0));
    }

    @Test
    public void zoneTabShowsZoneThreeAndSharesIt() {
        SPUtils.put("is_agree", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(main.getWindow().getDecorView(), "专区") != null, 5000));
        TestBackend.clickText(main.getWindow().getDecorView(), "专区");
        View tab = tab(main).getView();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(tab).containsAll(List.of(
                "生鲜专区", "坚果零食", "每日坚果 30包", "巴旦木仁 500g")), 5000));
        TestBackend.tap(tab.findViewById(R.id.tv_share));
        assertNotNull(TestBackend.dialog(main, ShareToWeChatDialog.class));
    }

    private static Fragment tab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BusinessSchoolFragment1) return f;
        }
        throw new AssertionError("no zone tab");
    }
}
