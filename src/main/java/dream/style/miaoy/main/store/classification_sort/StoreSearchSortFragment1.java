/*
 * Shows one merchant's products in a refreshable, pageable list of ten per page. Each request uses
 * the sort, merchant and category the fragment was built with, plus a keyword set by
 * StoreSearchEvent1. The fragment registers with EventBus when constructed and unregisters in
 * onDestroy, so it can receive a search before its view exists. A search or a pull-to-refresh
 * resets page to 1 and replaces the list, while each load-more advances page and appends. datas
 * mirrors the adapter's rows so that item clicks can find the tapped product's id.
 */
package dream.style.miaoy.main.store.classification_sort;

import android.os.Bundle;
import android.view.View;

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
import dream.style.miaoy.main.store.classification_sort.event.StoreSearchEvent1;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class StoreSearchSortFragment1 extends BaseFragment {
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Shared by the listeners and getData. It is set before each request, and onSuccess reads it
     * when the reply arrives to choose between replacing and appending.
     */
    int page = 1;
    int size = 10;
    List<MerchantProductsBean.DataBean.ListBean> datas = new ArrayList<>();
    StoreProductSortAdapter adapter;

    int sort;
    int merchant_id;
    int cid;
    String keyword;

    /**
     * Framework recreation uses this constructor; it registers as the other one does, and onCreate
     * reads sort, merchant_id, cid and keyword back from the saved state.
     */
    public StoreSearchSortFragment1() {
        EventBus.getDefault().register(this);
    }

    public StoreSearchSortFragment1(int sort, int merchant_id, int cid) {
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
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.layout_store_search_sort;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        page = 1;
        adapter = new StoreProductSortAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(adapter);
        getData();
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent, for example from 1 to 2 on the
                // first load-more.
                page = page + 1;
                getData();
            }
        });
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes datas, which holds the same rows in the same order as the
                // adapter.
                GoodsHelper.launch(getActivity(), datas.get(position).getId());
            }
        });
    }


    private void getData() {
        HttpUtil.getMerchantProducts(merchant_id, page, size, sort, cid,keyword ,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A copy whose view was never built (one made again by a rebuilt screen) has
                // nothing to show.
                if (srl == null) return;
                String json = response.body();
                try {
                    JSONObject object = new JSONObject(json);
                    // Only status 200 counts as success. Any other status shows the server's msg
                    // and ends both refresh and load-more as failed.
                    if (object.getInt("status") == 200) {
                        MerchantProductsBean bean = new Gson().fromJson(json, MerchantProductsBean.class);
                        // On the first page the list is replaced and load-more is turned back on,
                        // since an earlier short page may have turned it off. The adapter gets a
                        // copy of datas, so the two lists are separate objects.
                        if (page == 1) {
                            datas.clear();
                            datas.addAll(bean.getData().getList());
                            adapter.setNewData(new ArrayList<>(datas));
                            srl.finishRefresh(true);
                            srl.setEnableLoadMore(true);
                        } else if (page > 1) {
                            datas.addAll(bean.getData().getList());
                            adapter.addData(bean.getData().getList());
                            srl.finishLoadMore();
                        }
                        // A page shorter than size means there are no more results. With size 10,
                        // a reply of 7 items turns load-more off, while exactly 10 items leave it
                        // on.
                        if (bean.getData().getList().size() < size) {
                            srl.setEnableLoadMore(false);
                        }
                    } else {
                        toast(object.getString("msg"));
                        srl.finishRefresh(false);
                        srl.finishLoadMore(false);
                    }
                } catch (Exception e) {
                    srl.finishRefresh(false);
                    srl.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * Runs on the main thread, so the keyword and page change on the same thread as the list's
     * listeners. Each search starts again from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StoreSearchEvent1 event) {
        keyword=event.getKeyword();
        page = 1;
        getData();
    }
}
