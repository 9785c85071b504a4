/*
 * Runs a paged product search for one category and shows the results in a list with
 * pull-to-refresh and load-more. Each request reads the keyword and coupon id from the hosting
 * SearchActivity and sends the current page, a fixed size of 10 and sort value "2". The response
 * goes either to an empty-result view or into setData. Page is set to 1 on first load, on
 * pull-to-refresh and on each SVSearchEvent, and the load-more listener set in setData moves it
 * forward. Page 1 replaces the list, while later pages append to it.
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
import dream.style.miaoy.event.SVSearchEvent;
import dream.style.miaoy.main.classification.search.SearchActivity;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.main.store.StoreActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SalesVolumeSortFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.search_kong)
    LinearLayout search_kong;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    /**
     * Backing list given to the adapter by setNewData; the item click handler indexes into it by
     * adapter position, so it must match what the adapter shows.
     */
    private List<ProductListBean.DataBean.ListBean> datas = new ArrayList<>();


    /**
     * Static, so one page counter is shared by every instance of this fragment; it is set back to
     * 1 before each fresh search.
     */
    private static int Page = 1;
    private static final int PAGE_SIZE =10;
    int coupon_id;

    SearchAdapter searchAdapter;

    /**
     * Category id sent as "cid"; set by the one-argument constructor and replaced by each
     * SVSearchEvent.
     */
    int cid;
    String keyword;

    public SalesVolumeSortFragment(int cid) {
        this.cid = cid;
        // Registering in the constructor lets this instance receive SVSearchEvent before its view
        // exists; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    public SalesVolumeSortFragment() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(Bundle bundle) {

        // Assumes the host is SearchActivity; any other host makes this cast throw
        // ClassCastException.
        coupon_id = ((SearchActivity) getActivity()).getCouponId();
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
        // The keyword is read again from the activity on every request, including load-more pages,
        // so paging follows the activity's current keyword.
        keyword = ((SearchActivity) getActivity()).getKeyWord();
        // Example: the first request after a search sends page=1 and size=10; the first load-more
        // sends page=2 with the same size.
        NetGo.Param param =
                NetGo.Param.apply("keyword", keyword)
                        .add("page", Page + "")
                        .add("size", PAGE_SIZE + "")
                        .add("sort", "2")
                        .add("cid", cid + "")
                        .add("coupon_id", coupon_id + "");



        net().get(My.net.product_list, ProductListBean.class, param, new NetGo.Listener() {
            @Override
            public void back(Object object) {
                // Any payload other than ProductListBean.DataBean is ignored, leaving the list and
                // refresh state as they are.
                if (!(object instanceof ProductListBean.DataBean)) {
                    return;
                }
                ProductListBean.DataBean bean = (ProductListBean.DataBean) object;

                // An empty first page shows the empty-result layout in place of the refresh layout
                // and returns before setData; a non-empty page or any later page restores the
                // refresh layout.
                if (Page == 1 && bean.getList().size() == 0) {
                    if(search_kong!=null&&refresh!=null) {
                        search_kong.setVisibility(View.VISIBLE);
                        refresh.setVisibility(View.GONE);
                    }
                    return;
                }else{
                    if(search_kong!=null&&refresh!=null) {
                        search_kong.setVisibility(View.GONE);
                        refresh.setVisibility(View.VISIBLE);
                    }
                }

                setData(bean);

            }


        });

    }

    private void setData(ProductListBean.DataBean bean) {
        // Page 1 replaces the whole list, so a refresh or new search never keeps rows from the
        // previous query.
        if (Page == 1) {
            if (bean.getList().size() == 0) {
                if(recyclerView!=null){
                    recyclerView.setVisibility(View.GONE);
                }
                if(search_kong!=null){
                    search_kong.setVisibility(View.VISIBLE);
                }
            } else {
                if(recyclerView!=null) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                if(search_kong!=null){
                    search_kong.setVisibility(View.GONE);
                }
            }
            datas.clear();
            datas.addAll(bean.getList());
            searchAdapter.setNewData(datas);
        } else {
            // An empty later page means nothing more to load: the adapter's load-more footer is
            // ended and the method returns without setting the listener again.
            if (bean.getList().size() == 0) {
                searchAdapter.loadMoreEnd();
                searchAdapter.loadMoreEnd(true);
                return;
            } else {
                datas.addAll(bean.getList());
                searchAdapter.notifyDataSetChanged();
            }
        }
        // The listener is set again after every successful page; each trigger advances Page by one
        // and fetches that page, for example from 2 to 3.
        searchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                Page++;

                getProduceData();
            }
        }, recyclerView);

        // Clears the load-more busy state so the adapter can fire the next load-more request.
        if(searchAdapter!=null) {
            searchAdapter.loadMoreComplete();
        }
        // Checked like the other views: a response may arrive after the views are unbound.
        if (refresh != null) {
            refresh.setRefreshing(false);
        }
    }



    @Override
    protected int setLayoutId() {
        return R.layout.fragment_sort_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created here, and setData uses it without a null check when handling page
        // 1, so it must exist before a response reaches setData.
        searchAdapter = new SearchAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes datas, the same list the adapter was given, to open the
                // detail page for that product id.
                GoodsHelper.launch(getActivity(), datas.get(position).getId());
            }
        });
        searchAdapter.setOnViewClickListener(new SearchAdapter.OnViewClickListener() {
            @Override
            public void onClickGoMerchant(ProductListBean.DataBean.ListBean bean) {
                // Opens the merchant's store, passing its merchant id as an Integer extra named
                // "merchant_id".
                startActivity(new Intent(getContext(), StoreActivity.class).putExtra("merchant_id", Integer.valueOf(bean.getMerchant_id())));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SVSearchEvent event) {
        // A new search restarts at page 1 with the event's category and the activity's current
        // coupon id.
        Page = 1;
        keyword = event.getSearch();
        cid = event.getCid();
        coupon_id = ((SearchActivity) getActivity()).getCouponId();
        getProduceData();
    }
}
