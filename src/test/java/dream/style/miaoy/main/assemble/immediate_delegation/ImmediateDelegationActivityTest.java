package dream.style.miaoy.main.assemble.immediate_delegation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.main.MainActivity;
import dream.style.miaoy.main.activity_zone.ActivityGroupActivity;
import dream.style.miaoy.main.assemble.assemble_result.GroupResultActivity;
import dream.style.miaoy.main.classification.FillOrderActivity;
import dream.style.miaoy.main.goods.TogetherGroupActivity;
import dream.style.miaoy.main.order.MyOrderActivity;
import dream.style.miaoy.user.group.MyGroupDetailActivity;
import dream.style.miaoy.user.group.MyGroupListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Group buying. From a product's open groups the buyer joins 阿强's group at the group
 * price, pays, and sees the join result; the group then counts the new member and shows among
 * the buyer's open groups. The group zone lists the group products of its two lists.
 */
@RunWith(RobolectricTestRunner.class)
public class ImmediateDelegationActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        PayTask.setPaidForTest(false);
    }

    @Test
    public void joinAnOpenGroupAndPay() throws Exception {
        // product 11 (巴旦木仁, 39.90 in a group): its detail page lists the groups open to join
        // and opens them all
        Activity product = TestBackend.openProduct(11);
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(product.getWindow().getDecorView(), "阿强") != null, 5000));
        TestBackend.tap(product.findViewById(R.id.tv_group_checkall));
        Activity groups = TestBackend.startNext();
        assertEquals(ImmediateDelegationActivity.class, groups.getClass());
        RecyclerView list = groups.findViewById(R.id.recyclerview);
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(list).contains("阿强"), 5000));
        assertTrue(TestBackend.visibleTexts(list).contains("还差2人拼成"));
        list.getChildAt(0).findViewById(R.id.tv_join).performClick();
        Activity group = TestBackend.startNext();
        assertEquals(TogetherGroupActivity.class, group.getClass());
        TextView price = group.findViewById(R.id.goods_price);
        assertTrue(TestBackend.waitFor(() -> "￥39.90".equals(price.getText().toString()), 5000));

        group.findViewById(R.id.buy_now).performClick();
        Activity[] next = {null};
        assertTrue(TestBackend.waitFor(() -> (next[0] = TestBackend.startNext()) != null, 5000));
        FillOrderActivity fill = (FillOrderActivity) next[0];
        TextView total = fill.findViewById(R.id.tv_total_amount);
        // 39.90 plus store 1's 8.00 freight
        assertTrue(TestBackend.waitFor(() -> "¥47.90".equals(total.getText().toString()), 5000));
        PayTask.setPaidForTest(true);
        fill.findViewById(R.id.btn_deduction).performClick();
        fill.findViewById(R.id.tv_submit).performClick();
        TestBackend.typePayPassword("666666");
        assertTrue(TestBackend.waitFor(fill::isFinishing, 5000));
        Activity result = TestBackend.startNext();
        assertEquals(GroupResultActivity.class, result.getClass());
        assertEquals("参团成功", ((TextView) result.findViewById(R.id.success)).getText().toString());
        JsonObject joined = TestBackend.row("groups", 2);
        assertEquals(2, joined.getAsJsonArray("members").size());

        // the personal centre's order grid opens the orders waiting for their group, and its tools
        // my open groups, where it shows; its detail lists both members
        View window = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        assertTrue(TestBackend.waitFor(() -> TestBackend.clickText(window, "我的"), 10000));
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(window, "我的拼团") != null, 10000));
        assertTrue(TestBackend.clickText(window, "待分享"));
        assertEquals(2, TestBackend.nextIntent(MyOrderActivity.class).getIntExtra("type", 0));
        assertTrue(TestBackend.clickText(window, "我的拼团"));
        Activity mine = TestBackend.startNext();
        assertEquals(MyGroupListActivity.class, mine.getClass());
        ViewPager pager = mine.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        RecyclerView open = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.group_rv);
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(open).contains("巴旦木仁 500g"), 5000));
        TestBackend.tap(open.getChildAt(0).findViewById(R.id.content_Rl));
        Activity detail = TestBackend.startNext();
        assertEquals(MyGroupDetailActivity.class, detail.getClass());
        assertTrue(TestBackend.waitFor(() -> "开团成功".equals(((TextView) detail.findViewById(R.id.goods_status)).getText().toString()), 5000));
    }

    @Test
    public void theGroupZoneListsGroupProducts() throws Exception {
        Activity zone = Robolectric.buildActivity(ActivityGroupActivity.class).setup().get();
        RecyclerView goods = zone.findViewById(R.id.goods_rv);
        // it opens on the thousand-people list, the hundred-people one is a tap away
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(goods).contains("无线充电器"), 5000));
        zone.findViewById(R.id.hundred_group).performClick();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(goods).contains("巴旦木仁 500g"), 5000));
    }
}
