/*
 * Lists one category of reward records under a header with a sum, loaded page by page from the
 * server. The flag picks the header styling and the type string sent with each request. initData
 * wires the list and pull-to-refresh, then getData fetches the page held in Page. A status 200
 * reply is parsed with Gson into the sum text and setData, which replaces or appends rows and arms
 * load-more. Page, datas and the adapter are state shared across these asynchronous callbacks.
 */
package dream.style.miaoy.main.bus.PAcountFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import dream.style.miaoy.bean.RewardBean;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RewardFragment1 extends BaseFragment {
    private static final int PAGE_SIZE = 10;
    /**
     * Per instance, so each tab keeps its own page counter; each initData and pull-to-refresh
     * resets it to 1.
     */
    private int Page = 1;

    @BindView(R.id.reward_recyclerview)
    RecyclerView reward_recyclerview;
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.image)
    ImageView imageView;
    @BindView(R.id.tv_sum)
    TextView tv_sum;
    @BindView(R.id.data_layout)
    LinearLayout data_layout;
    @BindView(R.id.nodata_layout)
    LinearLayout nodata_layout;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;


    RewardAdapter adapter;
    /**
     * Type key sent with every request, chosen from flag in initData; it stays null for a flag
     * outside 0 to 2.
     */
    String type;
    RewardBean orderBean;
    /**
     * Tab index, 0 to 2 in the initData switch; 0 when built with the no-argument constructor and
     * no saved state.
     */
    int flag=0;
    /**
     * Copy of the rows on screen, used to choose between the data and empty layouts; page 1
     * replaces it, later pages append.
     */
    List<RewardBean.DataBean.ListBean> datas = new ArrayList<>();

    /**
     * Used when the tab index is known up front; the value survives recreation through
     * onSaveInstanceState and onCreate, since the system rebuilds the fragment with the
     * no-argument constructor.
     */
    public RewardFragment1(int flag){
        this.flag=flag;
    }

    public RewardFragment1() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment restored by the system keeps its reward list.
        if (savedInstanceState != null) {
            flag = savedInstanceState.getInt("flag");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("flag", flag);
    }
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_reward;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The adapter and layout manager are set before the first getData, since setData writes
        // straight into the adapter.
        adapter = new RewardAdapter();
        reward_recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        reward_recyclerview.setAdapter(adapter);
        switch (flag){
            case 0:
                top_layout.setBackgroundResource(R.drawable.background_halfangle_e81758);
                tv_name.setText(R.string.pgstbj);
                imageView.setBackgroundResource(R.drawable.icon_medal_one);
                type="special_purchaser";
                break;
            case 1:
                top_layout.setBackgroundResource(R.drawable.background_halfangle_ff8143f8);
                tv_name.setText(R.string.fwstbj);
                imageView.setBackgroundResource(R.drawable.icon_medal_two);
                type="special_service";
                break;
            case 2:
                top_layout.setBackgroundResource(R.drawable.background_halfangle_ffffb418);
                tv_name.setText(R.string.fwsgxj);
                imageView.setBackgroundResource(R.drawable.icon_medal_three);
                type="special_contribution";
                break;
        }
        Page = 1;
        getData();
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Page = 1;
                getData();
            }
        });
    }


    private void getData() {
        // Asynchronous request for page Page of the current type; onSuccess receives the raw JSON
        // body.
        HttpUtil.reward(Page, PAGE_SIZE,type,new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // A reply that arrives after the view is gone (the screen was closed or rebuilt)
                // has nothing left to fill.
                if (nodata_layout == null) return;
                String s = response.body();
                try {
                    JSONObject json = new JSONObject(s);
                    // getInt throws for a missing or non-numeric status, which lands in the catch
                    // block like any other parse failure.
                    int status = json.getInt("status");
                    if (status == 200) {


                                orderBean = new Gson().fromJson(s, RewardBean.class);
                                tv_sum.setText(orderBean.getData().getSum());
                                setData(orderBean.getData().getList());


                    } else {
                        // Any other status stops the load-more spinner and leaves the rows
                        // unchanged.
                        if (adapter != null) {
                            adapter.loadMoreComplete();
                        }
                    }
                } catch (Exception e) {
                    // A failed first page clears datas and the adapter, so the empty layout shows;
                    // on a later page the rows loaded so far stay and load-more is marked
                    // finished.
                    if (Page == 1) {
                        if (adapter != null && datas != null) {
                            datas.clear();
                            adapter.setNewData(datas);
                        }
                    }
                    if (adapter != null) {
                        adapter.loadMoreEnd();
                    }
                }
                // Checked once the response has filled or cleared datas.
                if(datas.size()==0){
                    data_layout.setVisibility(View.GONE);
                    nodata_layout.setVisibility(View.VISIBLE);
                }else{
                    nodata_layout.setVisibility(View.GONE);
                    data_layout.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Page 1 replaces datas and the adapter rows; a later page appends. An empty later page ends
     * load-more and returns before the listener is re-registered or the refresh spinner stopped.
     * Example: page 3 bringing 10 entries adds 10 rows and marks the load complete.
     */
    private void setData(List<RewardBean.DataBean.ListBean> list) {
        if (Page == 1) {
            datas.clear();
            datas.addAll(list);
            adapter.setNewData(list);
        } else {
            if (list.size() == 0) {
                adapter.loadMoreEnd();
                return;
            } else {
                datas.addAll(list);
                adapter.addData(list);
            }

        }
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advancing Page before getData makes the next reply append; after page 2, for
                // example, the request asks for page 3 with 10 rows.
                Page++;
                getData();
            }
        }, reward_recyclerview);
        if (adapter != null) {
            adapter.loadMoreComplete();
        }
        refresh.setRefreshing(false);
    }
}
