/*
 * Lists one merchant's products in a two-column grid, ten per request, with pull-up paging and a
 * sort order that can change while the fragment is alive. Each instance registers with the default
 * EventBus in its constructor and unregisters in onDestroy. initData loads page 1 and wires
 * load-more, which raises page before getData. A StoreSortHomeEvent resets page to 1, takes the
 * new sort and reloads, so the page-1 branch of the callback replaces the whole list.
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
import dream.style.miaoy.event.StoreSortHomeEvent;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.main.store.adapter.StoreSortAdapter;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 店铺页价格
 */
public class StoreSortHomePriceFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    int page = 1;
    /**
     * Items per request; a shorter reply switches load-more off.
     */
    int size = 10;
    /**
     * Starts from the constructor or saved state and is replaced on each StoreSortHomeEvent.
     */
    int sort = 0;
    /**
     * Holds the rows in display order; a tapped position is looked up here for the product id.
     */
    List<MerchantProductsBean.DataBean.ListBean> datas = new ArrayList<>();
    StoreSortAdapter adapter;
    int merchant_id;

    /**
     * Registration happens here rather than in a view callback, so events can reach the fragment
     * before initData has set up the adapter.
     */
    public StoreSortHomePriceFragment(int sort, int merchant_id) {
        this.merchant_id = merchant_id;
        this.sort = sort;
        this.page = 1;
        EventBus.getDefault().register(this);
    }

    /**
     * Framework recreation goes through this constructor; it registers too, so recreated instances
     * also get sort events.
     */
    public StoreSortHomePriceFragment() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the sort and merchant_id written by onSaveInstanceState; a sort changed by an
        // event is restored as well.
        if (savedInstanceState != null) {
            sort = savedInstanceState.getInt("sort");
            merchant_id = savedInstanceState.getInt("merchant_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only sort and merchant_id are saved; page and the list are rebuilt from page 1.
        outState.putInt("sort", sort);
        outState.putInt("merchant_id", merchant_id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in the constructors.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.layout_fragment_store_home_sort;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A rebuilt view starts again at the first page.
        page = 1;
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new StoreSortAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsHelper.launch(getActivity(), datas.get(position).getId());
            }
        });
        // The callback reads page when the reply arrives, so a sort event or load-more that
        // changes page in the meantime affects how that reply is handled.
        getData();
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; a refused page steps it back.
                page++;
                getData();
            }
        });
    }


    private void getData() {
        HttpUtil.getMerchantProducts(merchant_id, page, size, sort, 0, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    // status and msg come from a JSONObject; Gson maps the body to the bean only
                    // on status 200, and any parse error ends in the catch below.
                    JSONObject object = new JSONObject(body);
                    if (object.getInt("status") == 200) {
                        MerchantProductsBean bean = new Gson().fromJson(body, MerchantProductsBean.class);
                        if (page == 1) {
                            datas.clear();
                            datas.addAll(bean.getData().getList());
                            // The adapter gets its own copy, so datas.addAll and adapter.addData
                            // later append once each instead of twice to one list.
                            adapter.setNewData(new ArrayList<>(datas));
                        } else if (page > 1) {
                            datas.addAll(bean.getData().getList());
                            adapter.addData(bean.getData().getList());
                            srl.finishLoadMore();
                        }
                        // Example with size 10: a reply of 6 items ends paging; 10 items leave
                        // load-more on.
                        if (bean.getData().getList().size() < size) {
                            srl.setEnableLoadMore(false);
                        }
                    } else {
                        // A non-200 status shows the server message, ends a load-more as failed
                        // and steps the page back, so the next pull asks for the same page.
                        toast(object.getString("msg"));
                        srl.finishLoadMore(false);
                        if (page > 1) {
                            page--;
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Delivered on the main thread, so page, sort and the adapter are only touched there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StoreSortHomeEvent event) {
        page = 1;
        // event.getSort() must be a decimal integer string; Integer.valueOf throws
        // NumberFormatException for anything else.
        sort = Integer.valueOf(event.getSort());
        getData();
    }


}
