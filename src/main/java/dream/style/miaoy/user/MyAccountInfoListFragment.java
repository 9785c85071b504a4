/*
 * One paged transaction list for the account screen, set by the isIncome argument to status 1 or 2
 * of type balance. The request map built in initData is shared by every call: a refresh resets its
 * page to 1, and each non-empty result advances it through CommonUtils.hashMapPageAddOne so the
 * next load-more asks for the following page. Refresh results replace mInfoList and switch between
 * the list and the empty view, while load-more results append and notify only the inserted range.
 * The map must exist before initView sends the first request.
 */
package dream.style.miaoy.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.MyAccountInfoListAdapter;
import dream.style.miaoy.bean.AccountDetailBean;
import dream.style.miaoy.bean.MyAccountListBean;
import dream.style.miaoy.mvp.presenter.MyAccountListPresenter;
import dream.style.miaoy.mvp.view.MyAccountListView;
import dream.style.miaoy.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyAccountInfoListFragment extends BaseFragment<MyAccountListPresenter> implements MyAccountListView {

    /**
     * Stays false when no arguments are set, which selects the expenditure status.
     */
    private boolean mIsIncome;
    private HashMap<String, String> mRequestHashMap;
    private RecyclerView mInfoRv;
    private SmartRefreshLayout mRefreshLayout;
    private List<MyAccountListBean.DataBean.ListBean> mInfoList = new ArrayList<>();
    private MyAccountInfoListAdapter mMyAccountInfoListAdapter;
    private LinearLayout mLlEmpty;

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mIsIncome = arguments.getBoolean("isIncome");
        }
        // Starts at page 1 with 10 rows per page; status is 1 for income and 2 otherwise.
        mRequestHashMap = CommonUtils.getRequestHashMap();
        mRequestHashMap.put("page", "1");
        mRequestHashMap.put("size", "10");
        mRequestHashMap.put("type", "balance");
        mRequestHashMap.put("status", mIsIncome ? "1" : "2");
    }

    @Override
    protected MyAccountListPresenter createPresenter() {
        return new MyAccountListPresenter(this);
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mInfoRv = view.findViewById(R.id.info_rv);
        mInfoRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mLlEmpty = view.findViewById(R.id.ll_empty);
        setData();
        setListener();
        getP().getMyAccountInfo(mRequestHashMap);
    }

    private void setListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses the page already advanced by the last non-empty result, so the page is not
                // changed here.
                getP().loadMoreMyAccountInfo(mRequestHashMap);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset to the first page; the result then replaces the whole list.
                mRequestHashMap.put("page", "1");
                getP().getMyAccountInfo(mRequestHashMap);
            }
        });
    }

    private void setData() {
        mMyAccountInfoListAdapter = new MyAccountInfoListAdapter(getActivity(), mInfoList);
        mInfoRv.setAdapter(mMyAccountInfoListAdapter);
    }

    /**
     * isIncome travels in the arguments Bundle so initData can read it back, including when the
     * system recreates the fragment.
     */
    public static MyAccountInfoListFragment getInstance(boolean isIncome) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("isIncome", isIncome);
        MyAccountInfoListFragment orderContentFragment = new MyAccountInfoListFragment();
        orderContentFragment.setArguments(arguments);
        return orderContentFragment;
    }

    @Override
    public void getMyAccountListResult(MyAccountListBean myAccountListBean, boolean isSuccess) {
        // Ends the refresh indicator whether or not the request succeeded.
        mRefreshLayout.finishRefresh();
        if (isSuccess) {
            mInfoList.clear();
            mInfoList.addAll(myAccountListBean.getData().getList());
            mMyAccountInfoListAdapter.notifyDataSetChanged();

            // Example: page 1 returns 10 rows, so the list shows and page becomes 2 for the next
            // load-more; an empty first page shows ll_empty and leaves page at 1.
            if (mInfoList.size() > 0) {
                mInfoRv.setVisibility(View.VISIBLE);
                mLlEmpty.setVisibility(View.GONE);
                CommonUtils.hashMapPageAddOne(mRequestHashMap);
            } else {
                mLlEmpty.setVisibility(View.VISIBLE);
                mInfoRv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void loadMoreMyAccountInfoResult(MyAccountListBean myAccountListBean, boolean isSuccess) {
        mRefreshLayout.finishLoadMore();
        if (isSuccess) {
            // size is the old count: with 10 rows and 5 new ones, positions 10 to 14 are reported
            // as inserted.
            int size = mInfoList.size();
            mInfoList.addAll(myAccountListBean.getData().getList());
            mMyAccountInfoListAdapter.notifyItemRangeInserted(size, mInfoList.size() - size);
            // The page advances whenever the combined list is non-empty, counted after the append.
            if (mInfoList.size() > 0) {
                CommonUtils.hashMapPageAddOne(mRequestHashMap);
            }
        }
    }

    @Override
    public void getAccountDetail(AccountDetailBean accountDetailBean, boolean isSuccess) {

    }

    @Override
    public void loadMoreAccountDetailInfoResult(AccountDetailBean accountDetailBean, boolean isSuccess) {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_my_account_info_list;
    }

}
