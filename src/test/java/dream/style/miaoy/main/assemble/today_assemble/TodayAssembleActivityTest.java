package dream.style.miaoy.main.assemble.today_assemble;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The group-buy area, opened by intent as nothing in the current screens starts it: the group
 * products with their member badge, searched by name, also once the system has rebuilt the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TodayAssembleActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("13800000001", "123456");
    }

    @Test
    public void groupProductsShowAndAreSearchedAfterTheScreenIsRebuilt() throws Exception {
        ActivityController<TodayAssembleActivity> opened = Robolectric.buildActivity(TodayAssembleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TodayAssembleActivity.class)).setup();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(opened.get().getWindow().getDecorView()).contains("普通会员"), 5000));
        // turned on its side, the area is built again with its lists
        opened.recreate();
        View root = opened.get().getWindow().getDecorView();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(root).contains("普通会员"), 5000));
        ((EditText) opened.get().findViewById(R.id.et_search)).setText("坚果");
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(root, "每日坚果 30包") != null
                && TestBackend.findText(root, "桌面收纳盒三件套") == null, 5000));
    }
}
