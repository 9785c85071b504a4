/*
 * Shows transfer details as two swipeable tabs, income and expenditure, each an
 * AccountDetailFragment created with its own flag. initData sets up the header, the tab titles and
 * the fragment list, then passes titles and fragments together to MyViewPageAdapter and links the
 * SlidingTabLayout to the ViewPager.
 */
package dream.style.miaoy.user;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.MyViewPageAdapter;
import dream.style.miaoy.view.SimpleHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 转账明细
 */
public class AccountDetailActivity extends BaseActivity {


    @BindView(R.id.header)
    SimpleHeader header;
    @BindView(R.id.tablayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private MyViewPageAdapter fragmentAdapter;
    /**
     * Titles are matched to fragments by index, so index 0 must stay paired with the income
     * fragment and index 1 with the expenditure one.
     */
    private String[] mTabs = new String[2];
    private List<Fragment> fragmentList;


    @Override
    protected void initData(Bundle savedInstanceState) {

        header.setCenterText("转账明细");
        header.bindLeftView(R.drawable.arrow_right_black, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTabs[0] = getString(R.string.income);
        mTabs[1] = getString(R.string.expenditure);

        fragmentList = new ArrayList<>();
        fragmentList.add(AccountDetailFragment.getInstance(true));
        fragmentList.add(AccountDetailFragment.getInstance(false));


        fragmentAdapter = new MyViewPageAdapter(getSupportFragmentManager(), mTabs, fragmentList);
        mViewPager.setAdapter(fragmentAdapter);
        // The tab layout reads its titles from the pager's adapter, so it is linked only after
        // setAdapter.
        mTabLayout.setViewPager(mViewPager);

        // A limit of 2 covers both pages, so neither fragment's view is torn down while the other
        // tab is shown.
        mViewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected void initListener() {
        super.initListener();


    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_account_detail;
    }


}
