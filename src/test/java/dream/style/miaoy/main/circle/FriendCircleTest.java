package dream.style.miaoy.main.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The friend circle opened from the home tab shows my friends' posts from the stand-in;
 * a like and a comment on a friend's post are kept by it and come back in the reloaded feed, and
 * my own comment can be deleted again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class FriendCircleTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("13800000001", "123456");
    }

    @Test
    public void feedShowsFriendsPostsAndTakesLikesAndComments() {
        // as Home4TabAdapter opens it
        MYCircleActivity circle = Robolectric.buildActivity(MYCircleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MYCircleActivity.class)).setup().get();
        RecyclerView feed = circle.findViewById(R.id.rv_circle);
        // 小雨 shared 每日坚果, 阿强 shared 轻便跑步鞋, and my own 碎花雪纺连衣裙
        assertTrue(TestBackend.waitFor(() -> TestBackend.row(feed, "每日坚果 30包") != null, 8000));
        String texts = TestBackend.visibleTexts(feed).toString();
        assertTrue(texts, texts.contains("轻便跑步鞋") && texts.contains("小雨") && texts.contains("阿强"));

        TestBackend.tapPause();
        TestBackend.row(feed, "每日坚果 30包").findViewById(R.id.tv_like).performClick();
        assertTrue(TestBackend.waitFor(() -> ((TextView) TestBackend.row(feed, "每日坚果 30包")
                .findViewById(R.id.praise_content)).getText().toString().contains("小美"), 5000));
        assertTrue(TestBackend.row(feed, "每日坚果 30包").findViewById(R.id.tv_like).isSelected());

        TestBackend.tapPause();
        TestBackend.row(feed, "每日坚果 30包").findViewById(R.id.tv_comment).performClick();
        TestBackend.settle(300);
        View dialog = TestBackend.dialogView(circle);
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("看着不错");
        TestBackend.tapPause();
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(TestBackend.waitFor(() -> TestBackend.row(feed, "看着不错") != null, 5000));

        // tapping my own comment offers to delete it
        View row = TestBackend.row(feed, "看着不错");
        TextView comment = (TextView) TestBackend.row(row.findViewById(R.id.vertical_comment_widget), "看着不错");
        assertNotNull(comment);
        TestBackend.tapPause();
        TestBackend.clickSpan(comment, "看着不错");
        TestBackend.settle(300);
        TestBackend.tapPause();
        TestBackend.dialogView(circle).findViewById(R.id.tv_delete).performClick();
        assertTrue(TestBackend.waitFor(() -> TestBackend.row(feed, "看着不错") == null, 5000));
        assertFalse(TestBackend.visibleTexts(feed).toString().contains("看着不错"));
        assertEquals(1, TestBackend.visibleTexts(TestBackend.row(feed, "每日坚果 30包")).stream().filter(t -> t.contains("小美")).count());

        // my friends, and the application still waiting for me
        TestBackend.tapPause();
        circle.findViewById(R.id.iv_top_right).performClick();
        Activity friends = TestBackend.startNext();
        assertEquals(MineFriendActivity.class, friends.getClass());
        RecyclerView list = friends.findViewById(R.id.rv_friends);
        assertTrue(TestBackend.waitFor(() -> TestBackend.row(list, "阿强") != null && TestBackend.row(list, "小雨") != null, 5000));
        TextView received = friends.findViewById(R.id.tv_received_msg);
        assertTrue(TestBackend.waitFor(() -> "还有其余1条未处理".contentEquals(received.getText()), 5000));
    }

    /**
     * Add opens the contacts page once; a pull down afterwards reloads the circle and opens nothing.
     */
    @Test
    public void aPullDownAfterAddOpensNothing() throws Exception {
        TestBackend.grant(android.Manifest.permission.READ_CONTACTS);
        MYCircleActivity circle = Robolectric.buildActivity(MYCircleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MYCircleActivity.class)).setup().get();
        assertTrue(TestBackend.waitFor(() -> TestBackend.row(circle.findViewById(R.id.rv_circle), "每日坚果 30包") != null, 8000));
        TestBackend.tapPause();
        circle.findViewById(R.id.tv_add).performClick();
        assertEquals(MyMailFriendActivity.class.getName(), Shadows.shadowOf(circle).getNextStartedActivity().getComponent().getClassName());
        // a pull down: Robolectric never ends the spinner's view animation, after which the layout
        // hands the pull to its listener, so the test hands it on
        SwipeRefreshLayout refresh = circle.findViewById(R.id.refresh);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        TestBackend.settle(1000);
        assertNull(Shadows.shadowOf(circle).getNextStartedActivity());
    }
}
