package dream.style.miaoy.main.assemble.assemblerank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.main.assemble.assemblerank.fragment.AssembleCommonRankFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The group-leader ranking, opened by intent as nothing in the current screens starts it: a
 * tab per member level, its members ranked by what the groups they opened sold, and a leader's
 * community.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class AssembleRankActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("13800000001", "123456");
    }

    @Test
    public void levelTabsRankLeadersByTheirGroupsSalesAndOpenACommunity() throws Exception {
        ActivityController<AssembleRankActivity> opened = Robolectric.buildActivity(AssembleRankActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AssembleRankActivity.class)).setup();
        Activity rank = opened.get();
        View root = rank.getWindow().getDecorView();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(root).containsAll(List.of("VIP会员", "金卡会员")), 5000));
        ViewPager pager = rank.findViewById(R.id.id_vp);
        pager.setCurrentItem(2);
        // 金卡会员: 阿强 leads groups with paid orders (at least 47.90 + 2 x 67.90 from the seed),
        // 王芳 none; the page shows the members as the stand-in ranked them
        JsonArray board = TestBackend.call("GET", "member/leaderBoard?level_id=2&parent_id=0").getAsJsonObject().getAsJsonArray("list");
        assertEquals("阿强", board.get(0).getAsJsonObject().get("nickname").getAsString());
        assertTrue(Double.parseDouble(board.get(0).getAsJsonObject().get("money").getAsString()) >= 183.70);
        View page = ((AssembleCommonRankFragment) ((FragmentActivity) rank).getSupportFragmentManager()
                .getFragments().get(2)).getView();
        List<String> shown = new ArrayList<>();
        for (JsonElement e : board) {
            shown.add("查看");
            shown.add(e.getAsJsonObject().get("nickname").getAsString());
            shown.add(e.getAsJsonObject().get("id").getAsString());
            shown.add(e.getAsJsonObject().get("money").getAsString());
        }
        // the rows that fit the screen show the members in the stand-in's order
        assertTrue(TestBackend.waitFor(() -> {
            List<String> seen = TestBackend.visibleTexts(page);
            return seen.size() >= 8 && seen.equals(shown.subList(0, Math.min(seen.size(), shown.size())));
        }, 5000));

        // 王芳's community: the members she invited
        View row = TestBackend.findText(page, "王芳");
        while (row.findViewById(R.id.tv_ta_community) == null) row = (View) row.getParent();
        TestBackend.tap(row.findViewById(R.id.tv_ta_community));
        Activity community = TestBackend.startNext();
        assertEquals(AssociationListActivity.class, community.getClass());
        assertEquals(1701, community.getIntent().getIntExtra("parent_id", 0));
        View members = community.getWindow().getDecorView();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(members).containsAll(List.of("刘洋", "陈晨")), 5000));

        // turned on its side, the ranking is built again on the 金卡会员 board
        opened.recreate();
        View rebuilt = opened.get().getWindow().getDecorView();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(rebuilt).containsAll(List.of("阿强", "王芳")), 5000));
    }
}
