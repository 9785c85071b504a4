/*
 * Lists one merchant's products in a two-column grid for the sort value given at construction, ten
 * per request, loading further pages on pull-up. initData builds the grid, requests page 1 and
 * then wires load-more, which raises pager and calls getData again. The callback replaces the
 * items on page 1 and appends them on later pages, keeping datas and the adapter in step so that a
 * tap can find the product id by position.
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

public class StoreSortHomeFragment3 extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;


    StoreSortAdapter adapter;
    int sort = 0;
    int pager = 1;
    /**
     * Items asked for per page; a reply with fewer marks the end of the list.
     */
    int SIze = 10;
    /**
     * Rows shown so far; the click handler indexes it by adapter position.
     */
    List<MerchantProductsBean.DataBean.ListBean> datas = new ArrayList<>();

    int merchant_id;

    /**
     * sort and merchant_id are sent with every request made by this fragment.
     */
    public StoreSortHomeFragment3(int sort, int merchant_id) {
        this.merchant_id = merchant_id;
        this.sort = sort;
        this.pager = 1;
    }

    /**
     * Used by the framework on recreation; onCreate then fills sort and merchant_id from the saved
     * state.
     */
    public StoreSortHomeFragment3() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Non-null only when the fragment is being recreated after its state was saved.
        if (savedInstanceState != null) {
            sort = savedInstanceState.getInt("sort");
            merchant_id = savedInstanceState.getInt("merchant_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only these two values are stored; pager and the loaded items start over in initData.
        outState.putInt("sort", sort);
        outState.putInt("merchant_id", merchant_id);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.layout_fragment_store_home_sort;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Restart at page 1 whenever the view is built again.
        pager = 1;
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new StoreSortAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsHelper.launch(getActivity(), datas.get(position).getId());
            }
        });
        // Page 1 is requested before the load-more listener exists; the callback checks pager at
        // the moment the reply arrives.
        getData();
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moved forward before the call; a refused page steps it back.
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
                    // The status field decides the branch; the bean is built by Gson only on
                    // status 200, and any parse error falls into the catch below.
                    JSONObject object = new JSONObject(body);
                    if (object.getInt("status") == 200) {
                        MerchantProductsBean bean = new Gson().fromJson(body, MerchantProductsBean.class);
                        if (pager == 1) {
                            datas.clear();
                            datas.addAll(bean.getData().getList());
                            // A copy is handed over, so datas.addAll and adapter.addData later
                            // append to two separate lists rather than twice to one.
                            adapter.setNewData(new ArrayList<>(datas));
                        } else if (pager > 1) {
                            datas.addAll(bean.getData().getList());
                            adapter.addData(bean.getData().getList());
                            srl.finishLoadMore();
                        }
                        // Example with SIze 10: 9 items end paging; exactly 10 leave load-more on
                        // for one more request.
                        if (bean.getData().getList().size() < SIze) {
                            srl.setEnableLoadMore(false);
                        }
                    } else {
                        // Error status shows the message, ends a load-more as failed and steps
                        // the pager back; the current list stays.
                        toast(object.getString("msg"));
                        srl.finishLoadMore(false);
                        if (pager > 1) {
                            pager--;
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }
}
