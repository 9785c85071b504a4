/*
 * Shows the user's group-buy orders as four swiped pages under a sliding tab strip. Each page is a
 * MyGroupListFragment filtered by a status string. initData fills the tab titles and then runs
 * initView. initView finds the views, builds the pager, sets the title and wires the back button,
 * in that order, because the pager adapter reads the titles already stored in mTabs.
 */
package dream.style.miaoy.user.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.MyViewPageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 我的拼团
 */
public class MyGroupListActivity extends BaseActivity {

    private List<Fragment> fragmentList = new ArrayList<>();
    private MyViewPageAdapter fragmentAdapter;// 创建适配器
    /**
     * Tab titles by position: entry i labels fragment i added in initVp, so the two orders must
     * change together.
     */
    private String[] mTabs = new String[4];
    private LinearLayout mLlTopBack; //返回键
    private TextView mTvTopTitle; //标题
    private SlidingTabLayout mTabLayout; //tab
    private ViewPager mViewPager; //fragment

    /**
     * Starts this screen from any Context; no extras are passed.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, MyGroupListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_group_list;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        mTabs[0] = getString(R.string.all);
        mTabs[1] = "开团成功";
        mTabs[2] = getString(R.string.open_grouped);
        mTabs[3] = getString(R.string.close_grouped);
        initView();
    }


    private void initView() {
        mTabLayout = findViewById(R.id.tablayout);
        mViewPager = findViewById(R.id.view_pager);
        mLlTopBack = findViewById(R.id.ll_top_back);
        mTvTopTitle = findViewById(R.id.tv_top_title);
        initVp();
        setData();
        setListener();
    }


    private void setListener() {
        mLlTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void setData() {
        mTvTopTitle.setText(getString(R.string.my_group));
    }


    private void initVp() {
        // Each string is sent by its fragment as the status request parameter for that page.
        fragmentList.add(MyGroupListFragment.getInstance("all"));
        fragmentList.add(MyGroupListFragment.getInstance("success"));
        fragmentList.add(MyGroupListFragment.getInstance("finished"));
        fragmentList.add(MyGroupListFragment.getInstance("fail"));
        //创建适配器
        fragmentAdapter = new MyViewPageAdapter(getSupportFragmentManager(), mTabs, fragmentList);
        //给ViewPager设置适配器
        mViewPager.setAdapter(fragmentAdapter);
        // 设置TabLayout和ViewPager关联
        mTabLayout.setViewPager(mViewPager);
        // A limit of five is above the four pages, so the pager keeps every page alive and none
        // reloads when the user swipes back to it.
        mViewPager.setOffscreenPageLimit(5);
    }

}
