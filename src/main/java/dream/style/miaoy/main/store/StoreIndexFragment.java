/*
 * Store home page as a fragment: a ViewPager holding four StoreHomeFragment pages, all built with
 * the same merchant id, under a row of four tabs. Each tab has an underline view, and exactly one
 * underline is visible at a time. Tapping a tab shows its underline and moves the pager. Swiping
 * reaches onPageSelected, which shows the same underline, so both paths agree. The merchant id
 * comes from the constructor and is written to and read back from the instance state under
 * "merchant_id".
 */
package dream.style.miaoy.main.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.miaoy.R;
import dream.style.club.miaoy.ad.FrAdapter;
import dream.style.miaoy.main.store.fragment.home.StoreHomeFragment1;
import dream.style.miaoy.main.store.fragment.home.StoreHomeFragment2;
import dream.style.miaoy.main.store.fragment.home.StoreHomeFragment3;
import dream.style.miaoy.main.store.fragment.home.StoreHomeFragment4;

import java.util.ArrayList;
import java.util.List;

public class StoreIndexFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.layout_one)
    RelativeLayout layout_one;

    @BindView(R.id.layout_two)
    RelativeLayout layout_two;

    @BindView(R.id.layout_three)
    RelativeLayout layout_three;

    @BindView(R.id.layout_four)
    RelativeLayout layout_four;

    @BindView(R.id.tv_one)
    TextView tv_one;

    @BindView(R.id.tv_two)
    TextView tv_two;

    @BindView(R.id.tv_three)
    TextView tv_three;

    @BindView(R.id.tv_four)
    TextView tv_four;


    @BindView(R.id.view_one)
    View view_one;

    @BindView(R.id.view_two)
    View view_two;

    @BindView(R.id.view_three)
    View view_three;

    @BindView(R.id.view_four)
    View view_four;

    /**
     * Built over fragmentList with the child fragment manager, so the pages are nested in this
     * fragment.
     */
    private FrAdapter fragmentAdapter;
    //空集合
    private List<Fragment> fragmentList = new ArrayList<>();


    /**
     * Stays 0 when the no-argument constructor is used and no saved state is available.
     */
    int merchant_id;

    /**
     * The merchant id is kept in the saved state, so a fragment the system recreates through the
     * no-argument constructor keeps it.
     */
    public StoreIndexFragment(int merchant_id) {
        this.merchant_id = merchant_id;
    }

    /**
     * Lets the system recreate the fragment; merchant_id is then filled from the saved state in
     * onCreate.
     */
    public StoreIndexFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment has saved state; a new one keeps the value given to its
        // constructor.
        if (savedInstanceState != null) {
            merchant_id = savedInstanceState.getInt("merchant_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a fragment recreated without arguments gets the same merchant id back.
        outState.putInt("merchant_id", merchant_id);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_store;
    }

    LayoutInflater inflater;

    @Override
    protected void initData(Bundle savedInstanceState) {
        inflater = LayoutInflater.from(getContext());
        // Each page receives the merchant_id current at this point, so the id must already be set
        // or restored.
        fragmentList.add(new StoreHomeFragment1(merchant_id));
        fragmentList.add(new StoreHomeFragment2(merchant_id));
        fragmentList.add(new StoreHomeFragment3(merchant_id));
        fragmentList.add(new StoreHomeFragment4(merchant_id));
        fragmentAdapter = new FrAdapter(getChildFragmentManager(), fragmentList);
        viewpager.setAdapter(fragmentAdapter);
        layout_one.setOnClickListener(this);
        layout_two.setOnClickListener(this);
        layout_three.setOnClickListener(this);
        layout_four.setOnClickListener(this);

        // onPageSelected maps indices 0 to 3 to their underline; any other index leaves the
        // underlines unchanged.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                switch (i) {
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
            public void onPageScrollStateChanged(int i) {

            }
        });
        // A limit of 5 is above the four pages, so every page stays attached once created instead
        // of being torn down when swiped away.
        viewpager.setOffscreenPageLimit(5);
    }

    /**
     * The four change methods each show one underline and hide the rest with INVISIBLE, which
     * keeps their space so the tab row does not shift.
     */
    private void changeOne() {
        view_one.setVisibility(View.VISIBLE);
        view_two.setVisibility(View.INVISIBLE);
        view_three.setVisibility(View.INVISIBLE);
        view_four.setVisibility(View.INVISIBLE);
    }

    private void changeTwo() {
        view_one.setVisibility(View.INVISIBLE);
        view_two.setVisibility(View.VISIBLE);
        view_three.setVisibility(View.INVISIBLE);
        view_four.setVisibility(View.INVISIBLE);
    }

    private void changeThree() {
        view_one.setVisibility(View.INVISIBLE);
        view_two.setVisibility(View.INVISIBLE);
        view_three.setVisibility(View.VISIBLE);
        view_four.setVisibility(View.INVISIBLE);
    }

    private void changeFour() {
        view_one.setVisibility(View.INVISIBLE);
        view_two.setVisibility(View.INVISIBLE);
        view_three.setVisibility(View.INVISIBLE);
        view_four.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_one:
                changeOne();
                // When the page changes, setCurrentItem also triggers onPageSelected, which calls
                // changeOne again; tapping the current tab relies on this direct call alone.
                viewpager.setCurrentItem(0);
                break;
            case R.id.layout_two:
                changeTwo();
                viewpager.setCurrentItem(1);
                break;
            case R.id.layout_three:
                changeThree();
                viewpager.setCurrentItem(2);

                break;
            case R.id.layout_four:
                changeFour();
                viewpager.setCurrentItem(3);
                break;
            default:
                break;
        }
    }
}
