package dream.style.miaoy.main.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static dream.style.miaoy.TestBackend.texts;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;

import java.io.File;
import java.io.FileOutputStream;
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
 * The anchor sets the room's cover and title in the preview, goes live, a viewer joins and
 * comments and likes, the anchor ends the live and the end page shows and saves what happened.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePreviewActivityTest {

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
    public void anchorSetsUpGoesLiveAndEndsWithTheRoomsStatistics() throws Exception {
        TestBackend.loginWithProfile("13800000002", "123456");
        LivePreviewActivity preview = Robolectric.buildActivity(LivePreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LivePreviewActivity.class)).setup().get();
        EditText title = preview.findViewById(R.id.et_title);
        assertTrue(TestBackend.waitFor(() -> preview.findViewById(R.id.btn_main).getVisibility() == View.VISIBLE, 5000));
        assertEquals(myRoom().get("title").getAsString(), title.getText().toString());

        // a new cover picked from the album is uploaded and saved on the room
        preview.findViewById(R.id.iv_icon).performClick();
        Intent pick = Shadows.shadowOf(preview).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(preview).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        assertTrue(TestBackend.waitFor(() -> myRoom().get("poster").getAsString().contains("/img/u"), 5000));

        // a new title, confirmed with the Enter key
        title.setText("今晚跑鞋专场");
        title.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        title.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertTrue(TestBackend.waitFor(() -> "今晚跑鞋专场".equals(myRoom().get("title").getAsString()), 5000));

        // going live
        preview.findViewById(R.id.btn_main).performClick();
        AnchorActivity anchor = (AnchorActivity) TestBackend.startNext();
        assertTrue(TestBackend.waitFor(() -> anchor.findViewById(R.id.fr_man).getVisibility() == View.VISIBLE, 5000));

        // a viewer joins, comments and likes
        TestBackend.loginWithProfile("13800000001", "123456");
        boolean liked = TestBackend.call("GET", "liveRoom/info?roomId=1").getAsJsonObject().get("is_like").getAsInt() == 1;
        ActivityController<LiveActivity> viewerC = Robolectric.buildActivity(LiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class).putExtra("room_id", 1));
        LiveActivity viewer = viewerC.setup().get();
        assertTrue(TestBackend.waitFor(() -> texts(anchor).contains("2人在看"), 5000));
        ((EditText) viewer.findViewById(R.id.et_input)).setText("什么时候上新");
        viewer.findViewById(R.id.fr_send).performClick();
        assertTrue(TestBackend.waitFor(() -> texts(anchor).containsAll(List.of("小美", "什么时候上新")), 3000));
        if (liked) {
            viewer.findViewById(R.id.fr_love).performClick();
            TestBackend.waitFor(() -> !isLiked() && "已取消点赞".equals(TestBackend.lastToast()), 3000);
        }
        viewer.findViewById(R.id.fr_love).performClick();
        assertTrue(TestBackend.waitFor(LivePreviewActivityTest::isLiked, 3000));

        // the anchor sees the viewer among the room's members
        TestBackend.loginWithProfile("13800000002", "123456");
        anchor.findViewById(R.id.fr_man).performClick();
        assertTrue(TestBackend.waitFor(() -> TestBackend.dialogTexts(anchor).containsAll(List.of("阿强", "小美")), 3000));

        // ending the live: confirmed, then the end page with the room's statistics
        anchor.findViewById(R.id.fr_close_left).performClick();
        assertTrue(TestBackend.clickText(TestBackend.dialogView(), "确定"));
        assertTrue(TestBackend.waitFor(anchor::isFinishing, 3000));
        Activity end = TestBackend.startNext();
        assertEquals(LiveEndActivity.class, end.getClass());
        assertEquals("1", ((android.widget.TextView) end.findViewById(R.id.tv12)).getText().toString());
        assertEquals("1", ((android.widget.TextView) end.findViewById(R.id.tv13)).getText().toString());
        assertTrue(TestBackend.waitFor(() -> myRoom().get("status").getAsInt() == 2, 3000));
        // the viewer's room turns to its waiting state
        assertTrue(TestBackend.waitFor(() -> texts(viewer).contains("回放"), 3000));

        // feedback on the live
        ((EditText) end.findViewById(R.id.et_input)).setText("画面很清楚");
        end.findViewById(R.id.btn_main).performClick();
        assertTrue(TestBackend.waitFor(() -> end.findViewById(R.id.ll_live_commit_end).getVisibility() == View.VISIBLE, 3000));
        viewerC.pause().stop().destroy();
    }

    private static JsonObject myRoom() {
        try {
            return TestBackend.call("GET", "liveRoom/myRoom").getAsJsonObject().getAsJsonObject("roomInfo");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isLiked() {
        try {
            return TestBackend.call("GET", "liveRoom/info?roomId=1").getAsJsonObject().get("is_like").getAsInt() == 1;
        } catch (Exception e) {
            return false;
        }
    }

    private static File picture() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        Bitmap b = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFFFF8A65);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
