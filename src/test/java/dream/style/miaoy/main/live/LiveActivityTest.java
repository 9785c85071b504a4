package dream.style.miaoy.main.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static dream.style.miaoy.TestBackend.texts;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.android.controller.ActivityController;

/**
 * A viewer joins a live room that an anchor broadcasts on this machine, chats with the
 * anchor through the room, likes it and opens a product of the room.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Replies still on their way land in this test, not in the next one.
     */
    @After
    public void tearDown() {
        TestBackend.settle(300);
    }

    @Test
    public void viewerWatchesChatsLikesAndOpensAProduct() throws Exception {
        // the anchor 阿强 (user 2) goes live in room 1
        TestBackend.loginWithProfile("13800000002", "123456");
        AnchorActivity anchor = Robolectric.buildActivity(AnchorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnchorActivity.class).putExtra("room_poster", "/img/ffab91.png")).setup().get();
        assertTrue(TestBackend.waitFor(() -> anchor.findViewById(R.id.fr_man).getVisibility() == View.VISIBLE, 5000));

        // the viewer 小美 (user 1) opens the room from the home page's live block
        TestBackend.loginWithProfile("13800000001", "123456");
        boolean liked = TestBackend.call("GET", "liveRoom/info?roomId=1").getAsJsonObject().get("is_like").getAsInt() == 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class)
                .putExtra("room_id", 1).putExtra("room_poster", "/img/ffab91.png");
        ActivityController<LiveActivity> viewerC = Robolectric.buildActivity(LiveActivity.class, intent);
        LiveActivity viewer = viewerC.setup().get();
        assertTrue(TestBackend.waitFor(() -> texts(viewer).contains("阿强"), 5000));
        assertTrue(texts(viewer).toString(), texts(viewer).contains("2人在看"));

        // the viewer's comment goes through the room to the anchor
        ((EditText) viewer.findViewById(R.id.et_input)).setText("主播好");
        viewer.findViewById(R.id.fr_send).performClick();
        assertTrue(TestBackend.waitFor(() -> texts(anchor).contains("主播好"), 3000));
        assertTrue(texts(viewer).contains("主播好"));

        // and the anchor's answer reaches the viewer
        TestBackend.loginWithProfile("13800000002", "123456");
        ((EditText) anchor.findViewById(R.id.et_input)).setText("欢迎小美");
        anchor.findViewById(R.id.fr_send).performClick();
        assertTrue(TestBackend.waitFor(() -> texts(viewer).contains("欢迎小美"), 3000));
        assertTrue(texts(viewer).toString(), texts(viewer).contains("阿强:"));

        // a like is kept by the server
        TestBackend.loginWithProfile("13800000001", "123456");
        viewer.findViewById(R.id.fr_love).performClick();
        assertTrue(TestBackend.waitFor(() -> isLiked() != liked, 3000));

        // the room's goods, and one of them opened in product detail
        viewer.findViewById(R.id.fr_goods).performClick();
        assertTrue(TestBackend.waitFor(() -> TestBackend.dialogTexts(viewer).contains("丝绒哑光口红"), 3000));
        assertTrue(TestBackend.clickText(TestBackend.dialogRoot(viewer), "轻便跑步鞋"));
        Intent detail = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(4, detail.getIntExtra("product_id", 0));

        // the members of the room
        viewer.findViewById(R.id.fr_man).performClick();
        assertTrue(TestBackend.waitFor(() -> TestBackend.dialogTexts(viewer).containsAll(List.of("阿强", "小美")), 3000));

        // the viewer leaves, the anchor ends the live
        viewerC.pause().stop().destroy();
        TestBackend.loginWithProfile("13800000002", "123456");
        anchor.findViewById(R.id.fr_close_left).performClick();
        assertTrue(TestBackend.clickText(TestBackend.dialogView(), "确定"));
        assertTrue(TestBackend.waitFor(anchor::isFinishing, 3000));
    }

    /**
     * A room's replay page, opened by intent as Android would: the replay state and the room's
     * goods as the server lists them.
     */
    @Test
    public void replayPageShowsTheRoomsGoods() throws Exception {
        TestBackend.login("13800000001", "123456");
        LiveReplayActivity replay = Robolectric.buildActivity(LiveReplayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveReplayActivity.class).putExtra("room_id", 2)
                        .putExtra("Poster", "/img/f8bbd0.png").putExtra("head_pic", "/img/f48fb1.png")).setup().get();
        assertTrue(TestBackend.waitFor(() -> texts(replay).contains("回放"), 5000));
        // the goods come with their own reply, which sets the count and the list's title together
        assertTrue(TestBackend.waitFor(() -> "2".equals(((TextView) replay.findViewById(R.id.tv_num)).getText().toString()), 5000));
        assertTrue(((TextView) replay.findViewById(R.id.tv_top)).getText().toString().endsWith("2"));
    }

    /**
     * The vertical video page, opened by intent as Android would: its goods and a like kept by
     * the server.
     */
    @Test
    public void videoPageShowsGoodsAndKeepsALike() throws Exception {
        TestBackend.login("13800000001", "123456");
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("video_id", 7).putExtra("type", "pv")).setup().get();
        assertTrue(TestBackend.waitFor(() -> texts(video).contains("2"), 5000));
        video.findViewById(R.id.fr_goods).performClick();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(video.findViewById(R.id.l2)).contains("无线充电器"), 3000));

        boolean liked = videoLiked(7);
        video.findViewById(R.id.iv_love).performClick();
        assertTrue(TestBackend.waitFor(() -> videoLiked(7) != liked, 3000));
    }

    private static boolean videoLiked(int id) {
        try {
            return TestBackend.call("GET", "video/list?type=pv&video_id=" + id).getAsJsonObject().getAsJsonArray("list")
                    .get(0).getAsJsonObject().get("isLike").getAsInt() == 1;
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean isLiked() {
        try {
            return TestBackend.call("GET", "liveRoom/info?roomId=1").getAsJsonObject().get("is_like").getAsInt() == 1;
        } catch (Exception e) {
            return false;
        }
    }
}
