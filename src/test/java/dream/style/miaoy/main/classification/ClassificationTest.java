package dream.style.miaoy.main.classification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.main.MainActivity;
import dream.style.miaoy.main.classification.search.SearchActivity;
import dream.style.miaoy.user.EChatActivity;
import dream.style.miaoy.util.SPUtils;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The category tab's left list picks the right grid; a sub-category opens the search results
 * of that category; the search box, the bell and the customer service open their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassificationTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        SPUtils.put("is_agree", 1);
        // as an earlier start stored the system config
        SPUtils.put("is_show_customer_service", 1);
    }

    @Test
    public void leftListPicksTheGridAndASubCategoryListsItsProducts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(main.getWindow().getDecorView(), "分类") != null, 5000));
        TestBackend.clickText(main.getWindow().getDecorView(), "分类");
        View tab = tab(main).getView();
        ListView left = tab.findViewById(R.id.lv_menu);
        assertTrue(TestBackend.waitFor(() -> left.getCount() >= 6 && TestBackend.visibleTexts(tab).contains("面霜"), 5000));
        left.performItemClick(left.getChildAt(1), 1, left.getItemIdAtPosition(1));
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(tab).containsAll(List.of("连衣裙", "运动鞋")), 5000));
        assertFalse(TestBackend.visibleTexts(tab).contains("面霜"));

        TestBackend.clickText(tab, "运动鞋");
        Intent search = TestBackend.nextIntent(SearchActivity.class);
        assertEquals(22, search.getIntExtra("cid", 0));
        View results = Robolectric.buildActivity(SearchActivity.class, search).setup().get().getWindow().getDecorView();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(results).containsAll(List.of("轻便跑步鞋", "休闲帆布鞋")), 5000));
        assertFalse(TestBackend.visibleTexts(results).contains("碎花雪纺连衣裙"));

        TestBackend.tap(tab.findViewById(R.id.ll_search));
        TestBackend.nextIntent(SearchActivity.class);
        TestBackend.tap(tab.findViewById(R.id.tv_customer_service));
        assertTrue(TestBackend.waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000));
        assertEquals("522002", TestBackend.nextIntent(EChatActivity.class).getStringExtra("companyId"));
    }

    private static Fragment tab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClassificationFragment) return f;
        }
        throw new AssertionError("no category tab");
    }
}
