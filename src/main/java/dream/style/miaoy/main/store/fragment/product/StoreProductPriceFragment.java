/*
 * Shows a merchant's products for a price sort, paging and refreshing in the same way as
 * StoreProductFragment1 but also listening on the default EventBus. StoreProductFragment creates
 * it with sort 3. Each StoreProductPriceEvent from the price icon replaces sort with the posted
 * value, such as 4, resets page to 1 and reloads. Both constructors register with the bus and
 * onDestroy unregisters, so an instance gets events from construction until it is destroyed.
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
import dream.style.miaoy.event.StoreProductPriceEvent;
import dream.style.miaoy.main.store.adapter.StoreProductSortAdapter;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class StoreProductPriceFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    int merchant_id;
    /**
     * Starts as the constructor's value and is then overwritten by each price event. Saved state
     * keeps the latest value.
     */
    int sort = 0;
    int page = 1;
    /**
     * Page size per request, and the threshold getData uses to switch load more off.
     */
    int SIze = 10;
    List<MerchantProductsBean.DataBean.ListBean> datas = new ArrayList<>();
    StoreProductSortAdapter adapter;

    public StoreProductPriceFragment(int sort, int merchant_id) {
        this.merchant_id = merchant_id;
        this.sort = sort;
        this.page = 1;
        // Registers in the constructor, not in a lifecycle callback; onDestroy unregisters.
        EventBus.getDefault().register(this);

    }

    /**
     * Used when the platform re-creates the fragment. It registers too, so a restored instance
     * still gets price events.
     */
    public StoreProductPriceFragment() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

    /**
     * Unregistering stops the default bus from delivering events to a destroyed instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_store_product_sort;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A rebuilt view starts again from the first page.
        page = 1;
        adapter = new StoreProductSortAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(adapter);

        getData();


        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advancing page first makes the callback append rather than replace.
                page++;
                getData();
            }
        });
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes the callback replace the whole list.
                page = 1;
                getData();
            }
        });


    }

    private void getData() {
        // Sends the current sort, which onEvent may have changed since construction.
        HttpUtil.getMerchantProducts(merchant_id, page, SIze, sort, 0, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject object = new JSONObject(s);
                    int status = object.getInt("status");
                    if (status == 200) {
                        MerchantProductsBean bean = new Gson().fromJson(s, MerchantProductsBean.class);
                        // The first page replaces the list with a copy and turns load more back
                        // on, since an earlier short page may have turned it off.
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

                        // Worked case: a page of 6 items is under SIze 10, so load more turns off.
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


    /**
     * ThreadMode.MAIN runs this handler on the main thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StoreProductPriceEvent even) {
        // Worked case: an event carrying "4" sets sort to 4 and page to 1, so the reply replaces
        // the shown list with the new order. A sort string that is not a number makes
        // Integer.valueOf throw NumberFormatException.
        page = 1;
        sort = Integer.valueOf(even.getSort());
        getData();
    }
}
