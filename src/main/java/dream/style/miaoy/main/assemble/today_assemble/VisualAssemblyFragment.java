/*
 * Shows a paged list of group products of one type, fetched with HttpUtil.groupProductList and
 * filtered by an optional search keyword. getData asks for the page held in Page. A reply with
 * status 200 is mapped by Gson and passed to setData, which replaces the list on page 1 (switching
 * between the list and the empty-state layout) or appends to it on later pages. Pull-to-refresh,
 * the adapter's load-more and a TodayAssembleEvent search each set or bump Page and then call
 * getData. datas keeps the same items as the adapter, so item clicks can read the percent sold and
 * the product id at a position.
 */
package dream.style.miaoy.main.assemble.today_assemble;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.GroupProductListBean;
import dream.style.miaoy.event.TodayAssembleEvent;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class VisualAssemblyFragment extends BaseFragment {

    /**
     * Search text from the latest TodayAssembleEvent, null until one arrives; it is sent with
     * every later request, including refreshes and load-more pages.
     */
    String keyword=null;
    VisualAssemblyAdapter assemblyAdapter;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    /**
     * Items asked for per request. The end of the list is detected only when a later page comes
     * back empty, not from a short page.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Per instance, so each tab keeps its own page counter; each fresh load, refresh or search sets
     * it back to 1 before fetching.
     */
    private int Page = 1;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.nodata_layout)
    LinearLayout nodata_layout;

    /**
     * Product type, passed to the adapter and sent with every request; saved under "type" so a
     * restored fragment can read it back.
     */
    String type;

    /**
     * Holds the shown items in the same order as the adapter, so a click position indexes straight
     * into it. It is cleared and refilled on page 1 and appended to on later pages.
     */
    List<GroupProductListBean.DataBean.ListBean> datas=new ArrayList<>();

    /**
     * Used when the system re-creates the fragment: type stays null here and is read from the
     * saved state in onCreate.
     */
    public VisualAssemblyFragment(){}

    /**
     * Registers with EventBus here; an instance the system restores through the no-arg
     * constructor registers in onCreate.
     */
    @SuppressLint("ValidFragment")
    public VisualAssemblyFragment(String type){
        this.type=type;
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment restored by the system keeps its type and hears search events again.
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("type");
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate.
        outState.putString("type", type);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.layout_fragment_visualassembly;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // A first load always starts from page 1, whatever page an earlier view of this tab reached.
        Page = 1;

        // The adapter is built before the first request, because setData uses it without a null
        // check.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        assemblyAdapter = new VisualAssemblyAdapter(type);
        recyclerView.setAdapter(assemblyAdapter);

        getData();

        // A pull resets to page 1, so the reply replaces the whole list in setData instead of
        // appending to it.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Page = 1;
                getData();
            }
        });
        assemblyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // percent_sold must start with an integer before "%": "45%" splits to "45", 45 < 100,
            // and the product whose id is parsed from product_id opens. "100%" gives 100 and the
            // tap is ignored.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sold-out items (100%) are not opened
                if(Integer.valueOf(datas.get(position).getPercent_sold().split("%")[0])<100)
                GoodsHelper.launch(getActivity(), Integer.valueOf(datas.get(position).getProduct_id()));
            }
        });
    }

    /**
     * Requests page Page of type, filtered by keyword. On status 200 the page goes to setData. On
     * any other status the spinners stop and the list is kept. If an exception occurs anywhere in
     * parsing or in setData, the list is emptied when Page is 1, and load-more is ended on every
     * page.
     */
    private void getData() {
        HttpUtil.groupProductList(type, keyword, Page, PAGE_SIZE, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A reply that arrives after the view is gone (the screen was closed or rebuilt)
                // has nothing left to fill.
                if (refresh == null) return;
                String s = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        GroupProductListBean groupProductListBean = new Gson().fromJson(s, GroupProductListBean.class);
                        // Gson maps the whole body; only data.list reaches setData.
                        setData(new Gson().fromJson(s, GroupProductListBean.class).getData().getList());
                    } else {
                        if (assemblyAdapter != null)
                            assemblyAdapter.loadMoreComplete();
                        refresh.setRefreshing(false);
                    }
                }catch (Exception e){
                    // On the first page a failed reply leaves an empty list instead of stale
                    // items. On later pages the items already loaded stay.
                    if(Page==1) {
                        if (assemblyAdapter != null && datas != null) {
                            datas.clear();
                            assemblyAdapter.setNewData(datas);
                        }
                    }
                    if(assemblyAdapter!=null)
                        assemblyAdapter.loadMoreEnd();
                    refresh.setRefreshing(false);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network error only the spinner stops; the list and the load-more state are
                // left as they were.
                if (refresh == null) return;
                refresh.setRefreshing(false);
            }
        });
    }

    /**
     * Page 1 replaces the data: for example, 0 items shows nodata_layout and hides the whole
     * SwipeRefreshLayout, so only a search event can load again. A later page with 0 items ends
     * load-more and returns early; a later page with items is appended to both datas and the
     * adapter.
     */
    private void setData(List<GroupProductListBean.DataBean.ListBean> list) {
        if (Page == 1) {
            if (list.size() == 0) {
                nodata_layout.setVisibility(View.VISIBLE);
                refresh.setVisibility(View.GONE);
            } else {
                nodata_layout.setVisibility(View.GONE);
                refresh.setVisibility(View.VISIBLE);
            }
            datas.clear();
            datas.addAll(list);
            // The adapter gets list itself while datas holds the same entries, so positions in
            // both line up.
            assemblyAdapter.setNewData(list);
        } else {
            if (list.size() == 0) {
                assemblyAdapter.loadMoreEnd();
                assemblyAdapter.loadMoreEnd(true);
                return;
            } else {
                datas.addAll(list);
                // Appending to both in the same order keeps click positions aligned with datas.
                assemblyAdapter.addData(list);
            }
        }

        // Set again after every successful page; each request bumps this instance's page counter by 1
        // before fetching.
        assemblyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Page++;
                getData();
            }
        }, recyclerView);

        if (assemblyAdapter != null) {
            // Marks the current load as done, so the adapter can ask for the next page when the
            // list is scrolled to its end again.
            assemblyAdapter.loadMoreComplete();
        }
        refresh.setRefreshing(false);
    }

    /**
     * Every registered instance (each tab) receives the search. Delivery on the main thread lets
     * the handler start a request straight away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TodayAssembleEvent event) {
        keyword= event.getSearch();
        // A new keyword always restarts from page 1, so setData replaces the list instead of
        // appending to it.
        Page = 1;
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in the type constructor or in onCreate after a restore.
        EventBus.getDefault().unregister(this);
    }
}
