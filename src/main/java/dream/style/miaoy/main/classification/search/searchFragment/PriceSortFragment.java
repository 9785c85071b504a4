/*
 * Shows product search results sorted by the value in the sort field, paging through the product
 * list endpoint ten at a time. The request and response flow matches the default-ordering
 * fragment. The sort value starts at "3" and is replaced, together with keyword, cid and coupon
 * id, by each SearchPriceEvent. The response is dropped when the fragment is no longer attached to
 * an activity. The static Page counter decides whether setData replaces or appends.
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
import dream.style.miaoy.event.SearchPriceEvent;
import dream.style.miaoy.main.classification.search.SearchActivity;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.main.store.StoreActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PriceSortFragment extends BaseFragment {
    private static final int PAGE_SIZE = 10;
    /**
     * Static and shared by all instances; setData reads it when a response arrives.
     */
    private static int Page = 1;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    SearchAdapter searchAdapter;
    private List<ProductListBean.DataBean.ListBean> datas = new ArrayList<>();
    @BindView(R.id.search_kong)
    LinearLayout search_kong;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * Sent as the "sort" parameter; "3" is used until a SearchPriceEvent supplies its price value.
     */
    String sort = "3";
    String keyword;
    /**
     * Read from SearchActivity in initData, then replaced by the coupon id each SearchPriceEvent
     * carries.
     */
    int coupon_id;
    int cid;

    /**
     * Does not register with the event bus, so SearchPriceEvent never reaches such an instance.
     */
    public PriceSortFragment() {
    }

    public PriceSortFragment(int cid) {
        this.cid = cid;
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // The isRegistered check makes onDestroy work for instances from both constructors.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The cast requires the fragment to be hosted by SearchActivity.
        coupon_id = ((SearchActivity) getActivity()).getCouponId();
        // Reset because another instance may have left the static counter on a later page.
        Page = 1;
        getProduceData();
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Page = 1;
                getProduceData();
            }
        });

    }

    private void getProduceData() {
        // keyword is overwritten from the activity on each request, so the activity's current
        // keyword is always sent. sort comes from the field.
        NetGo.Param param = NetGo.Param.apply("keyword", keyword = ((SearchActivity) getActivity()).getKeyWord())
                .add("page", Page + "")
                .add("size", "" + PAGE_SIZE)
                .add("sort", sort)
                .add("cid", "" + cid).add("coupon_id", "" + coupon_id);
        net().get(My.net.product_list, ProductListBean.class, param, new NetGo.Listener() {
            @Override
            public void back(Object o) {
                if (o instanceof ProductListBean.DataBean) {
                    // A response that arrives after the fragment has left its activity returns
                    // before any view is touched.
                    if (getActivity() == null){
                        return;
                    }
                    ProductListBean.DataBean bean = (ProductListBean.DataBean) o;
                    // An empty first page shows the empty view in place of the whole refresh
                    // layout.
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
     * Page 1 replaces the rows. A later page appends, or ends load-more when it is empty. Example:
     * a first page of 10 followed by a second page of 4 leaves 14 rows, and an empty third page
     * then ends load-more.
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
                // Page 1 clears the old rows so that a new sort or search does not mix with
                // earlier results.
                datas.clear();
                datas.addAll(bean.getList());
                searchAdapter.setNewData(datas);

        } else {
            if (bean.getList().size() == 0) {
                // With no more pages, load-more stops. The return skips the listener setup and the
                // spinner reset below.
                searchAdapter.loadMoreEnd();
                searchAdapter.loadMoreEnd(true);
                return;
            } else {
                datas.addAll(bean.getList());
                searchAdapter.notifyDataSetChanged();

            }

        }
        // Re-attached after each page. It advances Page, then fetches the next page with the same
        // sort.
        searchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Page++;
                getProduceData();
            }
        }, recyclerView);
        if (searchAdapter != null) {
            // Signals that this page is done so the adapter can ask for the next one.
            searchAdapter.loadMoreComplete();
        }

        // Stops the pull-to-refresh spinner.
        refresh.setRefreshing(false);

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before any response reaches setData.
        searchAdapter = new SearchAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes datas, which holds the same rows the adapter shows.
                GoodsHelper.launch(getActivity(), datas.get(position).getId());
            }
        });
        searchAdapter.setOnViewClickListener(new SearchAdapter.OnViewClickListener() {
            @Override
            public void onClickGoMerchant(ProductListBean.DataBean.ListBean bean) {
                // Opens the store of the tapped product's merchant.
                startActivity(new Intent(getContext(), StoreActivity.class).putExtra("merchant_id", Integer.valueOf(bean.getMerchant_id())));
            }
        });

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_sort_layout;
    }

    /**
     * Runs on the main thread. It takes every search parameter from the event, including the
     * coupon id, and restarts at page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchPriceEvent event) {
        Page = 1;
        keyword = event.getSearch();
        sort = event.getPrice();
        cid = event.getCid();
        coupon_id = event.getCoupon_id();
        getProduceData();

    }
}
