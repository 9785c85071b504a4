/*
 * Shows one merchant's products in a two-column grid, requested ten at a time for a given sort,
 * with pull-up paging. initData sets up the grid, loads page 1 and then wires load-more, which
 * raises pager before each call to getData. The callback replaces the list on page 1, finishing
 * the refresh and turning load-more back on, and appends on later pages. On a refused status or a
 * parse error it also finishes both spinners as failed.
 */
package dream.style.miaoy.main.store.fragment.home.home_sort;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.MerchantProductsBean;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.main.store.adapter.StoreSortAdapter;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StoreSortHomeFragment2 extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;


    StoreSortAdapter adapter;
    int sort = 0;
    int pager = 1;
    /**
     * Page size per request; a shorter reply turns load-more off.
     */
    int SIze = 10;
    /**
     * Mirror of the adapter's rows; item clicks look up the product id here by position.
     */
    List<MerchantProductsBean.DataBean.ListBean> datas = new ArrayList<>();

    int merchant_id;

    /**
     * Constructor for code that builds the fragment; the no-argument one below is what the
     * framework calls on recreation.
     */
    public StoreSortHomeFragment2(int sort, int merchant_id) {
        this.merchant_id = merchant_id;
        this.sort = sort;
        this.pager = 1;
    }

    public StoreSortHomeFragment2() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the saved sort and merchant_id replace the zeros left by the
        // no-argument constructor.
        if (savedInstanceState != null) {
            sort = savedInstanceState.getInt("sort");
            merchant_id = savedInstanceState.getInt("merchant_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // pager and datas are not saved; initData reloads from page 1.
        outState.putInt("sort", sort);
        outState.putInt("merchant_id", merchant_id);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.layout_fragment_store_home_sort;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A rebuilt view always starts at the first page.
        pager = 1;
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new StoreSortAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // datas and the adapter hold the same items in the same order, so the position
                // maps straight to a product.
                GoodsHelper.launch(getActivity(), datas.get(position).getId());
            }
        });
        // The request is asynchronous; the callback reads pager when the reply arrives.
        getData();
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; a refused page steps it back.
                pager++;
                getData();
            }
        });
    }

    private void getData() {
        HttpUtil.getMerchantProducts(merchant_id, pager, SIze, sort, 0, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    // status and msg are read from a JSONObject first; Gson parses the whole body
                    // only for status 200.
                    JSONObject object = new JSONObject(body);
                    if (object.getInt("status") == 200) {
                        MerchantProductsBean bean = new Gson().fromJson(body, MerchantProductsBean.class);
                        if (pager == 1) {
                            datas.clear();
                            datas.addAll(bean.getData().getList());
                            // A copy goes to the adapter, so appending to datas and calling
                            // adapter.addData do not add the same items twice to one list.
                            adapter.setNewData(new ArrayList<>(datas));
                            srl.finishRefresh(true);
                            // Turned back on because a short page in an earlier load may have
                            // switched it off.
                            srl.setEnableLoadMore(true);
                        } else if (pager > 1) {
                            datas.addAll(bean.getData().getList());
                            adapter.addData(bean.getData().getList());
                            srl.finishLoadMore();
                        }
                        // Example with SIze 10: a page of 4 items switches load-more off; a full
                        // page of 10 keeps it on.
                        if (bean.getData().getList().size() < SIze) {
                            srl.setEnableLoadMore(false);
                        }
                    } else {
                        // On a non-200 status the message is shown, the spinner finishes as a
                        // failure and the pager steps back.
                        toast(object.getString("msg"));
                        srl.finishRefresh(false);
                        srl.finishLoadMore(false);
                        if (pager > 1) {
                            pager--;
                        }
                    }
                } catch (Exception e) {
                    // A body that fails to parse still ends both spinners, marked as failed, and
                    // leaves pager and the list as they were.
                    srl.finishRefresh(false);
                    srl.finishLoadMore(false);
                }
            }
        });
    }
}
