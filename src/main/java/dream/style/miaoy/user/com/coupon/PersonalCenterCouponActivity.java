/*
 * Shows the coupon screen as three swipeable pages, one per coupon state, each a
 * PersonalCenterCouponFragment built with the type string "unused", "used" or "expired", with a
 * SlidingTabLayout following the ViewPager. A row of three clickable layouts works as a second tab
 * bar, and each has an indicator image under it. A swipe goes through the page-change listener and
 * a click goes through onClick, and both end in setView, so exactly one indicator matches the
 * current page either way. The back area in the top bar closes the activity.
 */
package dream.style.miaoy.user.com.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.MyViewPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class PersonalCenterCouponActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.layout_one)
    LinearLayout layout_one;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.iv_one)
    ImageView iv_one;
    @BindView(R.id.layout_two)
    LinearLayout layout_two;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.iv_two)
    ImageView iv_two;
    @BindView(R.id.layout_three)
    LinearLayout layout_three;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.iv_three)
    ImageView iv_three;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private SlidingTabLayout mTablayout;
    /**
     * Tab titles are filled in initData in the same order as the fragment list, so title i labels
     * fragment i.
     */
    private String[] mTabs = new String[3];
    private MyViewPageAdapter mMyViewPageAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_personal_center_coupon;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        TextView tv_title = findViewById(R.id.tv_top_title);
        tv_title.setText(getResources().getString(R.string.coupon1));
        findViewById(R.id.ll_top_back).setOnClickListener(this);
        mTabs[0] = getString(R.string.not_use);
        mTabs[1] = getString(R.string.already_use);
        mTabs[2] = getString(R.string.expired);
        layout_one.setOnClickListener(this);
        layout_two.setOnClickListener(this);
        layout_three.setOnClickListener(this);
        mTablayout = findViewById(R.id.tablayout);
        List<Fragment> fragments = new ArrayList<>();
        // These type strings must match the cases in PersonalCenterCouponAdapter.convert and the
        // "unused" check in the fragment's click handler, or the rows lose their state styling.
        fragments.add(new PersonalCenterCouponFragment("unused"));
        fragments.add(new PersonalCenterCouponFragment("used"));
        fragments.add(new PersonalCenterCouponFragment("expired"));
        mMyViewPageAdapter = new MyViewPageAdapter(getSupportFragmentManager(), mTabs, fragments);
        viewpager.setAdapter(mMyViewPageAdapter);
        mTablayout.setViewPager(viewpager);
        // With three pages, a limit of 3 keeps every page's fragment alive, so a page two steps
        // away is not torn down and asked to load again.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe moves the indicator here; position is 0, 1 or 2, matching the fragment
                // order.
                setView(iv_one, iv_two, iv_three, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        // One handler serves the back area and the three tab layouts; a view with any other id
        // does nothing.
        switch (v.getId()) {
            case R.id.ll_top_back:
                this.finish();
                break;
            case R.id.layout_one:
                // setCurrentItem reaches onPageSelected only when the page actually changes, so
                // the direct setView call also covers a click on the tab that is already selected.
                viewpager.setCurrentItem(0);
                setView(iv_one, iv_two, iv_three, 0);
                break;
            case R.id.layout_two:
                viewpager.setCurrentItem(1);
                setView(iv_one, iv_two, iv_three, 1);
                break;
            case R.id.layout_three:
                viewpager.setCurrentItem(2);
                setView(iv_one, iv_two, iv_three, 2);
                break;
        }
    }

    /**
     * Every image is hidden first, then only the one for position is shown, so a position outside
     * 0 to 2 leaves all three hidden; the parameters shadow the fields of the same names and
     * callers pass those fields.
     */
    private void setView(ImageView iv_one, ImageView iv_two, ImageView iv_three, int position) {
        iv_one.setVisibility(View.INVISIBLE);
        iv_two.setVisibility(View.INVISIBLE);
        iv_three.setVisibility(View.INVISIBLE);
        switch (position) {
            case 0:
                iv_one.setVisibility(View.VISIBLE);
                break;
            case 1:
                iv_two.setVisibility(View.VISIBLE);
                break;
            case 2:
                iv_three.setVisibility(View.VISIBLE);
                break;

        }
    }
}
