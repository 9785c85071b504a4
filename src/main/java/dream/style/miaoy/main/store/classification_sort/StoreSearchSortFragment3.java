/*
 * Shows one merchant's products, filtered by sort, category and a search keyword, in a paged list
 * with pull-to-refresh and load-more. initData attaches the adapter and requests page 1. Refresh
 * resets page to 1 and load-more advances it before calling getData. getData replaces the list for
 * page 1 and appends for later pages. A StoreSearchEvent3 replaces both the keyword and the sort,
 * then reloads from page 1. The sort, merchant, category and keyword survive recreation through
 * the saved-state Bundle.
 */
package dream.style.miaoy.main.store.classification_sort;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.MerchantProductsBean;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.main.store.adapter.StoreProductSortAdapter;
import dream.style.miaoy.main.store.classification_sort.event.StoreSearchEvent3;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class StoreSearchSortFragment3 extends BaseFragment {

    @Override
    protected int setLayoutId() {
        // The layout must contain views with ids srl and recyclerview, because the view binding
        // requires both.
        return R.layout.layout_store_search_sort;
    }

    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Passed to the product request and replaced by each StoreSearchEvent3, so a search can also
     * change the ordering.
     */
    int sort;

    /**
     * One-based page to fetch next; getData treats 1 as replace and anything above 1 as append.
     */
    int page = 1;
    /**
     * Items requested per page, and the threshold below which load-more is turned off.
     */
    int size = 10;
    int merchant_id;
    int cid;

    StoreProductSortAdapter adapter;
    /**
     * Mirrors the adapter's rows so a click position maps back to a product id.
     */
    List<MerchantProductsBean.DataBean.ListBean> datas = new ArrayList<>();

    public StoreSearchSortFragment3() {
        EventBus.getDefault().register(this);
    }

    /**
     * Registers with EventBus at construction, so events can arrive before the view is bound. The
     * no-argument constructor registers too.
     */
    public StoreSearchSortFragment3(int sort, int merchant_id, int cid) {
        this.sort = sort;
        this.merchant_id = merchant_id;
        this.cid = cid;

        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment restored by the system keeps its sort, merchant, category and keyword.
        if (savedInstanceState != null) {
            sort = savedInstanceState.getInt("sort");
            merchant_id = savedInstanceState.getInt("merchant_id");
            cid = savedInstanceState.getInt("cid");
            keyword = savedInstanceState.getString("keyword");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("sort", sort);
        outState.putInt("merchant_id", merchant_id);
        outState.putInt("cid", cid);
        outState.putString("keyword", keyword);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the register call of either constructor.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Resets paging so a recreated view starts from the first page.
        page = 1;
        adapter = new StoreProductSortAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(adapter);

        getData();

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request: after page 2, load-more asks for page 3, items 21
                // to 30 at size 10.
                page++;
                getData();
            }
        });
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes datas, which holds the adapter's rows in the same order.
                GoodsHelper.launch(getActivity(), datas.get(position).getId());
            }
        });

    }

    /**
     * Stays null until a search event or restored state sets it, and is sent to the request as it
     * is.
     */
    String keyword;

    /**
     * Reads page, size, sort, cid and keyword when called, so callers update them first.
     */
    private void getData() {
        HttpUtil.getMerchantProducts(merchant_id, page, size, sort, cid, keyword, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String se = response.body();
                try {
                    JSONObject obj = new JSONObject(se);
                    // Only status 200 is parsed into the bean; any other status shows the server's
                    // msg.
                    if (obj.getInt("status") == 200) {
                        MerchantProductsBean be = new Gson().fromJson(se, MerchantProductsBean.class);

                        // The first page replaces all rows and turns load-more back on, undoing an
                        // earlier short page.
                        if (page == 1) {
                            datas.clear();
                            datas.addAll(be.getData().getList());
                            // Hands the adapter a copy of datas, so appending to datas and to the
                            // adapter's list grows each of them once.
                            adapter.setNewData(new ArrayList<>(datas));

                            srl.finishRefresh(true);
                            srl.setEnableLoadMore(true);

                        } else if (page > 1) {
                            // Later pages go to both datas and the adapter, which keeps click
                            // positions aligned.
                            datas.addAll(be.getData().getList());
                            adapter.addData(be.getData().getList());
                            srl.finishLoadMore();
                        }
                        // Fewer than size items, for example 4 of 10, means no further page and
                        // disables load-more.
                        if (be.getData().getList().size() < size) {
                            srl.setEnableLoadMore(false);
                        }
                    } else {
                        toast(obj.getString("msg"));
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * MAIN thread mode runs the handler on the UI thread, where the list and refresh layout are
     * touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StoreSearchEvent3 st) {
        keyword = st.getKeyword();
        sort = st.getSort();
        // Restarting at page 1 makes the new keyword and sort replace the list instead of being
        // appended to it.
        page = 1;
        getData();
    }


}
