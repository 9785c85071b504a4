/*
 * Loads one merchant's products page by page into a RecyclerView and drives a SmartRefreshLayout's
 * pull to refresh and load more. The sort from the constructor goes out with every request, and
 * StoreProductFragment builds two of these lists with sort 1 and 2. Refresh resets page to 1 and
 * replaces the list, while load more increments page and appends. getData's callback picks between
 * the two by the current page. A page shorter than SIze turns load more off until a later
 * successful first page turns it back on.
 */
package dream.style.miaoy.main.store.fragment.product;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import dream.style.miaoy.main.store.adapter.StoreProductSortAdapter;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StoreProductFragment1 extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    int merchant_id;
    /**
     * Sort code passed unchanged to HttpUtil.getMerchantProducts. The constructor or saved state
     * replaces this default.
     */
    int sort = 0;
    int page = 1;
    /**
     * Page size sent with each request. It is also the full-page test: a page with fewer items
     * than this means there are no more pages.
     */
    int SIze = 10;
    /**
     * Copy of the loaded items, cleared and refilled on page 1 and appended to on later pages.
     */
    List<MerchantProductsBean.DataBean.ListBean> datas = new ArrayList<>();
    StoreProductSortAdapter adapter;

    /**
     * page is the 1-based page number that the next getData call requests.
     */
    public StoreProductFragment1(int sort, int merchant_id) {
        this.merchant_id = merchant_id;
        this.sort = sort;
        this.page = 1;
    }

    public StoreProductFragment1() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores both values from onSaveInstanceState when the platform re-creates the
            // fragment through the no-argument constructor.
            sort = savedInstanceState.getInt("sort");
            merchant_id = savedInstanceState.getInt("merchant_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("sort", sort);
        outState.putInt("merchant_id", merchant_id);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_store_product_sort;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Resets paging each time the view is set up, so a rebuilt view starts again from the
        // first page.
        page = 1;
        adapter = new StoreProductSortAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(adapter);

        getData();


        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page goes up before the request, so the callback sees page > 1 and appends.
                page++;
                getData();
            }
        });
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the callback replace the list instead of appending to
                // it.
                page = 1;
                getData();
            }
        });
    }

    /**
     * Sends merchant_id, page, SIze and sort, with 0 and null as the last two arguments. onSuccess
     * handles the reply.
     */
    private void getData() {
        HttpUtil.getMerchantProducts(merchant_id, page, SIze, sort, 0, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject object = new JSONObject(s);
                    int status = object.getInt("status");
                    // Any status but 200 shows the server's msg; it and a parse error finish the
                    // refresh or load more spinner as a failure.
                    if (status == 200) {
                        MerchantProductsBean bean = new Gson().fromJson(s, MerchantProductsBean.class);
                        // Page 1 gives the adapter a new ArrayList built from datas, so later
                        // additions to datas do not change the adapter's list. It also turns load
                        // more back on, so a refresh after the last page lets paging start again.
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

                        // Worked case: with SIze 10, pages of 10 and then 4 items leave load more
                        // on after page 1 and turn it off after page 2. On page 1 this check runs
                        // after the enable above, so a first page of 7 items ends with load more
                        // off.
                        if (bean.getData().getList().size() < SIze) {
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
}
