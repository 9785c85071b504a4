/*
 * Shows product search results in the default ordering, loading them from the product list
 * endpoint ten items per page. Each request reads the keyword and coupon id from the hosting
 * SearchActivity. The response either switches to the empty-result view or passes the page to
 * setData, which replaces or appends the list. initData, pull-to-refresh and a CSSearchEvent all
 * reset the page to 1 before requesting, while the adapter's load-more callback increments it. The
 * static Page counter is what the response handling reads to choose between replacing and
 * appending.
 */
package dream.style.miaoy.main.classification.search.searchFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.NetGo;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.SearchAdapter;
import dream.style.miaoy.bean.ProductListBean;
import dream.style.miaoy.event.CSSearchEvent;
import dream.style.miaoy.main.classification.search.SearchActivity;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.main.store.StoreActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ComprehensiveSortFragment extends BaseFragment {
    /**
     * Sent as the "size" parameter of every request.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Static, so every instance of this class shares one page counter; getProduceData sends it and
     * setData reads it back when the response arrives.
     */
    private static int Page = 1;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    SearchAdapter searchAdapter;
    /**
     * Rows shown by the adapter; item clicks index into this list by position, so it must stay in
     * step with the adapter's rows.
     */
    private List<ProductListBean.DataBean.ListBean> datas = new ArrayList<>();
    @BindView(R.id.search_kong)
    LinearLayout search_kong;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    String keyword;
    /**
     * Sent as "cid"; set by the one-argument constructor and replaced by each CSSearchEvent.
     */
    int cid;
    /**
     * Read from SearchActivity in initData and again on each CSSearchEvent, then sent as
     * "coupon_id".
     */
    int coupon_id;

    public ComprehensiveSortFragment() {

    }


    /**
     * Only this constructor registers with the event bus, so an instance built with the
     * no-argument constructor has cid 0 and receives no CSSearchEvent.
     */
    public ComprehensiveSortFragment(int cid) {
        this.cid = cid;
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in the constructor.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Because Page is static, it may still hold a later page from another instance and must be
        // reset before the first request.
        Page = 1;
        // The cast requires the fragment to be hosted by SearchActivity.
        coupon_id = ((SearchActivity) getActivity()).getCouponId();
        getProduceData();
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Page = 1;
                getProduceData();
            }
        });

    }

    /**
     * 默认综合排序返回数据
     */
    private void getProduceData() {

        // keyword is reassigned from the activity on every request, so the value sent is always
        // the activity's current keyword. The sort is fixed at 1 for this ordering.
        NetGo.Param param = NetGo.Param.apply("keyword", keyword = ((SearchActivity) getActivity()).getKeyWord())
                .add("page", Page + "")
                .add("size", "" + PAGE_SIZE)
                .add("sort", "" + 1)
                .add("cid", "" + cid).add("coupon_id", "" + coupon_id);
        net().get(My.net.product_list, ProductListBean.class, param, new NetGo.Listener() {
            @Override
            public void back(Object o) {
                // Only a DataBean result updates the screen; any other object is ignored.
                if (o instanceof ProductListBean.DataBean) {
                    ProductListBean.DataBean bean = (ProductListBean.DataBean) o;
                    // An empty first page hides the whole refresh layout behind the empty view. An
                    // empty later page goes to setData, which ends load-more.
                    if (Page == 1 && bean.getList().size() == 0) {
                        search_kong.setVisibility(View.VISIBLE);
                        refresh.setVisibility(View.GONE);
                    } else {
                        search_kong.setVisibility(View.GONE);
                        refresh.setVisibility(View.VISIBLE);
                        setData(bean);
                    }
                }
            }
        });
    }

    /**
     * Applies one page. Page 1 replaces the rows and toggles the empty view; a later page appends,
     * or ends load-more when empty. Example: a second page of 10 items grows datas from 10 to 20
     * rows.
     */
    private void setData(ProductListBean.DataBean bean) {
        if (Page == 1) {
            if (bean.getList().size() == 0) {
                recyclerView.setVisibility(View.GONE);
                search_kong.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                search_kong.setVisibility(View.GONE);
            }
                // Page 1 discards the earlier rows before taking the new ones, so a refresh or new
                // search starts from a clean list.
                datas.clear();
                datas.addAll(bean.getList());
                searchAdapter.setNewData(datas);
        } else {
            if (bean.getList().size() == 0) {

                // No further pages: load-more stops. The early return also skips the
                // refresh-spinner reset below.
                searchAdapter.loadMoreEnd();
                searchAdapter.loadMoreEnd(true);
                return;
            } else {
                datas.addAll(bean.getList());
                searchAdapter.notifyDataSetChanged();
            }

        }
        // Re-attached after each page. When the list nears its end it advances Page and requests
        // the next page.
        searchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Page++;
                getProduceData();
            }
        }, recyclerView);
        if (searchAdapter != null) {
            // Lets the adapter trigger the next load-more once this page has been shown.
            searchAdapter.loadMoreComplete();
        }
        // Ends the pull-to-refresh spinner started by the swipe.
        refresh.setRefreshing(false);

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setData calls into searchAdapter, so the adapter must exist before the first response is
        // handled.
        searchAdapter = new SearchAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(searchAdapter);
        // Opens the product at the clicked position in datas.
        searchAdapter.setOnItemClickListener((adapter, view1, position) -> GoodsHelper.launch(getActivity(), datas.get(position).getId()));
        searchAdapter.setOnViewClickListener(new SearchAdapter.OnViewClickListener() {
            @Override
            public void onClickGoMerchant(ProductListBean.DataBean.ListBean bean) {
                // Opens the store of the tapped product's merchant, passing the merchant id as an
                // Integer extra.
                startActivity(new Intent(getContext(), StoreActivity.class).putExtra("merchant_id", Integer.valueOf(bean.getMerchant_id())));
            }
        });


    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_sort_layout;
    }

    /**
     * Delivered on the main thread, so the view updates in the response path run there. A new
     * search sends page 1 with the event's cid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CSSearchEvent event) {
        coupon_id = ((SearchActivity) getActivity()).getCouponId();
        keyword = event.getSearch();
        cid = event.getCid();
        Page = 1;
        getProduceData();
    }
}
