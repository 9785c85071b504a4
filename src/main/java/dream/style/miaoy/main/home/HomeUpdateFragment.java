/*
 * Fragment on the fragment_home_update layout whose initData fills three tab titles from string
 * resources and whose initView only delegates to the base class. The many view, adapter and list
 * fields hold the home page's banner, activity-zone, classify and tab widgets.
 */
package dream.style.miaoy.main.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.club.miaoy.data.HomeBean;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.HomeActivityZoneAdapter;
import dream.style.miaoy.adapter.HomeAllKindsOfAdvAdapter;
import dream.style.miaoy.adapter.HomeClassifyAdapter;
import dream.style.miaoy.adapter.MyViewPageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseFragment without a presenter type argument.
 */
public class HomeUpdateFragment extends BaseFragment {
    private AppBarLayout mAppBar;
    private CoordinatorLayout mContainerCoo;
    private boolean mIsUpdateTopInfo;
    private LinearLayout mMainTopLayout;
    private LinearLayout mLlSearch;
    private TextView mEtSearchInput;
    private ImageView mIvScan;
    private ImageView mIvService;
    private Banner mHomeBanner;
    private ImageView mSearchIcon;
    private RelativeLayout mNoticeRl;
    private ImageView mIvNotice;
    private TextView mNoticeTv;
    private RecyclerView mActivityZoneAdvRv;//活动专区广告
    private RecyclerView mActivityZoneRv;//活动专区列表
    private RecyclerView mClassifyAdvRv;//栏目广告
    private RecyclerView mClassifyRv;//分栏列表
    private HomeAllKindsOfAdvAdapter mActivityZoneAdvAdapter;
    private HomeAllKindsOfAdvAdapter mClassifyAdvAdapter;
    private HomeActivityZoneAdapter mHomeActivityZoneAdapter;
    private HomeClassifyAdapter mHomeClassifyAdapter;
    /**
     * A width value kept across calls; it starts at 0.
     */
    private int mLastWidth;
    private MyViewPageAdapter mMyViewPageAdapter;
    private SlidingTabLayout mTabLayout;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Sized to three to match the three titles that initData writes.
     */
    private String[] mTabs = new String[3];
    private ViewPager mViewPager;
    private RecyclerView mBannerAdvRv;//banner广告
    private HomeAllKindsOfAdvAdapter mBannerAdvAdapter;
    private List<HomeBean.DataBean.ActivityBean> mActivityZoneList = new ArrayList<>();//活动专区list
    private List<HomeBean.DataBean.ProductCateBean> mClassifyList = new ArrayList<>();//分栏list
    private List<HomeBean.DataBean.IndexBannerBean> mBannerList = new ArrayList<>();//banner列表
    /**
     * Starts at position 0.
     */
    private int lastPosition = 0;
    /**
     * The three PlateSortingBean lists start empty and hold the advertisements for the banner,
     * classify and activity-zone areas.
     */
    private List<HomeBean.DataBean.PlateSortingBean> mBannerAdv = new ArrayList<>();
    private List<HomeBean.DataBean.PlateSortingBean> mClassifyAdv = new ArrayList<>();
    private List<HomeBean.DataBean.PlateSortingBean> mActivityZoneAdv = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home_update;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Titles come from resources, so they follow the device locale.
        mTabs[0] = getString(R.string.new_product1);
        mTabs[1] = getString(R.string.promotion_item);
        mTabs[2] = getString(R.string.hot_product);
    }

    @Override
    protected void initView(View rootView) {
        // Only the base class's view setup runs here.
        super.initView(rootView);
    }
}
