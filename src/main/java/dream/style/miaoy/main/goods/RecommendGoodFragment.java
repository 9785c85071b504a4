/*
 * Shows recommended products to logged-in users in a two-column grid with pull-to-refresh and
 * load-more paging. getRecommendProductList requests page Page with PAGE_SIZE items. A reply with
 * status 200 is parsed and passed to setData, which replaces the list on page 1 and appends on
 * later pages. Refresh resets Page to 1 and load-more increments it. Tapping an item opens the
 * product through GoodsHelper, using the id taken from datas.
 */
package dream.style.miaoy.main.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.ad.RvAdapter;
import dream.style.club.miaoy.base.BaseFragment;
import dream.style.club.miaoy.com.My;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.RecommendedForYouAdapter;
import dream.style.miaoy.bean.RecommendProductListBean;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.List;

import org.json.JSONObject;

public class RecommendGoodFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Page belongs to this fragment instance; initData and refresh reset it to 1.
     */
    private int Page = 1;
    private static final int PAGE_SIZE = 10;
    RecommendedForYouAdapter adapter;
    /**
     * Points at the adapter's list after each successful setData; it stays null until then.
     */
    List<RecommendProductListBean.DataBean.ListBean> datas;

    private void getRecommendProductList() {
        // Logged-out users get no request; the title is hidden and any refresh spinner is stopped.
        if (!My.is.login()) {
            tv_title.setVisibility(View.GONE);
            refresh.setRefreshing(false);
            return;
        }
        tv_title.setVisibility(View.VISIBLE);
        // The reply arrives later, so setData reads Page as it is at that moment.
        HttpUtil.recommendProductList(Page, PAGE_SIZE, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject object = new JSONObject(s);
                    // Any other status, or a parse error caught below, leaves the list and the
                    // spinner unchanged.
                    if (object.getInt("status") == 200) {
                        RecommendProductListBean bean = new Gson().fromJson(s, RecommendProductListBean.class);
                        setData(bean);
                    }
                } catch (Exception e) {
                }
            }
        });

    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(manager);
        adapter = new RecommendedForYouAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(RvAdapter.gridDivider(0, 5, 5, 0));
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        Page = 1;
        getRecommendProductList();
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Page = 1;
                getRecommendProductList();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                GoodsHelper.launch(getActivity(), datas.get(position).getId());

            }
        });
    }

    private void setData(RecommendProductListBean bean) {
        if (Page == 1) {
            adapter.setNewData(bean.getData().getList());
        } else {
            // An empty later page ends paging and returns before datas and the spinner are
            // updated.
            if (bean.getData().getList().size() == 0) {
                adapter.loadMoreEnd();
                adapter.loadMoreEnd(true);
                return;
            } else {
                adapter.addData(bean.getData().getList());
            }
        }
        datas = adapter.getData();
        // The listener is set again after each success; after page 1, reaching the end loads page
        // 2, then page 3.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Page++;
                getRecommendProductList();
            }
        }, recyclerView);
        if (adapter != null) {
            adapter.loadMoreComplete();
        }
        // Stops the pull-to-refresh indicator once the data has been applied.
        refresh.setRefreshing(false);


    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_recommend_good;
    }
}
