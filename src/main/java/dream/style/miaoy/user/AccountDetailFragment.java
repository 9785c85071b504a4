/*
 * Lists one side of the account's transfer records, income or expenditure, in a paged list with
 * pull-to-refresh. The side comes from the isIncome argument that getInstance sets, and the
 * request sends it as type "in" or "out". The first load, refresh and load-more all share one
 * request map. The presenter receives that map and answers through getAccountDetail or
 * loadMoreAccountDetailInfoResult, which update the rows and pass the map on for the next request.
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
import dream.style.miaoy.adapter.AccountDetailAdapter;
import dream.style.miaoy.bean.AccountDetailBean;
import dream.style.miaoy.bean.MyAccountListBean;
import dream.style.miaoy.mvp.presenter.MyAccountListPresenter;
import dream.style.miaoy.mvp.view.MyAccountListView;
import dream.style.miaoy.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AccountDetailFragment extends BaseFragment<MyAccountListPresenter> implements MyAccountListView {


    private RecyclerView mInfoRv;
    private LinearLayout mLlEmpty;
    private SmartRefreshLayout mRefreshLayout;

    private AccountDetailAdapter mInfoListAdapter;
    /**
     * Rows shown so far. The first load and each refresh clear and refill it; load-more appends to
     * it.
     */
    private List<AccountDetailBean.DataBean.ListBean> mInfoList = new ArrayList<>();
    /**
     * Query shared by every request: page starts at "1", size is fixed at "10", and type is set
     * once from mIsIncome.
     */
    private HashMap<String, String> mRequestHashMap;
    private boolean mIsIncome;


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_my_account_info_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //是否是收入，否是支出
        if (getArguments() != null) {
            // Without arguments mIsIncome stays false, so the fragment requests type "out".
            mIsIncome = getArguments().getBoolean("isIncome");
        }

        mRequestHashMap = CommonUtils.getRequestHashMap();
        mRequestHashMap.put("page", "1");
        mRequestHashMap.put("size", "10");
        mRequestHashMap.put("type", mIsIncome ? "in" : "out");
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

        // First fetch; relies on mRequestHashMap having been filled in initData.
        getP().getAccountDetailInfo(mRequestHashMap);
    }

    private void setListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getP().loadMoreAccountDetailInfo(mRequestHashMap);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page "1", while load-more sends whatever page the
                // map currently holds.
                mRequestHashMap.put("page", "1");
                getP().getAccountDetailInfo(mRequestHashMap);
            }
        });
    }

    private void setData() {
        mInfoListAdapter = new AccountDetailAdapter(getActivity(), mInfoList, mIsIncome);
        mInfoRv.setAdapter(mInfoListAdapter);
    }


    public static AccountDetailFragment getInstance(boolean isIncome) {
        Bundle bundle = new Bundle();
        // This key must match the one initData reads.
        bundle.putBoolean("isIncome", isIncome);
        AccountDetailFragment fragment = new AccountDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getMyAccountListResult(MyAccountListBean result, boolean success) {

    }

    @Override
    public void loadMoreMyAccountInfoResult(MyAccountListBean result, boolean success) {

    }

    @Override
    public void getAccountDetail(AccountDetailBean result, boolean success) {
        // The refresh indicator is finished before the success check, so a failed request does not
        // leave it running.
        mRefreshLayout.finishRefresh();
        if (success) {
            mInfoList.clear();
            mInfoList.addAll(result.getData().getList());

            mInfoListAdapter.notifyDataSetChanged();

            if (mInfoList.size() > 0) {
                mInfoRv.setVisibility(View.VISIBLE);
                mLlEmpty.setVisibility(View.GONE);
                // hashMapPageAddOne is reached only when rows came back. An empty first page
                // leaves the map unchanged and shows the empty view instead.
                CommonUtils.hashMapPageAddOne(mRequestHashMap);
            } else {
                mLlEmpty.setVisibility(View.VISIBLE);
                mInfoRv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void loadMoreAccountDetailInfoResult(AccountDetailBean result, boolean success) {
        mRefreshLayout.finishLoadMore();
        if (success) {

            int oldSize = mInfoList.size();

            mInfoList.addAll(result.getData().getList());
            // Only the new rows are announced. For example, with 10 rows held and 4 returned, this
            // reports an insert at position 10 with count 4.
            mInfoListAdapter.notifyItemRangeInserted(oldSize, mInfoList.size() - oldSize);

            // This tests the whole list rather than the new page, so once earlier rows exist it
            // holds even when the new page is empty.
            if (mInfoList.size() > 0) {
                CommonUtils.hashMapPageAddOne(mRequestHashMap);
            }
        }
    }


}
