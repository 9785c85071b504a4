package dream.style.miaoy.main.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.main.home.CaptureActivity;
import dream.style.miaoy.user.MyNameCardActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The rules the friend circle rests on: an application, once accepted, makes both members friends
 * (here sent after scanning the other's name card); deleting a friend ends it for both; a friend
 * hidden from my feed leaves it until watched again; reading the message tips clears their count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class FriendRulesTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @Test
    public void applicationAcceptedAfterScanningANameCardMakesBothFriends() throws Exception {
        // 老周 (1604) shows his name card; its QR code is saved as a picture
        TestBackend.login("13800001604", "123456");
        Activity card = Robolectric.buildActivity(MyNameCardActivity.class).setup().get();
        ImageView qr = card.findViewById(R.id.qr_code);
        assertTrue(TestBackend.waitFor(() -> qr.getDrawable() instanceof BitmapDrawable, 5000));
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            ((BitmapDrawable) qr.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // 阿花 (1603) scans it from her friends page: the scanner reads the picked picture
        TestBackend.login("13800001603", "123456");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MineFriendActivity friends = Robolectric.buildActivity(MineFriendActivity.class).setup().get();
        TestBackend.tapPause();
        friends.findViewById(R.id.tv_scan).performClick();
        ShadowActivity shadowFriends = Shadows.shadowOf(friends);
        Intent scan = shadowFriends.getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        Activity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        capture.findViewById(R.id.tv_album).performClick();
        Intent pick = Shadows.shadowOf(capture).getNextStartedActivity();
        Shadows.shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(capture.isFinishing());
        shadowFriends.receiveResult(scan, Shadows.shadowOf(capture).getResultCode(), Shadows.shadowOf(capture).getResultIntent());

        // the search finds 老周, not yet a friend: his page offers to add him
        assertTrue(TestBackend.waitFor(() -> shadowFriends.peekNextStartedActivity() != null, 5000));
        Intent open = shadowFriends.getNextStartedActivity();
        assertEquals(1604, open.getIntExtra("id", 0));
        assertEquals(0, open.getIntExtra("status", -1));
        FriendCircleActivity page = Robolectric.buildActivity(FriendCircleActivity.class, open).setup().get();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(page.getWindow().getDecorView()).contains("添加好友"), 5000));
        TextView add = (TextView) TestBackend.row(page.findViewById(R.id.rv_circle), "添加好友").findViewById(R.id.tv_add);
        TestBackend.tapPause();
        add.performClick();
        TestBackend.settle(300);
        View check = TestBackend.dialogView(page);
        ((EditText) check.findViewById(R.id.et_remark)).setText("我是阿花");
        TestBackend.tapPause();
        check.findViewById(R.id.tv_confirm).performClick();
        assertTrue(TestBackend.waitFor(() -> "等待通过".contentEquals(add.getText()), 5000));
        assertFalse(friendIds().contains(1604));

        // 老周 accepts it among the applications he received
        TestBackend.login("13800001604", "123456");
        Bundle received = new Bundle();
        received.putInt("type", 2);
        Activity applies = Robolectric.buildActivity(FriendApplyActivity.class, new Intent().putExtras(received)).setup().get();
        RecyclerView list = applies.findViewById(R.id.rv_apply);
        assertTrue(TestBackend.waitFor(() -> TestBackend.row(list, "我是阿花") != null, 5000));
        TestBackend.row(list, "我是阿花").findViewById(R.id.tv_confirm).performClick();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(TestBackend.row(list, "我是阿花")).contains("已是好友"), 5000));
        assertTrue(friendIds().contains(1603));
        TestBackend.login("13800001603", "123456");
        assertTrue(friendIds().contains(1604));
    }

    @Test
    public void deletedFriendLeavesBothFriendLists() throws Exception {
        // 大熊 (1602) and 老周 (1604) are friends; 大熊 deletes him from his page
        TestBackend.login("13800001602", "123456");
        assertTrue(friendIds().contains(1604));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FriendCircleActivity.class).putExtra("id", 1604).putExtra("status", 1);
        FriendCircleActivity page = Robolectric.buildActivity(FriendCircleActivity.class, open).setup().get();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(page.getWindow().getDecorView()).contains("老周"), 5000));
        TestBackend.tapPause();
        ((dream.style.miaoy.view.SimpleHeader) page.findViewById(R.id.header)).getRightView().performClick();
        TestBackend.settle(300);
        TestBackend.tapPause();
        TestBackend.dialogView(page).findViewById(R.id.tv_delete).performClick();
        TestBackend.settle(300);
        TestBackend.tapPause();
        TestBackend.dialogView(page).findViewById(R.id.tv_confirm).performClick();
        assertTrue(TestBackend.waitFor(() -> !friendIds().contains(1604), 5000));
        TestBackend.login("13800001604", "123456");
        assertFalse(friendIds().contains(1602));
    }

    @Test
    public void friendHiddenFromMyFeedLeavesItUntilWatchedAgain() throws Exception {
        TestBackend.login("13800000001", "123456");
        MYCircleActivity circle = Robolectric.buildActivity(MYCircleActivity.class).setup().get();
        RecyclerView feed = circle.findViewById(R.id.rv_circle);
        assertTrue(TestBackend.waitFor(() -> TestBackend.row(feed, "每日坚果 30包") != null, 8000));
        // "不看他动态" from the post's menu
        TestBackend.row(feed, "每日坚果 30包").findViewById(R.id.iv_more).performClick();
        View menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TextView hide = menu.findViewById(R.id.tv_cancel);
        assertEquals("不看他动态", hide.getText().toString());
        hide.performClick();
        TestBackend.settle(300);
        TestBackend.tapPause();
        TestBackend.dialogView(circle).findViewById(R.id.tv_confirm).performClick();
        assertTrue(TestBackend.waitFor(() -> TestBackend.row(feed, "每日坚果 30包") == null
                && TestBackend.row(feed, "轻便跑步鞋") != null, 5000));
        assertFalse(feedOwners().contains(1601));

        // the permission page shows it and turns it back on
        Activity permission = Robolectric.buildActivity(CirclePermissionActivity.class,
                new Intent().putExtra("id", 1601)).setup().get();
        Switch watch = permission.findViewById(R.id.sw_watch);
        Switch show = permission.findViewById(R.id.sw_show);
        assertTrue(TestBackend.waitFor(show::isChecked, 5000));
        assertFalse(watch.isChecked());
        watch.setChecked(true);
        assertTrue(TestBackend.waitFor(() -> feedOwners().contains(1601), 5000));
    }

    @Test
    public void readingTheMessageTipsClearsTheirCount() throws Exception {
        // 阿强 (2) has an unread comment from 小雨 on his post
        TestBackend.login("13800000002", "123456");
        int before = TestBackend.call("GET", "FriendCircle/countMessageTip").getAsJsonObject().get("num").getAsInt();
        assertTrue(before > 0);
        MineDynamicActivity mine = Robolectric.buildActivity(MineDynamicActivity.class).setup().get();
        TestBackend.settle(300);
        ((dream.style.miaoy.view.SimpleHeader) mine.findViewById(R.id.header)).getRightView().performClick();
        Activity messages = TestBackend.startNext();
        assertEquals(CircleMessageActivity.class, messages.getClass());
        RecyclerView comments = messages.findViewById(R.id.rv_message_comment);
        assertTrue(TestBackend.waitFor(() -> TestBackend.row(comments, "在哪家店买的？") != null, 5000));
        assertTrue(TestBackend.waitFor(() -> tipCount() == 0, 5000));

        // a tip opens the post it is about
        TestBackend.row(comments, "在哪家店买的？").performClick();
        Activity post = TestBackend.startNext();
        assertEquals(OneFriendCircleActivity.class, post.getClass());
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(post.getWindow().getDecorView()).contains("轻便跑步鞋"), 5000));
    }

    private static List<Integer> friendIds() {
        List<Integer> ids = new ArrayList<>();
        try {
            for (JsonElement e : TestBackend.call("GET", "FriendCircle/getFriendList?page=1&limit=50").getAsJsonObject().getAsJsonArray("list")) {
                ids.add(e.getAsJsonObject().get("member_id").getAsInt());
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return ids;
    }

    private static List<Integer> feedOwners() {
        List<Integer> ids = new ArrayList<>();
        try {
            for (JsonElement e : TestBackend.call("GET", "FriendCircle/getFriendDynamicList?type=1&page=1&limit=50").getAsJsonObject().getAsJsonArray("list")) {
                ids.add(e.getAsJsonObject().get("member_id").getAsInt());
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return ids;
    }

    private static int tipCount() {
        try {
            return TestBackend.call("GET", "FriendCircle/countMessageTip").getAsJsonObject().get("num").getAsInt();
        } catch (Exception e) {
            return -1;
        }
    }
}
