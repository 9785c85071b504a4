package dream.style.miaoy.main.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/**
 * Publishing a video from my videos: a picked video and cover are uploaded, the video is
 * published, and it then shows in my list waiting for review.
 */
@RunWith(RobolectricTestRunner.class)
public class ReleaseVideoActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.grant(Manifest.permission.CAMERA);
        TestBackend.login("13800000001", "123456");
    }

    @Test
    public void aPublishedVideoReachesMyList() throws Exception {
        Activity videos = Robolectric.buildActivity(MiaoYVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MiaoYVideoActivity.class)).setup().get();
        TestBackend.settle(500);
        videos.findViewById(R.id.ll_user).performClick();
        MineVideoActivity mine = (MineVideoActivity) TestBackend.startNext();
        assertTrue(TestBackend.waitFor(() -> texts(mine).contains("小美"), 5000));

        // a video picked from the phone opens the publishing page
        mine.fragment1.getView().findViewById(R.id.iv_video).performClick();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(mine).getNextStartedActivityForResult();
        Shadows.shadowOf(mine).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file("clip.mp4", null))));
        ReleaseVideoActivity release = (ReleaseVideoActivity) TestBackend.startNext();

        // its title and a cover from the album
        ((EditText) release.findViewById(R.id.et_reason)).setText("我的新视频");
        release.findViewById(R.id.tv_select_pic).performClick();
        ShadowActivity.IntentForResult album = Shadows.shadowOf(release).getNextStartedActivityForResult();
        Bitmap cover = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        cover.eraseColor(0xFF4DB6AC);
        Shadows.shadowOf(release).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file("cover.png", cover))));
        TestBackend.settle(500);

        release.findViewById(R.id.tv_release).performClick();
        assertTrue(TestBackend.waitFor(release::isFinishing, 5000));

        // my list shows it waiting for review; the server has its uploaded cover and video
        assertTrue(TestBackend.clickText(mine.findViewById(R.id.tablayout), "审核状态"));
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) mine.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(TestBackend.waitFor(() -> texts(mine).contains("正在审核…"), 5000));
        com.google.gson.JsonObject mineNew = TestBackend.call("GET", "myVideoList?type=review").getAsJsonObject()
                .getAsJsonObject("video_data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("我的新视频", mineNew.get("title").getAsString());
        assertEquals(0, mineNew.get("review_status").getAsInt());
        assertTrue(mineNew.get("image").getAsString().contains("/img/u"));
        assertTrue(mineNew.get("video").getAsString().endsWith(".mp4"));
    }

    private static File file(String name, Bitmap picture) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            if (picture != null) picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            else out.write(new byte[2048]);
        }
        return f;
    }

    private static List<String> texts(Activity a) {
        return TestBackend.visibleTexts(a.getWindow().getDecorView());
    }
}
