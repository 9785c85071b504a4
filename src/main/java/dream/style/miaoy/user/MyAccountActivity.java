/*
 * Account screen that shows balance figures above two tabbed lists, income and expenditure, each a
 * MyAccountInfoListFragment. Account data is requested from the presenter in initData and again in
 * every onResume, and each successful result is stored in mBean and written to the four amount
 * views. The transfer and withdraw buttons both read the withdrawable balance from mBean and do
 * nothing until a first successful result has arrived. The window is made immersive with white
 * status bar text, and the top bar is adjusted by hand in initView.
 */
package dream.style.miaoy.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.MyViewPageAdapter;
import dream.style.miaoy.bean.MyAccountBean;
import dream.style.miaoy.main.bus.WithDrawActivity;
import dream.style.miaoy.mvp.presenter.MyAccountPresenter;
import dream.style.miaoy.mvp.view.MyAccountView;
import dream.style.miaoy.user.meimeidou.TransferMeiMeiDouActivity;
import dream.style.club.miaoy.view.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的账户
 */
public class MyAccountActivity extends BaseActivity<MyAccountPresenter> implements MyAccountView {

    @Override
    protected MyAccountPresenter createPresenter() {
        return new MyAccountPresenter(this);
    }

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, MyAccountActivity.class));
    }

    /**
     * Tab titles, filled from string resources in initData before initVp hands the array to the
     * pager adapter; index 0 is income and 1 expenditure, matching the fragment order.
     */
    private String[] mTabs = new String[2];
    private List<Fragment> fragmentList;
    private MyViewPageAdapter fragmentAdapter;
    private ViewPager mViewPager;
    private SlidingTabLayout mTabLayout;

    private TextView mTvTopBack;
    private TextView mTvTopTitle;
    private LinearLayout mLlTopBack;
    private RelativeLayout mTransferLl;
    private RelativeLayout mWithdrawRl;

    private TextView mJointMoney;
    private TextView mCannotUseMoney;
    private TextView mCanUseMoney;
    /**
     * Last successful account result; stays null until the first one, and while null the click
     * handlers and setData return early.
     */
    private MyAccountBean mBean;
    private TextView mPerEarnings;

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarTextColorWhite(this, true);
        StatusBarUtil.immersive(this);
        // Titles must be set before initVp builds the adapter from mTabs.
        mTabs[0] = getString(R.string.income);
        mTabs[1] = getString(R.string.expenditure);
        initView();
        initVp();
        // On first creation mBean is still null, so this call returns at once; values appear when
        // getMyAccountInfoResult calls setData.
        setData();
        setListener();
        getP().getMyAccountInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the amounts whenever the screen returns to the foreground, such as after the
        // transfer or withdraw screens close.
        getP().getMyAccountInfo();
    }

    private void setListener() {
        mTransferLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first successful result there is no balance to pass on, so the tap is
                // ignored.
                if (mBean == null) {
                    return;
                }
                TransferMeiMeiDouActivity.newInstance(MyAccountActivity.this, mBean.getData().getCan_withdraw_balance());
            }
        });
        mWithdrawRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBean == null) {
                    return;
                }
                // 提现
                WithDrawActivity.newInstance(MyAccountActivity.this, mBean.getData().getCan_withdraw_balance(), mBean.getData().getWithdraw_min_money());
            }
        });
        mTvTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setData() {
        if (mBean == null) {
            return;
        }
        mJointMoney.setText(mBean.getData().getBalance());
        mCannotUseMoney.setText(mBean.getData().getNo_withdraw_balance());
        mCanUseMoney.setText(mBean.getData().getCan_withdraw_balance());
        mPerEarnings.setText(mBean.getData().getAdvance_income());
    }

    private void initVp() {

        fragmentList = new ArrayList<>();
        // true gives the income list and false the expenditure list; this order must match mTabs.
        fragmentList.add(MyAccountInfoListFragment.getInstance(true));
        fragmentList.add(MyAccountInfoListFragment.getInstance(false));

        fragmentAdapter = new MyViewPageAdapter(getSupportFragmentManager(), mTabs, fragmentList);
        mViewPager.setAdapter(fragmentAdapter);

        //设置ViewPager和tabLayout的联系
        mTabLayout.setViewPager(mViewPager);

        // A limit equal to the page count, 2 here, keeps every page retained while the other tab
        // is shown.
        mViewPager.setOffscreenPageLimit(fragmentList.size());

    }

    private void initView() {
        LinearLayout ll_top_view = (LinearLayout) findViewById(R.id.common_top);
        ll_top_view.setBackgroundResource(R.color.main_color1);
        // The top bar is adjusted through StatusBarUtil because initData makes the window
        // immersive; devices detected by hasNotchAtHuawei get a further margin call.
        StatusBarUtil.setPadding(this, ll_top_view);
        if (StatusBarUtil.hasNotchAtHuawei(this)) {
            StatusBarUtil.setMargin20(this, ll_top_view);
        }

        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mTabLayout = (SlidingTabLayout) findViewById(R.id.tablayout);
        mLlTopBack = (LinearLayout) findViewById(R.id.ll_top_back);
        mTvTopBack = (TextView) findViewById(R.id.tv_top_back);
        Drawable rightTopIcon = getResources().getDrawable(R.drawable.arrow_left_ff);
        // setCompoundDrawables draws only with explicit bounds, here the drawable's own minimum
        // size; the arrow goes in the right-hand slot.
        rightTopIcon.setBounds(0, 0, rightTopIcon.getMinimumWidth(), rightTopIcon.getMinimumHeight());
        mTvTopBack.setCompoundDrawables(null, null, rightTopIcon, null);
        mTvTopTitle = findViewById(R.id.tv_top_title);
        mTvTopTitle.setTextColor(getResources().getColor(R.color.white));
        mTvTopTitle.setText(getString(R.string.my_account));
        mTransferLl = findViewById(R.id.transfer_rl);
        mWithdrawRl = findViewById(R.id.withdraw_rl);

        mJointMoney = findViewById(R.id.joint_money);
        mCannotUseMoney = findViewById(R.id.cannot_use_money);
        mCanUseMoney = findViewById(R.id.can_use_money);
        mPerEarnings = findViewById(R.id.pre_earnings);

    }

    @Override
    public void getMyAccountInfoResult(MyAccountBean myAccountBean, boolean isSuccess) {
        // Failed results are ignored, keeping the previous mBean and the values already shown.
        if (isSuccess) {
            mBean = myAccountBean;
            setData();
        }
    }

    @Override
    protected boolean adjust_status_bar() {
        return false;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_account;
    }
}
