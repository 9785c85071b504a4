/*
 * Shows a merchant's goods on four ViewPager pages, built with types 1, 2, 5 and 3, under a row of
 * tabs. Tab taps and page swipes both go through changeOne to changeFour, which colour the chosen
 * tab and set the price arrow icon. changeFour also flips the price field between "3" and "4" on
 * each call and posts it on EventBus as StoreSortGoodPriceEvent. The layout button toggles
 * changLayout between 0 and 1 and posts StoreSortGoodEvent, so the page fragments are never called
 * directly. merchant_id survives re-creation through the saved instance state.
 */
package dream.style.miaoy.main.store.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.miaoy.R;
import dream.style.club.miaoy.ad.FrAdapter;
import dream.style.miaoy.event.StoreSortGoodEvent;
import dream.style.miaoy.event.StoreSortGoodPriceEvent;
import dream.style.miaoy.main.store.fragment.home.home_good_sort.StoreSortGoodHomeFragment;
import dream.style.miaoy.main.store.fragment.home.home_good_sort.StoreSortGoodHomePriceFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StoreHomeFragment2 extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private FrAdapter fragmentAdapter;
    private List<Fragment> fragmentList;
    @BindView(R.id.iv_chang_layout)
    ImageView iv_chang_layout;
    /**
     * Layout mode, starting at 0 and inverted on every tap of iv_chang_layout. The new value is
     * posted as is, so subscribers see 1, 0, 1 and so on.
     */
    int changLayout=0;
    @BindView(R.id.tv_home_one)
    TextView tv_one;
    @BindView(R.id.tv_home_two)
    TextView tv_two;
    @BindView(R.id.tv_home_three)
    TextView tv_three;
    @BindView(R.id.tv_home_four)
    TextView tv_four;
    @BindView(R.id.layout_home_four)
    LinearLayout layout_four;
    @BindView(R.id.iv_price)
    ImageView iv_price;
    /**
     * Price direction, only ever "3" or "4". It starts at "3", so the first changeFour switches it
     * to "4" and shows the high_price icon.
     */
    String price="3";
    int merchant_id;
    /**
     * The no-argument constructor below leaves merchant_id at 0, so after re-creation the id comes
     * only from the saved Bundle.
     */
    public StoreHomeFragment2(int merchant_id) {
        this.merchant_id=merchant_id;
    }

    /**
     * Android re-creates fragments through a public no-argument constructor, which is why this one
     * exists alongside the one taking merchant_id.
     */
    public StoreHomeFragment2() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is null on first creation, so the id passed to the constructor is
        // kept. After re-creation, the value written in onSaveInstanceState replaces the default
        // 0.
        if (savedInstanceState != null) {
            merchant_id = savedInstanceState.getInt("merchant_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("merchant_id", merchant_id);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The order of these pages fixes what positions 0 to 3 mean in onPageSelected and onClick.
        // Position 3 is the only page built with StoreSortGoodHomePriceFragment.
        fragmentList = new ArrayList<>();
        fragmentList.add(new StoreSortGoodHomeFragment(1,merchant_id));
        fragmentList.add(new StoreSortGoodHomeFragment(2,merchant_id));
        fragmentList.add(new StoreSortGoodHomeFragment(5,merchant_id));
        fragmentList.add(new StoreSortGoodHomePriceFragment(3,merchant_id));

        // getChildFragmentManager makes the page fragments children of this fragment rather than
        // of the activity.
        fragmentAdapter = new FrAdapter(getChildFragmentManager(), fragmentList);
        viewpager.setAdapter(fragmentAdapter);
        iv_chang_layout.setOnClickListener(this);
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
        tv_three.setOnClickListener(this);
        layout_four.setOnClickListener(this);
        iv_price.setOnClickListener(this);
        // Only onPageSelected does work: swiping to a page gives the same tab highlight as tapping
        // its tab.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position){
                    case 0:
                        changeOne();
                        break;
                    case 1:
                        changeTwo();
                        break;
                    case 2:
                        changeThree();
                        break;
                    case 3:
                        changeFour();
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
        return R.layout.fragment_store_good;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Each tap inverts changLayout (0 becomes 1, 1 becomes 0) and broadcasts the new
            // value.
            case R.id.iv_chang_layout:
                if (changLayout==0){
                    changLayout=1;
                }else {
                    changLayout=0;
                }
                changeLayout(changLayout);
                break;
            case R.id.tv_home_one:
                viewpager.setCurrentItem(0);
                changeOne();
                break;
            case R.id.tv_home_two:
                changeTwo();
                viewpager.setCurrentItem(1);
                break;
            case R.id.tv_home_three:
                changeThree();
                viewpager.setCurrentItem(2);
                break;
            // Tapping the arrow flips and posts the price direction but leaves the pager where it
            // is.
            case R.id.iv_price:
                changeFour();
                break;
            case R.id.layout_home_four:
                changeFour();
                viewpager.setCurrentItem(3);
                break;
        }
    }
    /**
     * Highlights the fourth tab and flips price. "3" becomes "4" with the high_price icon, and "4"
     * becomes "3" with low_price. The resulting value is then posted as StoreSortGoodPriceEvent.
     */
    private void changeFour() {
        tv_one.setTextColor(getResources().getColor(R.color.f666));
        tv_two.setTextColor(getResources().getColor(R.color.f666));
        tv_three.setTextColor(getResources().getColor(R.color.f666));
        tv_four.setTextColor(getResources().getColor(R.color.e81758));
        if (price.equals("3")){
            //往上
            price="4";
            iv_price.setBackground(getResources().getDrawable(R.drawable.high_price));
        }else if (price.equals("4")){
            //往下
            price="3";
            iv_price.setBackground(getResources().getDrawable(R.drawable.low_price));
        }
        EventBus.getDefault().post(new StoreSortGoodPriceEvent(price));
    }

    /**
     * changeOne, changeTwo and changeThree differ only in which tab gets colour e81758; the others
     * get f666 and iv_price shows icon_center. None of them touches price, so the next changeFour
     * flips from the last direction used.
     */
    private void changeThree() {
        tv_one.setTextColor(getResources().getColor(R.color.f666));
        tv_two.setTextColor(getResources().getColor(R.color.f666));
        tv_three.setTextColor(getResources().getColor(R.color.e81758));
        tv_four.setTextColor(getResources().getColor(R.color.f666));
        iv_price.setBackground(getResources().getDrawable(R.drawable.icon_center));
    }

    private void changeTwo() {
        tv_one.setTextColor(getResources().getColor(R.color.f666));
        tv_two.setTextColor(getResources().getColor(R.color.e81758));
        tv_three.setTextColor(getResources().getColor(R.color.f666));
        tv_four.setTextColor(getResources().getColor(R.color.f666));
        iv_price.setBackground(getResources().getDrawable(R.drawable.icon_center));
    }

    private void changeOne() {
        tv_one.setTextColor(getResources().getColor(R.color.e81758));
        tv_two.setTextColor(getResources().getColor(R.color.f666));
        tv_three.setTextColor(getResources().getColor(R.color.f666));
        tv_four.setTextColor(getResources().getColor(R.color.f666));
        iv_price.setBackground(getResources().getDrawable(R.drawable.icon_center));
    }

    /**
     * Posts type on the default EventBus, where any subscriber to StoreSortGoodEvent receives it.
     */
    private void changeLayout(int type) {
        EventBus.getDefault().post(new StoreSortGoodEvent(type));
    }



}
