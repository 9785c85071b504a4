package dream.style.miaoy.main.live;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static dream.style.miaoy.TestBackend.texts;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules the live rooms rest on: who is in a room and what its messages reach.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomRulesTest {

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

    /**
     * A room nobody broadcasts on this machine can't be entered: the screen waits for the anchor
     * and offers the room's replays.
     */
    @Test
    public void aRoomWithoutItsAnchorWaitsAndOffersReplays() throws Exception {
        TestBackend.loginWithProfile("13800000002", "123456");
        ActivityController<LiveActivity> viewerC = Robolectric.buildActivity(LiveActivity.class, new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class)
                .putExtra("room_id", 2).putExtra("room_poster", "/img/f8bbd0.png").putExtra("head_pic", "/img/f48fb1.png")
                .putExtra("anchor_name", "小美"));
        LiveActivity viewer = viewerC.setup().get();
        assertTrue(TestBackend.waitFor(() -> texts(viewer).contains("主播正在赶来的路上"), 5000));
        assertFalse(texts(viewer).contains("直播中"));
        viewer.findViewById(R.id.fr_show_video).performClick();
        assertTrue(TestBackend.waitFor(() -> TestBackend.dialogTexts(viewer).contains("保湿护肤课回放"), 3000));
        TestBackend.settle(500);
        viewerC.pause().stop().destroy();
    }

    /**
     * The anchor mutes a viewer, whose messages the room then refuses; the anchor removes the
     * viewer, who leaves the room. An empty message is never sent.
     */
    @Test
    public void aMutedViewerCannotSendAndARemovedViewerLeaves() throws Exception {
        TestBackend.loginWithProfile("13800000002", "123456");
        ActivityController<AnchorActivity> anchorC = Robolectric.buildActivity(AnchorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnchorActivity.class).putExtra("room_poster", "/img/ffab91.png"));
        AnchorActivity anchor = anchorC.setup().get();
        assertTrue(TestBackend.waitFor(() -> anchor.findViewById(R.id.fr_man).getVisibility() == View.VISIBLE, 5000));
        TestBackend.loginWithProfile("13800000001", "123456");
        ActivityController<LiveActivity> viewerC = Robolectric.buildActivity(LiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class).putExtra("room_id", 1));
        LiveActivity viewer = viewerC.setup().get();
        assertTrue(TestBackend.waitFor(() -> texts(anchor).contains("2人在看"), 5000));

        send(viewer, "   ");
        assertTrue(TestBackend.waitFor(() -> "发送内容不能为空".equals(ShadowToast.getTextOfLatestToast()), 2000));

        // muted by the anchor
        TestBackend.loginWithProfile("13800000002", "123456");
        memberAction(anchor, "小美", R.id.fr_muted);
        TestBackend.loginWithProfile("13800000001", "123456");
        send(viewer, "还能说话吗");
        assertTrue(TestBackend.waitFor(() -> "你已被禁言".equals(ShadowToast.getTextOfLatestToast()), 2000));
        assertFalse(texts(anchor).contains("还能说话吗"));

        // removed by the anchor
        TestBackend.loginWithProfile("13800000002", "123456");
        viewerC.pause().resume(); // the viewer's phone shows the room
        memberAction(anchor, "小美", R.id.fr_exit);
        assertTrue(TestBackend.waitFor(viewer::isFinishing, 3000));
        assertTrue(TestBackend.waitFor(() -> texts(anchor).contains("1人在看"), 3000));

        anchor.findViewById(R.id.fr_close_left).performClick();
        assertTrue(TestBackend.clickText(TestBackend.dialogView(), "确定"));
        assertTrue(TestBackend.waitFor(anchor::isFinishing, 3000));
    }

    private static void send(LiveActivity viewer, String text) {
        ((EditText) viewer.findViewById(R.id.et_input)).setText(text);
        viewer.findViewById(R.id.fr_send).performClick();
    }

    /**
     * The anchor opens the member list, picks the member's row action and then the given option.
     */
    private static void memberAction(AnchorActivity anchor, String member, int option) {
        anchor.findViewById(R.id.fr_man).performClick();
        assertTrue(TestBackend.waitFor(() -> TestBackend.dialogTexts(anchor).contains(member), 3000));
        View row = row(TestBackend.dialogRoot(anchor), member);
        row.findViewById(R.id.fr3).performClick();
        assertTrue(TestBackend.waitFor(() -> TestBackend.dialogRoot(anchor).findViewById(option) != null, 3000));
        TestBackend.dialogRoot(anchor).findViewById(option).performClick();
        TestBackend.settle(300);
    }

    private static View row(View v, String name) {
        if (v instanceof TextView && name.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View child = ((ViewGroup) v).getChildAt(i);
                View found = row(child, name);
                if (found != null) return v instanceof androidx.recyclerview.widget.RecyclerView ? child : found;
            }
        }
        return null;
    }
}
