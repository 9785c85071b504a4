/*
 * Lists a merchant's products for one sort value, as a two-column grid or a single column, with
 * refresh and load-more paging. initData builds the grid adapter, registers with EventBus and
 * fetches page one. A StoreSortGoodEvent then switches the layout, and changeLayout replaces the
 * adapter while keeping datas as its list. getData replaces or appends rows in datas by page
 * number and turns load-more off once a page comes back shorter than SIze. Registration is undone
 * in onDestroyView.
 */
package dream.style.miaoy.main.store.fragment.home.home_good_sort;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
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
import dream.style.miaoy.event.StoreSortGoodEvent;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.main.store.adapter.StoreSortGoodAdapter;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class StoreSortGoodHomeFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    StoreSortGoodAdapter adapter;
    /**
     * Sort value sent with the products request; set through the constructor and restored from
     * saved state.
     */
    int sort = 0;
    int page = 1;
    /**
     * Page size, and also the threshold used to detect the last page.
     */
    int SIze = 10;
    List<MerchantProductsBean.DataBean.ListBean> datas = new ArrayList<>();
    /**
     * Static, so the last layout mode set by any instance is shared by all of them; 0 means grid.
     */
    public static int changeLayout;
    int merchant_id;

    public StoreSortGoodHomeFragment(int sort, int merchant_id) {
        // Event registration happens in initData, once recyclerView is bound.
        this.sort = sort;
        this.page = 1;
        this.merchant_id = merchant_id;
    }

    public StoreSortGoodHomeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Both keys must match those written in onSaveInstanceState.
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
        return R.layout.layout_fragment_store_home_sort;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before getData so that adapter is set when the first response arrives.
        changeLayout(0);
        // EventBus throws when the same subscriber is registered twice, so the check guards
        // against repeated initData calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getData();
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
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
    }

    @Override
    public void onDestroyView() {
        // Matches the registration in initData, so no layout events reach the fragment once its
        // views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StoreSortGoodEvent status) {
        // Any value other than 0 selects the single-column list.
        changeLayout(status.getChangeLayout());
    }

    private void changeLayout(int status) {
        changeLayout = status;
        // Both branches build a new adapter; only the layout manager differs.
        if (status == 0) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            adapter = new StoreSortGoodAdapter();
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new StoreSortGoodAdapter();
            recyclerView.setAdapter(adapter);
        }
        // The adapter takes the datas list itself, not a copy, so later appends to datas appear
        // after notifyDataSetChanged.
        adapter.setNewData(datas);
        // each new adapter needs the click listener again
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the tapped product in datas, which is the adapter's own list.
                GoodsHelper.launch(getActivity(), datas.get(position).getId());
            }
        });
    }

    private void getData() {
        HttpUtil.getMerchantProducts(merchant_id, page, SIze, sort, 0, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                try {
                    JSONObject o = new JSONObject(result);
                    if (o.getInt("status") == 200) {
                        MerchantProductsBean beans = new Gson().fromJson(result, MerchantProductsBean.class);
                        if (page == 1) {
                            datas.clear();
                            datas.addAll(beans.getData().getList());
                            adapter.setNewData(datas);
                            srl.finishRefresh(true);
                            srl.setEnableLoadMore(true);
                        } else if (page > 1) {
                            datas.addAll(beans.getData().getList());
                            // Because datas is the adapter's list, adding to it and notifying is
                            // enough to show the new rows.
                            adapter.notifyDataSetChanged();
                            srl.finishLoadMore();
                        }
                        // Example: with SIze 10, a page of 7 items disables load-more, while a
                        // full page of 10 leaves it on, so one more request may come back empty.
                        if (beans.getData().getList().size() < SIze) {
                            srl.setEnableLoadMore(false);
                        }
                    } else {
                        toast(o.getString("msg"));
                    }
                } catch (Exception e) {

                }
            }
        });
    }

}
