/*
 * Lists a merchant's products with paging, like the plain sort fragment, but its sort order can
 * change while it is shown. Besides the StoreSortGoodEvent layout switch, it listens for
 * StoreSortGoodPriceEvent. That event stores a new sort value, resets to page one and refetches,
 * so the page-1 branch of getData replaces datas. changeLayout swaps in a new adapter over the
 * same datas list. Error statuses and parse failures stop the refresh and load-more indicators as
 * failed.
 */
package dream.style.miaoy.main.store.fragment.home.home_good_sort;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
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
import dream.style.miaoy.event.StoreSortGoodEvent;
import dream.style.miaoy.event.StoreSortGoodPriceEvent;
import dream.style.miaoy.main.store.adapter.StoreSortGoodAdapter;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class StoreSortGoodHomePriceFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    StoreSortGoodAdapter adapter;
    /**
     * Replaced by each StoreSortGoodPriceEvent; the saved value is restored in onCreate.
     */
    int sort = 0;
    int page = 1;
    int SIze = 10;
    List<MerchantProductsBean.DataBean.ListBean> datas = new ArrayList<>();
    /**
     * Static and separate from the field of the same name in StoreSortGoodHomeFragment; holds the
     * last layout mode set by any instance here, 0 for grid.
     */
    public static int changeLayout;
    int merchant_id;

    public StoreSortGoodHomePriceFragment(int sort, int merchant_id) {
        // Event registration happens in initData, once recyclerView is bound.
        this.sort = sort;
        this.page = 1;
        this.merchant_id = merchant_id;
    }

    public StoreSortGoodHomePriceFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the sort last chosen by a price event, not only the constructor's value,
        // because onSaveInstanceState writes the current field.
        if (savedInstanceState != null) {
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
        // Sets up the adapter before the first fetch can answer.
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
        // Ends both event subscriptions at once.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StoreSortGoodEvent status) {
        changeLayout(status.getChangeLayout());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StoreSortGoodPriceEvent status) {
        // Resetting the page first makes the response take the replace branch, so items in the old
        // order are dropped rather than appended to.
        page = 1;
        sort = Integer.valueOf(status.getSort());
        getData();
    }

    private void changeLayout(int status) {
        changeLayout = status;
        // Any nonzero status gives a single-column list.
        if (status == 0) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            adapter = new StoreSortGoodAdapter();
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new StoreSortGoodAdapter();
            recyclerView.setAdapter(adapter);
        }
        // The new adapter takes datas itself, so rows loaded so far stay visible after a layout
        // switch.
        adapter.setNewData(datas);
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
                            // Appending to datas is enough because the adapter holds that same
                            // list.
                            adapter.notifyDataSetChanged();
                            srl.finishLoadMore();
                        }
                        // With SIze 10, a final page of 4 items turns load-more off; the next
                        // page-1 response turns it back on.
                        if (beans.getData().getList().size() < SIze) {
                            srl.setEnableLoadMore(false);
                        }
                    } else {
                        toast(o.getString("msg"));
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
