/*
 * Account switching screen that shows a pull-to-refresh list of accounts loaded through
 * ChangeAccountPresenter. The presenter's results arrive in getAccountListResult and
 * changeAccountResult. Tapping a row asks the presenter to switch accounts only for an enabled
 * account that is not logged in. The list's button instead offers to log in with another number:
 * that clears saved user data, posts ChangeMainTabToOneEvent and opens HelloActivity. Rows get
 * swipe gestures from SwipeItemLayout's touch listener, and a row's delete action opens a
 * confirmation dialog.
 */
package dream.style.miaoy.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.data.SpGo;
import dream.style.club.miaoy.view.LinDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.ChangeAccountAdapter;
import dream.style.miaoy.bean.ChangeAccountListBean;
import dream.style.miaoy.dialog.ChangeAccountSureDialog;
import dream.style.miaoy.event.ChangeMainTabToOneEvent;
import dream.style.miaoy.login.HelloActivity;
import dream.style.miaoy.mvp.presenter.ChangeAccountPresenter;
import dream.style.miaoy.mvp.view.ChangeAccountView;
import dream.style.miaoy.util.ToastUtil;
import dream.style.miaoy.util.view.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 切换账号
 */
public class ChangeAccountActivity extends BaseActivity<ChangeAccountPresenter> implements ChangeAccountView {

    private SmartRefreshLayout mRefresh;
    private RecyclerView mAccountRv;
    private LinearLayout mLlTopBack;
    private TextView mTvTopTitle;

    private ChangeAccountAdapter mChangeAccountAdapter;
    /**
     * Rows shown by the adapter; refilled in place after each successful load.
     */
    private List<ChangeAccountListBean.DataBean> mAccountList = new ArrayList<>();


    /**
     * Launch helper; it passes no extras.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, ChangeAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ChangeAccountPresenter createPresenter() {
        return new ChangeAccountPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {

        mRefresh = findViewById(R.id.smartRefreshLayout);

        mAccountRv = findViewById(R.id.account_rv);
        mAccountRv.setLayoutManager(new LinearLayoutManager(this));
        mAccountRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        mLlTopBack = (LinearLayout) findViewById(R.id.ll_top_back);
        mTvTopTitle = (TextView) findViewById(R.id.tv_top_title);

        // setData must run before setListener, because setListener registers its click listener on
        // the adapter that setData creates. In the reverse order, that call would hit a null
        // adapter.
        setData();

        setListener();

        // Initial load; pull-to-refresh repeats the same call.
        getP().getAccountList();
    }

    private void setListener() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getP().getAccountList();
            }
        });


        mLlTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAc();
            }
        });


        mChangeAccountAdapter.setOnItemClickListener(new ChangeAccountAdapter.OnItemClickListener() {
            @Override
            public void onItemContentClick(int position) {

                ChangeAccountListBean.DataBean bean = mAccountList.get(position);
                // Any other row, for example the one whose is_login is not 0, ignores the tap.
                if (bean.getStatus() == 0 && bean.getIs_login() == 0) {   //启用&未登录
                    // The presenter identifies the account by its user_code_dw value; the outcome
                    // arrives in changeAccountResult.
                    getP().changeAccount(bean.getUser_code_dw());
                }
            }

            @Override
            public void onItemDeleteClick(int position) {
                // The row position is not passed on, and both of the dialog's buttons only dismiss
                // it.
                showSureDialog();
            }

            @Override
            public void onButtonClick() {

                String title = getString(R.string.log_in_with_a_different_number);

                // The first handler does nothing. The second clears stored user data first, then
                // resets the main tab and opens the welcome screen.
                LinDialog.showDialog2(ChangeAccountActivity.this, title, view -> {}, view -> {
                    //退出当前登录的账号
                    SpGo.user().clearAllData();

                    //切换mainTab的显示界面
                    EventBus.getDefault().post(new ChangeMainTabToOneEvent());
                    //跳转到欢迎界面
                    HelloActivity.launch(ChangeAccountActivity.this);
                });

            }
        });
    }

    private void setData() {

        mTvTopTitle.setText(R.string.change_account);
        mChangeAccountAdapter = new ChangeAccountAdapter(this, mAccountList);
        mAccountRv.setAdapter(mChangeAccountAdapter);
    }


    //显示确认弹窗-删除账号
    private void showSureDialog() {
        // A new dialog is created on each tap. It is a local captured by its own listener so that
        // either button can dismiss it.
        ChangeAccountSureDialog mSureDialog = new ChangeAccountSureDialog(getSupportFragmentManager());
        mSureDialog.setOnViewClickListener(new ChangeAccountSureDialog.OnViewClickListener() {
            @Override
            public void onLefBtn() {
                mSureDialog.dismiss();
            }

            @Override
            public void onRightBrn() {
                mSureDialog.dismiss();
            }
        });
        mSureDialog.show();
    }


    @Override
    public void getAccountListResult(boolean result, ChangeAccountListBean listBean) {
        // The refresh indicator is finished here, whatever the result.
        mRefresh.finishRefresh();
        // On failure the rows already on screen stay unchanged.
        if (result) {

            mAccountList.clear();
            mAccountList.addAll(listBean.getData());
            // A full refresh is used because the whole list may have changed.
            mChangeAccountAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void changeAccountResult(boolean result) {
        // A failed switch shows nothing here. On success, a centered toast reads 切换成功 (switched
        // successfully), and the main tab is reset through the event bus.
        if (result) {
            ToastUtil.showSuccessShortToastCenter("切换成功");
            EventBus.getDefault().post(new ChangeMainTabToOneEvent());
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_change_account;
    }
}
