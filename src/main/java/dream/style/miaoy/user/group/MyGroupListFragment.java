/*
 * Lists one status of the user's group-buy orders in a pull-to-refresh list with paging. The
 * status comes from the fragment arguments and is kept, with page and size, in one request map.
 * First load, refresh, load-more and the EventBus reload all share that map. The presenter answers
 * through getMyGroupListResult for page one and loadMoreMyGroupListResult for later pages. mDatas
 * is the same list the adapter draws, so every change to it is followed by a notify call.
 */
package dream.style.miaoy.user.group;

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
import dream.style.miaoy.adapter.MyGroupListAdapter;
import dream.style.miaoy.bean.MyGroupListBean;
import dream.style.miaoy.event.GroupOverEvent;
import dream.style.miaoy.mvp.presenter.MyGroupListPresenter;
import dream.style.miaoy.mvp.view.MyGroupListView;
import dream.style.miaoy.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGroupListFragment extends BaseFragment<MyGroupListPresenter> implements MyGroupListView {

    private String mType;
    private LinearLayout mNoDataLayout;
    private SmartRefreshLayout mSmartRefreshLayout; //刷新控件
    private RecyclerView mGroupRv; //单个页面的recyclerview
    private MyGroupListAdapter mMyGroupListAdapter;
    private List<MyGroupListBean.DataBean.ListBean> mDatas = new ArrayList<>();
    private HashMap<String, String> mRequestHashMap; //请求参数

    /**
     * Puts the status under the key "type", which initData reads back; creating the fragment with
     * the constructor alone leaves mType null.
     */
    public static MyGroupListFragment getInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        MyGroupListFragment myGroupListFragment = new MyGroupListFragment();
        myGroupListFragment.setArguments(bundle);
        return myGroupListFragment;
    }

    /**
     * 接收eventbus事件
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so onEvent can arrive for the
        // whole life of the fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    protected MyGroupListPresenter createPresenter() {
        return new MyGroupListPresenter(this);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_my_group_list;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getString("type");
        }
        // Paging starts at page "1" with 20 rows per request; the map is reused, so later calls
        // only change its page entry.
        mRequestHashMap = CommonUtils.getRequestHashMap();
        mRequestHashMap.put("page", "1");
        mRequestHashMap.put("size", "20");
        mRequestHashMap.put("status", mType);
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        mNoDataLayout = view.findViewById(R.id.nodata_layout);
        mSmartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        mGroupRv = view.findViewById(R.id.group_rv);
        mGroupRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // setData must run before setListener, which attaches the click listener to the adapter
        // that setData creates.
        setData();
        setListener();
        //数据请求
        getP().getMyGroupList(mRequestHashMap);
    }


    private void setListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Sends the map's current page value, which was handed to hashMapPageAddOne after
                // the last reply that had rows.
                getP().loadMoreMyGroupList(mRequestHashMap);
            }


            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mRequestHashMap.put("page", "1");
                getP().getMyGroupList(mRequestHashMap);
            }
        });
        //设置adapter的点击事件
        mMyGroupListAdapter.setOnItemClickListener(new MyGroupListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions index mDatas directly because the adapter was built on this same list.
                MyGroupListBean.DataBean.ListBean listBean = mDatas.get(position);
                MyGroupDetailActivity.newInstance(getActivity(), listBean.getId());
            }


            @Override
            public void onShareClick(int position) {

            }
        });
    }


    private void setData() {
        mMyGroupListAdapter = new MyGroupListAdapter(getActivity(), mDatas);
        mGroupRv.setAdapter(mMyGroupListAdapter);
    }


    //获取拼团列表--首次加载
    @Override
    public void getMyGroupListResult(MyGroupListBean result, boolean isOk) {
        if (mSmartRefreshLayout != null) {
            // Stops the spinner before the isOk check, so a failed request does not leave it
            // running.
            mSmartRefreshLayout.finishRefresh();
        }
        if (!isOk) return;
        List<MyGroupListBean.DataBean.ListBean> list = result.getData().getList();
        // An empty first page shows the no-data view and clears earlier rows from mDatas.
        if (list.size() > 0) {
            mNoDataLayout.setVisibility(View.GONE);
            mDatas.clear();
            mDatas.addAll(list);
            mMyGroupListAdapter.notifyDataSetChanged();
            // The map goes to hashMapPageAddOne only after rows arrive, so an empty or failed
            // reply leaves the page entry that load-more sends unchanged.
            CommonUtils.hashMapPageAddOne(mRequestHashMap);
        } else {
            mDatas.clear();
            mMyGroupListAdapter.notifyDataSetChanged();
            mNoDataLayout.setVisibility(View.VISIBLE);
        }
    }


    //数据加载
    @Override
    public void loadMoreMyGroupListResult(MyGroupListBean result, boolean isOk) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishLoadMore();
        }
        if (!isOk) return;
        List<MyGroupListBean.DataBean.ListBean> list = result.getData().getList();
        if (list.size() > 0) {
            int positionStart = mDatas.size();
            mDatas.addAll(list);
            // New rows go after the old ones: with 20 rows shown and 15 returned, the insert
            // starts at position 20 with a count of 15.
            mMyGroupListAdapter.notifyItemRangeInserted(positionStart, list.size());
            CommonUtils.hashMapPageAddOne(mRequestHashMap);
        }
    }


    //接收eventbus发送的拼团事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GroupOverEvent groupOverEvent) {
        // Resets paging to page one and reloads on the main thread; the reply goes to
        // getMyGroupListResult, which replaces the list rather than appending.
        mRequestHashMap.put("page", "1");
        getP().getMyGroupList(mRequestHashMap);
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
