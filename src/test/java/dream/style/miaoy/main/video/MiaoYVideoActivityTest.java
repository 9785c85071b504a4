package dream.style.miaoy.main.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static dream.style.miaoy.TestBackend.texts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.main.goods.detail.GoodsDetailsActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * The video lists, a video's page with its likes, comments and goods.
 */
@RunWith(RobolectricTestRunner.class)
public class MiaoYVideoActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("13800000002", "123456");
    }

    /**
     * Replies still on their way land in this test, not in the next one.
     */
    @After
    public void tearDown() {
        TestBackend.settle(300);
    }

    @Test
    public void listsOpenAVideoToLikeCommentAndBuy() throws Exception {
        Activity list = Robolectric.buildActivity(MiaoYVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MiaoYVideoActivity.class)).setup().get();
        // the platform's videos, and the members' ones in the second tab
        assertTrue(TestBackend.waitFor(() -> texts(list).containsAll(List.of("护肤小课堂：三步保湿", "口红试色合集", "跑鞋开箱")), 5000));

        assertTrue(TestBackend.clickText(list.findViewById(R.id.view_pager), "口红试色合集"));
        Activity video = TestBackend.startNext();
        assertEquals(VideoDetailActivity.class, video.getClass());
        assertTrue(TestBackend.waitFor(() -> texts(video).contains("口红试色合集"), 5000));

        // a like and its undoing, as the server counts them
        int likes = likeNum(2);
        video.findViewById(R.id.iv_love).performClick();
        assertTrue(TestBackend.waitFor(() -> likeNum(2) == likes + 1, 3000));
        assertTrue(TestBackend.waitFor(() -> heart(video) == R.drawable.ic_good_activate, 3000));
        video.findViewById(R.id.iv_love).performClick();
        assertTrue(TestBackend.waitFor(() -> heart(video) == R.drawable.xin3, 3000));
        assertTrue(TestBackend.waitFor(() -> likeNum(2) == likes, 3000));

        // comments: an empty one is refused, a typed one is published and listed
        int comments = TestBackend.call("GET", "video/commentList?video_id=2").getAsJsonObject().get("total").getAsInt();
        video.findViewById(R.id.publish_comment_layout).performClick();
        assertTrue(TestBackend.waitFor(() -> TestBackend.dialogTexts(video).stream().anyMatch(t -> t.endsWith("条评论")), 3000));
        View dialog = TestBackend.dialogRoot(video);
        dialog.findViewById(R.id.tv_send).performClick();
        assertTrue(TestBackend.waitFor(() -> "请输入内容".equals(ShadowToast.getTextOfLatestToast()), 2000));
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("颜色很正");
        settleFastClick();
        dialog.findViewById(R.id.tv_send).performClick();
        // the box is emptied and the list shows the new comment
        assertTrue(TestBackend.waitFor(() -> TestBackend.dialogTexts(video).containsAll(List.of((comments + 1) + "条评论", "阿强", "颜色很正")), 3000));
        TestBackend.tap(dialog.findViewById(R.id.iv_close));

        // saving the video to the phone, and the share sheet
        TestBackend.tap(video.findViewById(R.id.iv_download));
        assertTrue(TestBackend.waitFor(() -> "开始下载视频".equals(ShadowToast.getTextOfLatestToast()), 2000));
        video.findViewById(R.id.iv_share).performClick();
        assertTrue(TestBackend.waitFor(() -> TestBackend.dialogTexts(video).contains("分享到朋友圈"), 3000));
        TestBackend.clickText(TestBackend.dialogRoot(video), "取消");

        // the video's goods, one opened in product detail
        video.findViewById(R.id.iv_goods).performClick();
        assertTrue(TestBackend.waitFor(() -> TestBackend.dialogTexts(video).contains("丝绒哑光口红"), 3000));
        assertTrue(TestBackend.clickText(TestBackend.dialogRoot(video), "丝绒哑光口红"));
        Intent detail = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("product_id", 0));
    }

    /**
     * The home page's video block opens the vertical video pages of its kind, from the clicked
     * video on; a like there is kept by the server.
     */
    @Test
    public void homeVideoPagesKeepALike() throws Exception {
        Activity pages = Robolectric.buildActivity(VideoListActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class)
                .putExtra("video_id", 7).putExtra("type", "pv")).setup().get();
        assertTrue(TestBackend.waitFor(() -> "2".equals(((android.widget.TextView) pages.findViewById(R.id.tv_num)).getText().toString()), 5000));
        boolean liked = pvLiked(7);
        pages.findViewById(R.id.iv_love).performClick();
        assertTrue(TestBackend.waitFor(() -> pvLiked(7) != liked, 3000));
    }

    private static boolean pvLiked(int id) {
        try {
            return TestBackend.call("GET", "video/list?type=pv&video_id=" + id).getAsJsonObject().getAsJsonArray("list")
                    .get(0).getAsJsonObject().get("isLike").getAsInt() == 1;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The fast-click guard lets a second tap through only after a while.
     */
    private static void settleFastClick() throws InterruptedException {
        Thread.sleep(1100);
    }

    private static int heart(Activity video) {
        return Shadows.shadowOf(video.findViewById(R.id.iv_love).getBackground()).getCreatedFromResId();
    }

    private static int likeNum(int videoId) {
        try {
            for (JsonElement e : TestBackend.call("GET", "playVideoList?type=miaoya&video_id=" + videoId).getAsJsonObject().getAsJsonArray("list")) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("id").getAsInt() == videoId) return v.get("like_num").getAsInt();
            }
        } catch (Exception e) {
            return -1;
        }
        return -1;
    }
}
