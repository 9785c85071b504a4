package dream.style.miaoy.main.footprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Opening a product leaves a footprint, which the footprints screen (as the personal centre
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
        assertTrue(group(root, 0, "今天").contains("巴旦木仁 500g"));

        TestBackend.clickText(root, "管理");
        View row = TestBackend.findText(root, "巴旦木仁 500g");
        while (row.findViewById(R.id.iv_select) == null) row = (View) row.getParent();
        TestBackend.tap(row.findViewById(R.id.iv_select));
        assertTrue(TestBackend.visibleTexts(root).contains("已选（1）"));
        TestBackend.clickText(root, "删除");
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(root, "巴旦木仁 500g") == null, 5000));
        assertFalse(TestBackend.call("GET", "member/productViewLog").toString().contains("巴旦木仁"));
    }

    @Test
    public void footprintsAreGroupedByDay() throws Exception {
        View root = open().getWindow().getDecorView();
        assertTrue(group(root, 0, "今天").contains("轻便跑步鞋"));
        List<String> yesterday = group(root, 1, "昨天");
        assertTrue(yesterday.containsAll(List.of("桌面收纳盒三件套", "休闲帆布鞋")));
        // viewed today, and three days ago: not yesterday's
        assertFalse(yesterday.contains("轻便跑步鞋") || yesterday.contains("婴儿纸尿裤 L码"));
    }

    private static FootPrintActivity open() {
        FootPrintActivity prints = Robolectric.buildActivity(FootPrintActivity.class, new Intent()).setup().get();
        RecyclerView days = prints.findViewById(R.id.recyclerview);
        assertTrue(TestBackend.waitFor(() -> days.getAdapter().getItemCount() == 2, 5000));
        return prints;
    }

    /**
     * The texts of the list's day group at the position (scrolled to, as a user would), whose title
     * must be the day's.
     */
    private static List<String> group(View root, int position, String day) {
        RecyclerView days = root.findViewById(R.id.recyclerview);
        days.scrollToPosition(position);
        TestBackend.settle(200);
        View group = days.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(day, ((TextView) group.findViewById(R.id.name)).getText().toString());
        return TestBackend.visibleTexts(group);
    }
}
