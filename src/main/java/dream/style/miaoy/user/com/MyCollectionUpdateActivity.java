/*
 * Shows the user's collected items in a tab pager that holds a single page: a goods-collection
 * fragment titled with the commodity string. Callers start it for a result with a type string that
 * maps to a starting tab index. initData reads that index, fills the tab titles and only then
 * builds the pager, because the adapter takes the titles when it is created. The top-right button
 * switches the goods fragment in and out of manage mode, and public methods let other code show,
 * hide or disable that button.
 */
package dream.style.miaoy.user.com;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.base.BaseFragment;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.MyViewPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionUpdateActivity extends BaseActivity {
    private SlidingTabLayout mTabLayout;
    private ViewPager mViewPager;
    private TextView mTvRopRight;
    private LinearLayout mLlTopBack;
    private MyViewPageAdapter mMyViewPageAdapter;
    private  List<Fragment> mFragments=new ArrayList<>();

    private MyCollectGoodsFragment mStoreFragment;
    private MyCollectGoodsFragment mGoodsFragment;
    /*tab下标*/
    private int mIndex;
    /**
     * One title per page: the array length sets both the tab count and the offscreen page limit.
     */
    private String[] mTabs = new String[1];

    /**
     * Maps "product" to 1; "merchant", null and any other value fall through to 0.
     */
    private static int setCollectType(String type) {
        if ("merchant".equals(type)) {
            return 0;
        } else if ("product".equals(type)) {
            return 1;
        }
        return 0;
    }

    public void setTopButtonStatus(boolean flage) {
        mTvRopRight.setVisibility(flage ? View.VISIBLE : View.GONE);
    }

    public static void launchTabIndexForResult(BaseFragment fragment, String type, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), MyCollectionUpdateActivity.class);
        // Stored under "tab_type", the key initData reads back with a default of 0.
        intent.putExtra("tab_type", setCollectType(type));
        fragment.startActivityForResult(intent, requestCode);
    }

    public void updateManageTitle(int position, boolean flage) {
        // Only the page currently shown may change the button, so calls made for any other
        // position are ignored.
        if (position != mViewPager.getCurrentItem()) {
            return;
        }
        if (flage) {
            mTvRopRight.setVisibility(View.VISIBLE);
            mTvRopRight.setEnabled(true);
        } else {
            mTvRopRight.setEnabled(false);
            mTvRopRight.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData(Bundle stateBundle) {
        mIndex = getIntent().getIntExtra("tab_type", 0);
        mTabs[0] =  getResources().getString(R.string.commodity);
        initView();
    }

    private void initView(){
        mViewPager = findViewById(R.id.view_pager);
        mTvRopRight = findViewById(R.id.tv_top_right);
        mTabLayout = findViewById(R.id.tablayout);
        mLlTopBack = findViewById(R.id.ll_top_back);
        initVp();
        setEvent();

    }
    private void setEvent(){
        mLlTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAc();
            }
        });

        mTvRopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label names what the next tap does: finish while managing, manage after.
                mTvRopRight.setText(mGoodsFragment.isManage() ? R.string.management : R.string.finish);
                // Only the goods fragment toggles manage mode; the store fragment is never added
                // to the pager.
                mGoodsFragment.updateManageStatus(1);
            }
        });
    }

    private void initVp() {
        mStoreFragment = MyCollectGoodsFragment.getInstance(0);
        mGoodsFragment = MyCollectGoodsFragment.getInstance(1);
        mFragments.add(mGoodsFragment);
        mMyViewPageAdapter = new MyViewPageAdapter(this.getSupportFragmentManager(), mTabs, mFragments);
        // With one tab this asks for a limit of 0, which ViewPager raises to its minimum of 1.
        mViewPager.setOffscreenPageLimit(mTabs.length - 1);
        mViewPager.setAdapter(mMyViewPageAdapter);
        mTabLayout.setViewPager(mViewPager);
        // A "product" index of 1 is past the single page, so ViewPager clamps it to page 0.
        mViewPager.setCurrentItem(mIndex);
        getData();
    }

    private void getData() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_collection_update;
    }
}
