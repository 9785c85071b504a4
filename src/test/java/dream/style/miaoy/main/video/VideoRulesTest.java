package dream.style.miaoy.main.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static dream.style.miaoy.TestBackend.texts;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.util.SPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules the short videos rest on: who may upload and how long, and likes and comments on my
 * videos reaching me as notices.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoRulesTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.grant(Manifest.permission.CAMERA);
    }

    /**
     * Replies still on their way land in this test, not in the next one.
     */
    @After
    public void tearDown() {
        TestBackend.settle(300);
    }

    @Test
    public void aVideoLongerThanTheLimitIsRefused() throws Exception {
        TestBackend.login("13800000001", "123456");
        MineVideoActivity mine = openMine();
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "long.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[1024]);
        }
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "75000");
        mine.fragment1.getView().findViewById(R.id.iv_video).performClick();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(mine).getNextStartedActivityForResult();
        Shadows.shadowOf(mine).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        assertTrue(TestBackend.waitFor(() -> "该视频时长超过60秒，请选择其他视频".equals(ShadowToast.getTextOfLatestToast()), 2000));
        // the publishing page is not opened
        Intent next;
        while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertNull(next.getComponent());
        }
    }

    @Test
    public void aUserBelowTheUploadLevelCannotUpload() throws Exception {
        TestBackend.login("13800000003", "123456");
        MineVideoActivity mine = openMine();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(mine.getWindow().getDecorView()).contains("亲，您还没到达上传视频的等级"), 3000));
        assertEquals(View.GONE, mine.fragment1.getView().findViewById(R.id.iv_video).getVisibility());
    }

    @Test
    public void aCommentOnMyVideoReachesMeAsANotice() throws Exception {
        // 阿强 comments on 小美's video
        TestBackend.login("13800000002", "123456");
        TestBackend.call("POST", "video/comment?video_id=3&content=" + URLEncoder.encode("求链接", "UTF-8"));

        TestBackend.login("13800000001", "123456");
        MineVideoActivity mine = openMine();
        assertTrue(TestBackend.waitFor(() -> mine.findViewById(R.id.notice_count).getVisibility() == View.VISIBLE, 3000));
        TestBackend.tap(mine.findViewById(R.id.notice_rl));
        Activity notices = TestBackend.startNext();
        assertTrue(TestBackend.waitFor(() -> texts(notices).containsAll(List.of("阿强", "求链接")), 3000));

        // the notice opens the video with that comment on top of its comment list
        assertTrue(TestBackend.clickText(notices.findViewById(R.id.rv_message), "求链接"));
        Activity video = TestBackend.startNext();
        assertEquals(VideoDetailActivity.class, video.getClass());
        assertTrue(TestBackend.waitFor(() -> TestBackend.dialogTexts(video).contains("求链接"), 3000));
        List<String> comments = TestBackend.dialogTexts(video);
        assertTrue(comments.toString(), comments.indexOf("求链接") < comments.indexOf("这套好看！"));

        // read now: no more unread notices
        assertEquals(0, TestBackend.call("GET", "video/notice/tip").getAsJsonObject().get("has_message").getAsInt());
    }

    /**
     * My videos, reached from the video lists (which also fetch the upload settings).
     */
    private static MineVideoActivity openMine() {
        Activity videos = Robolectric.buildActivity(MiaoYVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MiaoYVideoActivity.class)).setup().get();
        assertTrue(TestBackend.waitFor(() -> (int) SPUtils.get("upload_max_time", 0) > 0, 5000));
        TestBackend.tap(videos.findViewById(R.id.ll_user));
        return (MineVideoActivity) TestBackend.startNext();
    }
}
