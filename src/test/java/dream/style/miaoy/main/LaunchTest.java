package dream.style.miaoy.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import dream.style.miaoy.TestBackend;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher starts the splash, which opens MainActivity; its tabs and the home tab come
 * from the backend's data.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @Test
    public void launcherOpensMainWithTabsAndHomeFromTheBackend() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(LoadActivity.class, launcher).setup().get();
        assertTrue("splash should close", TestBackend.waitFor(splash::isFinishing, 5000));
        Activity main = TestBackend.startNext();
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(main.getWindow().getDecorView())
                .contains("保湿面霜 50g"), 8000));
        TestBackend.waitFor(() -> TestBackend.visibleTexts(main.getWindow().getDecorView())
                .containsAll(List.of("美妆护肤", "母婴用品", "轻便跑步鞋")), 5000);
        List<String> texts = TestBackend.visibleTexts(main.getWindow().getDecorView());
        // the tab bar as the backend's tab list gives it
        assertEquals(List.of("首页", "分类", "专区", "购物袋", "我的"), texts.subList(texts.size() - 5, texts.size()));
        // the home tab: top categories of the seed, and recommended products
        assertTrue(texts.toString(), texts.containsAll(List.of("美妆护肤", "母婴用品", "轻便跑步鞋")));
    }
}
