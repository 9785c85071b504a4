package dream.style.miaoy.main.footprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J32: opening a product leaves a footprint, which the footprints screen (as the personal centre
 * opens it) lists under today and deletes in manage mode; then the rule it rests on: footprints
 * are grouped by the day of the view, today's and yesterday's only.
 */
@RunWith(RobolectricTestRunner.class)
public class FootPrintActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("13800000001", "123456");
    }

    @Test
    public void openedProductShowsUnderTodayAndIsDeletedInManageMode() throws Exception {
        TestBackend.openProduct(11);
        FootPrintActivity prints = open();
        View root = prints.getWindow().getDecorView();
        assertTrue(group(root, "今天").contains("巴旦木仁 500g"));

        TestBackend.clickText(root, "管理");
        View row = TestBackend.findText(root, "巴旦木仁 500g");
        while (row.findViewById(R.id.iv_select) == null) row = (View) row.getParent();
        row.findViewById(R.id.iv_select).performClick();
        assertTrue(TestBackend.visibleTexts(root).contains("已选（1）"));
        TestBackend.clickText(root, "删除");
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(root, "巴旦木仁 500g") == null, 5000));
        assertFalse(TestBackend.call("GET", "member/productViewLog").toString().contains("巴旦木仁"));
    }

    @Test
    public void footprintsAreGroupedByDay() throws Exception {
        View root = open().getWindow().getDecorView();
        List<String> texts = TestBackend.visibleTexts(root);
        assertTrue(texts.indexOf("今天") < texts.indexOf("昨天"));
        assertTrue(group(root, "今天").contains("轻便跑步鞋"));
        List<String> yesterday = group(root, "昨天");
        assertTrue(yesterday.containsAll(List.of("桌面收纳盒三件套", "休闲帆布鞋")));
        assertFalse(yesterday.contains("轻便跑步鞋"));
        // viewed three days ago: neither today nor yesterday
        assertNull(TestBackend.findText(root, "无线充电器"));
    }

    private static FootPrintActivity open() {
        FootPrintActivity prints = Robolectric.buildActivity(FootPrintActivity.class, new Intent()).setup().get();
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(prints.getWindow().getDecorView(), "昨天") != null, 5000));
        return prints;
    }

    /**
     * The texts of the day's group, under its title.
     */
    private static List<String> group(View root, String day) {
        View title = TestBackend.findText(root, day);
        assertEquals(R.id.name, title.getId());
        return TestBackend.visibleTexts((View) title.getParent());
    }
}
