/*
 * Shows three after-sale pages (apply, processing, completed) in a ViewPager under a header of
 * three tabs. Each tab has a label and an indicator image. A tab click or a swipe ends in
 * changeOne, changeTwo or changeThree, which highlight one tab and move the pager to the matching
 * page. The activity registers on the default EventBus in initData and unregisters in onDestroy.
 * While registered, an AfterSaleEvent moves it to the processing page.
 */
package dream.style.miaoy.main.aftersale;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.event.AfterSaleEvent;
import dream.style.miaoy.util.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AfterSaleActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.iv_one)
    ImageView iv_one;
    @BindView(R.id.iv_two)
    ImageView iv_two;
    @BindView(R.id.iv_three)
    ImageView iv_three;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // EventBus throws if the same object registers twice. This call is paired with the
        // unregister in onDestroy, so the bus does not keep a destroyed activity alive.
        EventBus.getDefault().register(this);
        tv_top_title.setText(getString(R.string.after_sale_title));
        // Titles and fragments are matched by index. Index 0 is apply, 1 is processing and 2 is
        // completed, which is the same order changeOne to changeThree use.
        String[] str = new String[]{getString(R.string.apply_for_after_sale), getString(R.string.processing), getString(R.string.completed)};
        List<Fragment> list = new ArrayList<>();
        list.add(AfterSaleApplyFragment.newInstance());
        list.add(new AfterSaleProcessingFragment());
        list.add(AfterSaleCompletedFragment.newInstance());
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), Arrays.asList(str), list);
        viewPager.setAdapter(viewPagerAdapter);
        // A limit equal to the page count (3) keeps all three fragments alive, so switching tabs
        // does not rebuild a page.
        viewPager.setOffscreenPageLimit(list.size());
        // These header rows are wired by hand to this activity's onClick, which sends them to the
        // matching changeX method.
        findViewById(R.id.layout_one).setOnClickListener(this);
        findViewById(R.id.layout_two).setOnClickListener(this);
        findViewById(R.id.layout_three).setOnClickListener(this);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes reach the header here. The changeX method then asks for the page that is
                // already shown, so only the tab colours and indicators change.
                switch (position) {
                    case 0:
                        changeOne();
                        break;
                    case 1:
                        changeTwo();
                        break;
                    case 2:
                        changeThree();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_after_sale;
    }

    /**
     * Butter Knife's binding routes the back button's clicks here, where they close the screen.
     */
    @OnClick({R.id.ll_top_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_back:
                finish();
                break;
            case R.id.layout_one:
                changeOne();
                break;
            case R.id.layout_two:
                changeTwo();
                break;
            case R.id.layout_three:
                changeThree();
                break;
        }
    }

    /**
     * Highlights the third tab and greys the other two. INVISIBLE rather than GONE keeps the
     * indicators' space, so the header labels do not shift.
     */
    private void changeThree() {
        tv_one.setTextColor(getResources().getColor(R.color.f999));
        iv_one.setVisibility(View.INVISIBLE);
        tv_two.setTextColor(getResources().getColor(R.color.f999));
        iv_two.setVisibility(View.INVISIBLE);
        tv_three.setTextColor(getResources().getColor(R.color.e81758));
        iv_three.setVisibility(View.VISIBLE);
        viewPager.setCurrentItem(2);
    }

    private void changeTwo() {
        tv_one.setTextColor(getResources().getColor(R.color.f999));
        iv_one.setVisibility(View.INVISIBLE);
        tv_two.setTextColor(getResources().getColor(R.color.e81758));
        iv_two.setVisibility(View.VISIBLE);
        tv_three.setTextColor(getResources().getColor(R.color.f999));
        iv_three.setVisibility(View.INVISIBLE);
        viewPager.setCurrentItem(1);
    }

    private void changeOne() {
        tv_one.setTextColor(getResources().getColor(R.color.e81758));
        iv_one.setVisibility(View.VISIBLE);
        tv_two.setTextColor(getResources().getColor(R.color.f999));
        iv_two.setVisibility(View.INVISIBLE);
        tv_three.setTextColor(getResources().getColor(R.color.f999));
        iv_three.setVisibility(View.INVISIBLE);
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void onDestroy() {
        // The pair of register in initData. After this call, events posted to the bus no longer
        // reach this activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread whichever thread posted it. Page 1 is
     * the processing fragment, and the page change then runs changeTwo through onPageSelected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AfterSaleEvent event) {
        viewPager.setCurrentItem(1);
    }
}
