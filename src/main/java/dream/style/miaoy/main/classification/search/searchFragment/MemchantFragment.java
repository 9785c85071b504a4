/*
 * Shows merchant search results ten per page through HttpUtil.SearchMerchant, with a
 * SmartRefreshLayout driving pull-to-refresh and load-more. getData sends the current keyword and
 * the static Page. The success callback parses the JSON body, checks that status is 200, then
 * either shows the empty view, replaces the list on page 1 or appends on later pages. A
 * SearchMerchantEvent sets the keyword and restarts from page 1. The constructor registers with
 * the event bus and onDestroy unregisters.
 */
package dream.style.miaoy.main.classification.search.searchFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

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
import dream.style.miaoy.adapter.SearchMerchantAdapter;
import dream.style.miaoy.bean.MerchantBean;
import dream.style.miaoy.event.SearchMerchantEvent;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.main.store.StoreActivity;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MemchantFragment extends BaseFragment {
    /**
     * Static, so all instances share it; the success and error callbacks read it to decide how to
     * apply or roll back a page.
     */
    private static int Page = 1;
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.search_kong)
    LinearLayout search_kong;
    SearchMerchantAdapter adapter;
    /**
     * Mirrors the rows handed to the adapter.
     */
    List<MerchantBean.DataBean.ListBean> datas = new ArrayList<>();
    /**
     * Null until the first SearchMerchantEvent arrives. The request from initData sends whatever
     * the field holds at that moment.
     */
    String keyword;

    /**
     * Registration here pairs with the unregister call in onDestroy.
     */
    public MemchantFragment() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Reset because the static counter can hold a page left by another instance.
        Page = 1;
        getData();
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Page = 1;
                getData();
            }
        });
        // Load-more reuses getData, which appends whenever Page is above 1.
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number advances before the request and is rolled back if the
                // request fails.
                Page++;
                getData();
            }
        });

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here because the success callback calls adapter.setNewData and adapter.addData.
        adapter = new SearchMerchantAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnViewClickListener(new SearchMerchantAdapter.OnViewClickListener() {
            @Override
            public void onClickItem(MerchantBean.DataBean.ListBean bean) {
                // Tapping a merchant row opens its store by merchant id.
                startActivity(new Intent(getContext(),
                        StoreActivity.class).putExtra("merchant_id", bean.getId()));
            }

            @Override
            public void onClickProduct(MerchantBean.DataBean.ListBean.ProductListBean bean) {
                // Tapping a product inside a merchant row opens that product.
                GoodsHelper.launch(getActivity(), bean.getId());
            }
        });


    }

    /**
     * The response is handled on the page number current when it returns, so Page must not change
     * between the request and its callback.
     */
    private void getData() {
        HttpUtil.SearchMerchant(keyword, Page, PAGE_SIZE, new StringCallback() {
            @Override

            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject object = new JSONObject(s);
                    // Any status other than 200 leaves the list untouched and shows the server's
                    // message.
                    if (object.getInt("status") ==200)
                    {
                        // The body is parsed twice: once as JSONObject for the status, then as a
                        // whole into MerchantBean.
                        MerchantBean merchantBean = new Gson().fromJson(s, MerchantBean.class);
                        // Only an empty first page counts as "no results"; an empty later page
                        // falls through to the append branch.
                        if (Page ==1&&merchantBean.getData().getList().size()==0)
                        {
                            search_kong.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }else
                        {
                            search_kong.setVisibility(View.GONE);
                            recyclerView. setVisibility(View.VISIBLE);
                            if (Page==1)
                            {

                                datas.clear();
                                datas.addAll(merchantBean.getData().getList());
                                // The adapter receives a copy of datas, so later appends go to
                                // both lists separately.
                                adapter.setNewData(new ArrayList<>(datas));
                                srl.finishRefresh(true);
                                // Turns load-more back on after a refresh.
                                srl.setEnableLoadMore(true);

                            }else if (Page>1)
                            {
                                datas.addAll(merchantBean.getData().getList());
                                // For an empty later page this appends nothing and only ends the
                                // load-more animation.
                                adapter.addData(merchantBean.getData().getList());
                                srl.finishLoadMore();
                            }

                        }


                    }else
                    {
                       // Shows the server's message as a toast.
                       toast(object.getString("msg"));
                    }
                }catch (Exception e)
                {

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Page 1 is never decremented, so a failed refresh keeps the counter at 1.
                if (Page > 1) {
                    Page--;
                }
                // Both animations are ended as failed, because the callback does not know whether
                // a refresh or a load-more was running.
                srl.finishRefresh(false);
                srl.finishLoadMore(false);
            }
        });

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_sort_layout1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called on the main thread. A new keyword restarts the results at page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchMerchantEvent event) {
        keyword = event.getSearch();
        Page = 1;
        getData();

    }
}
