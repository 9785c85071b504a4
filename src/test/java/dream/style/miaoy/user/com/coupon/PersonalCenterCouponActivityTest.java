package dream.style.miaoy.user.com.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import dream.style.miaoy.R;
import dream.style.miaoy.TestBackend;
import dream.style.miaoy.dialog.ProductCouponDialog;
import dream.style.miaoy.main.classification.search.SearchActivity;
import dream.style.miaoy.main.goods.detail.GoodsDetailsActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * A coupon taken on a product's detail screen shows among the user's unused coupons
 * (PersonalCenterCouponActivity, as the personal centre opens it), and "use" searches the goods of
 * its range; then the rule it rests on: a held coupon is used once an order took it and expired once
 * its end date passed.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterCouponActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("13800000001", "123456");
    }

    @Test
    public void couponTakenOnAProductIsUnusedAndUseSearchesItsRange() throws Exception {
        GoodsDetailsActivity detail = TestBackend.openProduct(4);
        View coupons = detail.findViewById(R.id.coupon_layout);
        assertTrue(TestBackend.waitFor(() -> coupons.getVisibility() == View.VISIBLE, 5000));
        TestBackend.clickText(coupons, "领取优惠券");
        ProductCouponDialog dialog = TestBackend.fragment(detail, ProductCouponDialog.class);
        assertTrue(TestBackend.waitFor(() -> dialog.getView() != null && TestBackend.findText(dialog.getView(), "生活优选店新客券") != null, 5000));
        TestBackend.clickText(card(dialog.getView(), "生活优选店新客券"), "立即抢劵");
        assertTrue(TestBackend.waitFor(() -> TestBackend.lastToast().equals("领取成功"), 5000));

        PersonalCenterCouponActivity mine = open();
        View unused = page(mine, 0);
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(unused, "生活优选店新客券") != null, 5000));
        TestBackend.clickText(card(unused, "生活优选店新客券"), "立即使用");
        Intent search = Shadows.shadowOf(mine).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(5, search.getIntExtra("couponId", 0));
    }

    @Test
    public void couponIsUsedOnceAnOrderTookItAndExpiredOnceItsEndPassed() throws Exception {
        // 新用户 holds one coupon of each state, and no test takes or uses them
        TestBackend.login("13800000003", "123456");
        PersonalCenterCouponActivity mine = open();
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(page(mine, 0), "美妆旗舰店满减券") != null, 5000));
        List<String> unused = TestBackend.visibleTexts(page(mine, 0));
        List<String> used = TestBackend.visibleTexts(page(mine, 1));
        List<String> expired = TestBackend.visibleTexts(page(mine, 2));
        assertTrue(unused.containsAll(List.of("美妆旗舰店满减券", "2025-01-01-2099-12-31", "未使用")));
        assertFalse(unused.contains("坚果单品券") || unused.contains("春节限时券"));
        assertTrue(used.containsAll(List.of("坚果单品券", "已使用")));
        assertFalse(used.contains("美妆旗舰店满减券"));
        assertTrue(expired.containsAll(List.of("春节限时券", "2024-01-01-2024-12-31", "已过期")));
        assertFalse(expired.contains("美妆旗舰店满减券"));

        // turned on its side, each tab is built again with its own coupons
        ActivityController<PersonalCenterCouponActivity> opened = Robolectric.buildActivity(PersonalCenterCouponActivity.class, new Intent()).setup();
        opened.recreate();
        View rebuilt = opened.get().getWindow().getDecorView();
        assertTrue(TestBackend.waitFor(() -> TestBackend.visibleTexts(rebuilt).containsAll(List.of("美妆旗舰店满减券", "坚果单品券")), 5000));
    }

    private static PersonalCenterCouponActivity open() {
        PersonalCenterCouponActivity mine = Robolectric.buildActivity(PersonalCenterCouponActivity.class, new Intent()).setup().get();
        assertTrue(TestBackend.waitFor(() -> TestBackend.findText(page(mine, 2), "春节限时券") != null
                && TestBackend.findText(page(mine, 1), "坚果单品券") != null, 5000));
        return mine;
    }

    /**
     * The list of the tab (0 unused, 1 used, 2 expired).
     */
    private static View page(PersonalCenterCouponActivity mine, int tab) {
        ViewPager pager = mine.findViewById(R.id.viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    /**
     * The coupon card that shows the name.
     */
    private static View card(View root, String name) {
        View v = TestBackend.findText(root, name);
        while (v.findViewById(R.id.tv_get) == null) v = (View) v.getParent();
        return v;
    }
}
