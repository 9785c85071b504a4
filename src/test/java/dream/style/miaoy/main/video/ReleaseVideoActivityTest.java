package dream.style.miaoy.main.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static dream.style.miaoy.TestBackend.texts;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.util.SPUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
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

    /**
     * Replies still on their way land in this test, not in the next one.
     */
    @After
    public void tearDown() {
        TestBackend.settle(300);
    }

    @Test
    public void aPublishedVideoReachesMyList() throws Exception {
        Activity videos = Robolectric.buildActivity(MiaoYVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MiaoYVideoActivity.class)).setup().get();
        // my videos read the upload settings that this page's reply keeps
        assertTrue(TestBackend.waitFor(() -> (int) SPUtils.get("upload_max_time", 0) > 0, 5000));
        TestBackend.tap(videos.findViewById(R.id.ll_user));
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
        // the cover is cropped off the main thread and handed back to the page
        assertTrue(TestBackend.waitFor(() -> release.picFilePath != null, 5000));

        release.findViewById(R.id.tv_release).performClick();
        assertTrue(TestBackend.waitFor(release::isFinishing, 5000));

        // my list shows it waiting for review; the server has its uploaded cover and video
        assertTrue(TestBackend.clickText(mine.findViewById(R.id.tablayout), "审核状态"));
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) mine.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(TestBackend.waitFor(() -> texts(mine).contains("正在审核…"), 5000));
        JsonObject mineNew = TestBackend.call("GET", "myVideoList?type=review").getAsJsonObject()
                .getAsJsonObject("video_data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("我的新视频", mineNew.get("title").getAsString());
        assertEquals(0, mineNew.get("review_status").getAsInt());
        assertTrue(mineNew.get("image").getAsString().contains("/img/u"));
        assertTrue(mineNew.get("video").getAsString().endsWith(".mp4"));
    }

    /**
     * A published video is ticked in delete mode and deleted; in the review list a rejected one
     * shows its reason and is edited and sent for review again.
     */
    @Test
    public void aVideoIsDeletedAndARejectedOneEdited() throws Exception {
        Activity videos = Robolectric.buildActivity(MiaoYVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MiaoYVideoActivity.class)).setup().get();
        // my videos read the upload settings that this page's reply keeps
        assertTrue(TestBackend.waitFor(() -> (int) SPUtils.get("upload_max_time", 0) > 0, 5000));
        TestBackend.tap(videos.findViewById(R.id.ll_user));
        MineVideoActivity mine = (MineVideoActivity) TestBackend.startNext();

        // video 9 ticked in delete mode and deleted
        RecyclerView published = mine.fragment1.getView().findViewById(R.id.info_rv);
        assertTrue(TestBackend.waitFor(() -> row(published, "pass", 9) != null, 5000));
        mine.findViewById(R.id.iv_delete).performClick();
        row(published, "pass", 9).performClick();
        mine.findViewById(R.id.tv_finish).performClick();
        TestBackend.settle(600);
        TestBackend.dialogRoot(mine).findViewById(R.id.tv_confirm).performClick();
        assertTrue(TestBackend.waitFor(() -> mineVideo(9) == null, 3000));

        // video 6 was refused: its reason, then editing it
        assertTrue(TestBackend.clickText(mine.findViewById(R.id.tablayout), "审核状态"));
        RecyclerView review = mine.fragment2.getView().findViewById(R.id.info_rv);
        assertTrue(TestBackend.waitFor(() -> row(review, "review", 6) != null, 5000));
        row(review, "review", 6).findViewById(R.id.tv_reason).performClick();
        assertTrue(TestBackend.waitFor(() -> TestBackend.dialogTexts(mine).contains("原因: 封面不清晰"), 3000));
        TestBackend.dialogRoot(mine).findViewById(R.id.tv_confirm).performClick();
        ReleaseVideoActivity edit = (ReleaseVideoActivity) TestBackend.startNext();
        EditText title = edit.findViewById(R.id.et_reason);
        assertEquals("收纳小技巧", title.getText().toString());
        title.setText("收纳小技巧（新封面）");
        edit.findViewById(R.id.tv_release).performClick();
        assertTrue(TestBackend.waitFor(edit::isFinishing, 5000));
        JsonObject edited = mineVideo(6);
        assertEquals("收纳小技巧（新封面）", edited.get("title").getAsString());
        assertEquals(0, edited.get("review_status").getAsInt());
    }

    /**
     * A new user below the upload level is refused; once the user has the level, publishing the
     * same video again creates it, rather than editing a video that doesn't exist.
     */
    @Test
    public void aRefusedFirstTryIsPublishedAgainAsANewVideo() throws Exception {
        TestBackend.login("13800000003", "123456");
        JsonObject user = null;
        for (JsonElement e : TestBackend.state().getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("id").getAsInt() == 3) user = e.getAsJsonObject();
        }
        int level = user.get("level").getAsInt();
        try {
            ReleaseVideoActivity release = Robolectric.buildActivity(ReleaseVideoActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ReleaseVideoActivity.class)
                            .putExtra("video", file("first.mp4", null).getAbsolutePath())).setup().get();
            View page = release.getWindow().getDecorView();
            ((EditText) release.findViewById(R.id.et_reason)).setText("第一次发布的视频");
            TestBackend.clickText(page, "选择");
            ShadowActivity.IntentForResult album = Shadows.shadowOf(release).getNextStartedActivityForResult();
            Bitmap cover = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
            cover.eraseColor(0xFFFFB74D);
            Shadows.shadowOf(release).receiveResult(album.intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(file("first.png", cover))));
            assertTrue(TestBackend.waitFor(() -> release.picFilePath != null, 5000));

            // level 0: the server refuses; the page stays open
            TestBackend.clickText(page, "发布");
            assertTrue(TestBackend.waitFor(() -> TestBackend.lastToast().equals("您还没到达上传视频的等级"), 5000));
            assertTrue(!release.isFinishing());

            // with the level reached, the second try publishes the video
            user.addProperty("level", 1);
            TestBackend.clickText(page, "发布");
            assertTrue("the second try did not publish the video", TestBackend.waitFor(release::isFinishing, 5000));
            JsonArray mine = TestBackend.call("GET", "myVideoList?type=review&size=20").getAsJsonObject()
                    .getAsJsonObject("video_data").getAsJsonArray("list");
            assertEquals("第一次发布的视频", mine.get(0).getAsJsonObject().get("title").getAsString());
        } finally {
            user.addProperty("level", level);
        }
    }

    /**
     * The list row of my video with this id, in the order the server lists my videos.
     */
    private static View row(RecyclerView list, String type, int id) {
        try {
            JsonArray all = TestBackend.call("GET", "myVideoList?size=20&type=" + type).getAsJsonObject()
                    .getAsJsonObject("video_data").getAsJsonArray("list");
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).getAsJsonObject().get("id").getAsInt() != id) continue;
                list.scrollToPosition(i);
                TestBackend.settle(200);
                RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
                return h == null ? null : h.itemView;
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    private static JsonObject mineVideo(int id) {
        try {
            for (JsonElement e : TestBackend.call("GET", "myVideoList?type=review&size=20").getAsJsonObject()
                    .getAsJsonObject("video_data").getAsJsonArray("list")) {
                if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    private static File file(String name, Bitmap picture) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            if (picture != null) picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            else out.write(new byte[2048]);
        }
        return f;
    }
}
