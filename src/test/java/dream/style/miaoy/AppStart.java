package dream.style.miaoy;

import android.app.Activity;
import android.content.Intent;

import dream.style.miaoy.main.LoadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (not a test, asserts nothing): starts the backend stand-in, launches
 * LoadActivity as the launcher would, lets the splash run, then prints the screen it reaches
 * (activity and visible texts) and writes a PNG of it to target/start.png.
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("backend: " + TestBackend.start());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity screen = Robolectric.buildActivity(LoadActivity.class, launcher).setup().get();
        TestBackend.settle(3000);
        Activity next = TestBackend.startNext();
        if (next != null) {
            screen = next;
            TestBackend.settle(4000);
        }
        System.out.println("screen: " + screen.getClass().getName());
        System.out.println("texts: " + TestBackend.visibleTexts(screen.getWindow().getDecorView()));
        TestBackend.screenshot(screen, "target/start.png");
        System.out.println("picture: target/start.png");
    }
}
