/*
 * Lists all reviews for one product, loaded ten at a time from HttpUtil.getcommentList;
 * pull-to-refresh reloads from page 1. getData requests the page held in the static Page field and
 * hands a successful list to setData. setData replaces the rows on page 1, appends them on later
 * pages, and arms the adapter's load-more callback, which advances Page and calls getData again.
 * datas mirrors the shown rows and supplies the comment id when an item is tapped.
 */
package dream.style.miaoy.main.classification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.EvaluateAllAdapter;
import dream.style.miaoy.bean.EvalateAllBean;
import dream.style.miaoy.bean.PicListBean;
import dream.style.miaoy.login.HelloActivity;
import dream.style.miaoy.main.goods.checkphone.CheckPhotoActivity;
import dream.style.miaoy.main.goods.evaluation.DetailsEvaluationActivity;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 全部评论界面
 */
public class EvaluateAllActivity extends BaseActivity {

    EvaluateAllAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Static, so it is shared by every instance of this screen; initData resets it to 1 before the
     * first load.
     */
    private static int Page = 1;
    private static final int PAGE_SIZE = 10;
    private SwipeRefreshLayout refresh;

    /**
     * Mirror of the adapter's rows, read by the item click handler to get comment ids.
     */
    List<EvalateAllBean.DataBean.ListBean> datas = new ArrayList<>();
    int product_id;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_evaluate_all;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        LinearLayout ll_top_back = findViewById(R.id.ll_top_back);
        TextView tv_top_title = findViewById(R.id.tv_top_title);
        ll_top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_top_title.setText("全部评论");
        Page = 1;
        // A missing product_id extra yields 0, and 0 is still sent as the product id.
        product_id = getIntent().getIntExtra("product_id", 0);
        adapter = new EvaluateAllAdapter();
        refresh = findViewById(R.id.refresh);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);
        getData();
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Page = 1;
                getData();
            }
        });
        adapter.setOnViewClickListener(new EvaluateAllAdapter.OnViewClickListener() {
            @Override
            public void onClickItemPic(int position, List<String> photo_urls) {
                // Opens the photo viewer with the item's photo URLs serialized as a PicListBean
                // JSON string, plus the position of the tapped photo.
                startActivity(new Intent(getApplicationContext(), CheckPhotoActivity.class).putExtra("photo_urls", new Gson().toJson(new PicListBean(photo_urls))).putExtra("position", position));
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Comment details open only for a logged-in user; otherwise
                // HelloActivity.gotoLoginAndFinish is called instead.
                if (isLogin()) {
                    startActivity(new Intent(getApplicationContext(), DetailsEvaluationActivity.class).putExtra("comment_id", datas.get(position).getId()).putExtra("product_id", product_id));
                } else {
                    HelloActivity.gotoLoginAndFinish(EvaluateAllActivity.this);
                }

            }
        });
    }

    private void getData() {
        HttpUtil.getcommentList(product_id, Page, PAGE_SIZE, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    // Only status 200 is read as data; any other status just ends the spinners.
                    if (new JSONObject(json).getInt("status") == 200) {
                        EvalateAllBean bean = new Gson().fromJson(json, EvalateAllBean.class);
                        setData(bean.getData().getList());

                    } else {
                        if (adapter != null) {
                            adapter.loadMoreComplete();
                        }
                    }
                } catch (Exception e) {
                    // A body that cannot be parsed ends loading. On page 1 it also empties the
                    // list, so rows from an earlier load are not left showing.
                    if (Page == 1) {
                        if (adapter != null) {
                            if (datas != null) {
                                datas.clear();
                                adapter.setNewData(datas);
                            }
                        }
                    }
                    if (adapter!=null){
                        adapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFinish() {
                refresh.setRefreshing(false);
            }
        });
    }

    private void setData(List<EvalateAllBean.DataBean.ListBean> list) {
        // On page 1 the rows are replaced, and later pages append. An empty later page marks the
        // end: for page 3 with no rows, loadMoreEnd is called and the method returns before
        // re-arming load more.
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
        // The listener is set again after each successful page. onLoadMoreRequested increments
        // Page before fetching, so after page 1 the next request asks for page 2.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Page++;
                getData();
            }
        }, recyclerView);
        if (adapter != null) {
            adapter.loadMoreComplete();
        }
        // Stops the pull-to-refresh spinner; on the failure paths onFinish in getData stops it.
        refresh.setRefreshing(false);
    }
}
