/*
 * Shows one home tab's goods as a paged two-column staggered list, choosing request filters from
 * the "index" argument that getInstance stores. initView builds the request map and views, and
 * setData creates the adapter before setListener wires clicks and sends the first request through
 * the presenter. The presenter answers in getHomeGoodsListResult, which replaces the list and
 * merges in advertisements, or in loadMoreHomeGoodsListResult, which appends a page. The shared
 * mRequestHashMap carries the "page" counter, and each non-empty result advances it.
 */
package dream.style.miaoy.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.HomeGoodsListAdapter;
import dream.style.miaoy.bean.HomeGoodsListBean;
import dream.style.miaoy.main.classification.search.SearchActivity;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.mvp.presenter.HomeGoodsListPresenter;
import dream.style.miaoy.mvp.view.HomeGoodsListView;
import dream.style.miaoy.util.CommonUtils;
import dream.style.miaoy.util.view.ShopItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class HomeGoodsListFragment extends BaseFragment<HomeGoodsListPresenter> implements HomeGoodsListView {
    private RecyclerView mGoodsRv;
    private LinearLayout mLlEmpty;
    private NestedScrollView mEmptyScroll;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * The adapter is built over this same list object, so every change to it must be followed by a
     * notify call on mHomeGoodsListAdapter.
     */
    private List<HomeGoodsListBean.DataBean.ListBean> mList = new ArrayList<>();
    private String mIndex;//传进来的index
    private HashMap<String, Object> mRequestHashMap;//请求参数
    private HomeGoodsListAdapter mHomeGoodsListAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home_goods_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mIndex = getArguments().getString("index");
        }
    }

    /**
     * Restarts paging at page 1 and refetches, and the result replaces the whole list. Before
     * initView has built the request map, the call does nothing.
     */
    public void flashData() {
        if (null != getP() && null != mRequestHashMap) {
            mRequestHashMap.put("page", 1);
            getP().getHomeGoodsList(mRequestHashMap);
        }
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mRequestHashMap = CommonUtils.getObjectRequestHashMap();
        mRequestHashMap.put("page", 1);
        mRequestHashMap.put("size", 20);
        // Example: index "1" adds sort 1 and type 1. Any index other than "0", "1" or "2" adds
        // neither key, so the request carries only page and size.
        switch (mIndex) {
            case "0":
                mRequestHashMap.put("sort", 1);
                mRequestHashMap.put("type", 3);
                break;
            case "1":
                mRequestHashMap.put("sort", 1);
                mRequestHashMap.put("type", 1);
                break;
            case "2":
                mRequestHashMap.put("sort", 1);
                mRequestHashMap.put("type", 2);
                break;
        }
        mEmptyScroll = rootView.findViewById(R.id.empty_scroll);
        mLlEmpty = rootView.findViewById(R.id.ll_empty);
        // The empty-state views show from the start, and only mEmptyScroll is toggled once results
        // arrive.
        mLlEmpty.setVisibility(View.VISIBLE);
        mRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        // Pull-down refresh is off, so only the load-more gesture triggers requests here; a full
        // reload goes through flashData.
        mRefreshLayout.setEnableRefresh(false);
        mGoodsRv = rootView.findViewById(R.id.goods_rv);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mGoodsRv.setLayoutManager(layoutManager);
        // A 6dp gap, converted to pixels, is drawn between cells in the f7f4f8 colour.
        mGoodsRv.addItemDecoration(new ShopItemDecoration(getActivity(), AutoSizeUtils.dp2px(getActivity(), 6f), getResources().getColor(R.color.f7f4f8)));
        // This order is needed because setListener attaches a click listener to the adapter that
        // setData creates.
        setData();
        setListener();
    }

    private void setListener() {
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Sends the page that the last successful non-empty result advanced to.
                getP().loadMoreHomeGoodsList(mRequestHashMap);
            }
        });

        mHomeGoodsListAdapter.setOnItemClickListener(new HomeGoodsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Type 1 marks the advertisement entries inserted in getHomeGoodsListResult. For
                // these, a non-empty category id wins, then a product id, then a third-party id
                // that opens as a web url. Any other item opens goods detail by its own id.
                if (mList.get(position).getItem_Type() == 1) {
                    if (!mList.get(position).getParam().getProduct_cate_id().equals("")) {
                        Intent intent = new Intent(getContext(), SearchActivity.class).putExtra("cid", Integer.valueOf(mList.get(position).getParam().getProduct_cate_id())).putExtra("flag",1);
                        startActivity(intent);
                        return;
                    }
                    if (!mList.get(position).getParam().getProduct_id().equals("")) {
                        GoodsHelper.launch(mContext, Integer.valueOf(mList.get(position).getParam().getProduct_id()));
                        return;
                    }
                    if (!mList.get(position).getParam().getThird_part_id().equals("")) {
                        startActivity(new Intent(getContext(), WebActivity.class).putExtra("url", mList.get(position).getParam().getThird_part_id()));
                    }
                } else {
                    GoodsHelper.launch(mContext, Integer.valueOf(mList.get(position).getId()));
                }
            }
        });
        // The first fetch runs only after both listeners are in place.
        getP().getHomeGoodsList(mRequestHashMap);
    }

    private void setData() {
        mHomeGoodsListAdapter = new HomeGoodsListAdapter(getActivity(), mList);
        mGoodsRv.setAdapter(mHomeGoodsListAdapter);
        mHomeGoodsListAdapter.notifyDataSetChanged();
    }

    @Override
    protected HomeGoodsListPresenter createPresenter() {
        return new HomeGoodsListPresenter(this);
    }

    public static HomeGoodsListFragment getInstance(String index) {
        Bundle bundle = new Bundle();
        bundle.putString("index", index);
        HomeGoodsListFragment fragment = new HomeGoodsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getHomeGoodsListResult(boolean success, HomeGoodsListBean bean) {
        if (success) {
            mList.clear();
            mList.addAll(bean.getData().getList());
            // Each advertisement is inserted at its own index, in list order, so earlier inserts
            // shift later positions. Example: with 5 goods and ads at index 2 and then 9, the
            // first insert gives 6 items, and the second throws IndexOutOfBoundsException. The
            // empty catch then ends the loop, so later ads are dropped.
            try {
                for (HomeGoodsListBean.DataBean.ListBean item : bean.getData().getAdvertise()) {
                    item.setItem_Type(1);
                    mList.add(item.getIndex(), item);
                }
            } catch (Exception e) {
            }
            mHomeGoodsListAdapter.notifyDataSetChanged();
            // An empty result leaves the page at 1, so the next load-more asks for page 1 again.
            if (mList.size() == 0) {
                mEmptyScroll.setVisibility(View.VISIBLE);
            } else {
                mEmptyScroll.setVisibility(View.GONE);
                CommonUtils.hashObjectMapPageAddOne(mRequestHashMap);
            }
        }
    }

    @Override
    public void loadMoreHomeGoodsListResult(boolean success, HomeGoodsListBean bean) {
        if (mRefreshLayout != null) {
            // The footer is finished on both success and failure, so loading never stays spinning.
            mRefreshLayout.finishLoadMore();
        }
        if (success) {
            // Example: with 20 items and 20 new ones, this notifies the range starting at 20 with
            // a count of 20. Advertisements are not merged on later pages.
            int start = mList.size();
            mList.addAll(bean.getData().getList());
            mHomeGoodsListAdapter.notifyItemRangeInserted(start, mList.size() - start);
            // The page is advanced only when items came back, so an empty page is requested again
            // next time.
            if (bean.getData().getList().size() > 0) {
                CommonUtils.hashObjectMapPageAddOne(mRequestHashMap);
            }
        }
    }
}
