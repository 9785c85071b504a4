/*
 * Shows the products of one category in a two-column grid, ten per page, with a header image above
 * the grid. initData reads "title" and "cid" from the launching Intent, sets up the adapter and
 * pull-to-refresh, and starts the first request. getProduct sends Page, PAGE_SIZE and cid through
 * HttpUtil and passes a successful list to setData. setData replaces or appends rows, keeps datas
 * in step with the adapter so that item clicks can find the product id, and registers the
 * load-more listener that advances Page before the next getProduct.
 */
package dream.style.miaoy.main.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.OverseasProductAdapter;
import dream.style.miaoy.bean.OverseasProdeuctBean;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OverseasProductActivity extends BaseActivity {

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.image)
    ImageView imageView;
    OverseasProductAdapter adapter;
    /**
     * The 1-based page number to request next. It is static, so it belongs to the class rather
     * than to one screen, and initData and the refresh listener both set it back to 1.
     */
    private static int Page = 1;
    private final static int PAGE_SIZE = 10;
    /**
     * Holds the same rows the adapter shows, in the same order. A click position is looked up
     * here, so this list must be cleared and appended exactly when the adapter is.
     */
    List<OverseasProdeuctBean.DataBean.ListBean> datas = new ArrayList<>();
    /**
     * Category id taken from the "cid" extra and sent with every page request.
     */
    String cid;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Resets Page before the first load, so a value left from an earlier screen cannot make
        // the first request ask for a later page.
        Page = 1;
        tvTopTitle.setText(getIntent().getStringExtra("title"));
        cid = getIntent().getStringExtra("cid");
        adapter = new OverseasProductAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        recyclerView.setAdapter(adapter);

        //下拉刷新
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes setData replace the grid instead of appending to it.
                Page = 1;
                getProduct();
            }
        });
        getProduct();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 3 reads the fourth entry of datas, which is the fourth tile shown, and
                // opens that product's detail page.
                GoodsHelper.launch(OverseasProductActivity.this,datas.get(position).getId());
            }
        });
    }

    private void getProduct() {
        HttpUtil.getOverseasProduct(Page, PAGE_SIZE, cid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();//这个就是返回来的结果
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // getInt throws when "status" is missing or not a number, and that sends
                    // control to the catch block below.
                    int status = jsonObject.getInt("status");
                    // Any status other than 200 only finishes the spinners, so Page stays advanced
                    // and the next scroll asks for the following page.
                    if (status == 200) {
                        // The body is parsed a second time, now into the typed bean, only after
                        // the status check has passed.
                        OverseasProdeuctBean bean = new Gson().fromJson(response.body(), OverseasProdeuctBean.class);
                        // The header image comes from the response's pic field, and the app logo
                        // is shown while it loads.
                        Glide.with(getApplicationContext()).load(bean.getData().getPic()).apply(new RequestOptions().placeholder(R.drawable.ic_logo_launcher)).into(imageView);
                        setData(bean.getData().getList());
                    } else {
                        if (refresh != null) {
                            refresh.setRefreshing(false);
                        }
                        if (adapter != null) {
                            adapter.loadMoreComplete();
                        }
                    }
                } catch (Exception e) {
                    // Any exception from parsing or from setData lands here. The spinner is
                    // stopped, and the footer is set to "no more data", so scrolling stops asking
                    // for pages.
                    if (refresh != null) {
                        refresh.setRefreshing(false);
                    }

                    // Only a failed first page empties the grid. A failure on a later page keeps
                    // the rows already loaded.
                    if (Page == 1 && adapter != null && datas != null) {
                        datas.clear();
                        adapter.setNewData(datas);
                    }

                    if (adapter != null) {
                        adapter.loadMoreEnd();

                    }
                }
            }
        });
    }

    /**
     * Page 1 replaces everything. A later page appends, or ends paging when it comes back empty.
     * For example, refreshing with 10 new rows replaces 20 old ones.
     */
    private void setData(List<OverseasProdeuctBean.DataBean.ListBean> data) {


        //第一页如果不够一页就不显示没有更多数据布局
        if (Page == 1) {
            datas.clear();
            datas.addAll(data);
            adapter.setNewData(data);
        } else {
            // An empty later page means the end of the list. The method returns before
            // re-registering the listener or stopping the refresh spinner.
            if (data.size() == 0) {
                adapter.loadMoreEnd();
                return;
            } else {
                datas.addAll(data);
                adapter.addData(data);
            }
        }
        // The listener is registered again after each successful page. Page is incremented before
        // the request, so with Page at 2, reaching the bottom asks for page 3.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Page++;
                getProduct();
            }
        }, recyclerView);
        if (adapter != null) {
            adapter.loadMoreComplete();
        }
        // Ends the pull-to-refresh spinner once the new rows are in place.
        refresh.setRefreshing(false);

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_overseas_product;
    }

    @OnClick(R.id.ll_top_back)
    public void onViewClicked() {
        finishAc();
    }
}
