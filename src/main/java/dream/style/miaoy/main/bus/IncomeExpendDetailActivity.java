/*
 * Shows a paged list of income and expenditure log entries, loaded straight through
 * HttpUtil.getLog and parsed with Gson. Opening the screen, pull-to-refresh, load-more and picking
 * a filter from the title dialog all follow the same path: they set or advance the shared Page
 * counter, optionally change type, and call getLog. The response callback then reads Page to
 * decide whether to replace the list (page 1) or append to it (later pages).
 */
package dream.style.miaoy.main.bus;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.IncomeExpendDetailAdapter;
import dream.style.miaoy.adapter.MyTeamDialogAdapter;
import dream.style.miaoy.bean.LogBean;
import dream.style.miaoy.bean.LogStatisticsBean;
import dream.style.miaoy.dialog.IncomeExpendDetailDialog;
import dream.style.miaoy.mvp.presenter.LogPresenter;
import dream.style.miaoy.mvp.view.LogView;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * this page is to show the details of the income in details
 */
public class IncomeExpendDetailActivity extends BaseActivity<LogPresenter> implements LogView {

    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Number of entries requested per page, passed to every getLog call.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Static, so one value is shared by every instance and survives after the activity closes;
     * that is why initData sets it back to 1 before the first request.
     */
    private static int Page = 1;
    /**
     * Mirrors what the adapter shows: replaced when a first page arrives, extended when a later
     * page arrives.
     */
    List<LogBean.DataBean.ListBean> datas = new ArrayList<>();

    private IncomeExpendDetailAdapter mAdapter;
    /**
     * Filter code sent with each request; it stays null until the user picks an entry from the
     * title dialog.
     */
    String type;

    @Override
    protected LogPresenter createPresenter() {
        return new LogPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_income_expenditure_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Clears a static index held on MyTeamDialogAdapter each time this screen is set up.
        MyTeamDialogAdapter.index = 0;
        tvTopTitle.setText(R.string.income_expenditure_details);
        mAdapter = new IncomeExpendDetailAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerview.setAdapter(mAdapter);
        // Needed because the static counter may still hold a value left by an earlier instance.
        Page = 1;
        getLog();

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Page = 1;
                getLog();
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request, so after page 1 is shown the next load-more asks
                // for page 2 with 20 entries.
                Page++;
                getLog();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    private void getLog() {
        HttpUtil.getLog(Page, PAGE_SIZE,type , new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                LogBean bean = new Gson().fromJson(s, LogBean.class);


                // Page is read when the response arrives, so the branch follows whatever page was
                // last requested.
                if (Page == 1) {
                    if (bean.getData().getList().size() == 0) {
                        // An empty first page hides the whole refresh layout, and the list inside
                        // it with it.
                        refresh.setVisibility(View.GONE);
                    } else {
                        datas.clear();
                        datas.addAll(bean.getData().getList());
                        // Hands the adapter a copy, so its list and datas are separate objects.
                        mAdapter.setNewData(new ArrayList<>(datas));
                        refresh.finishRefresh(true);
                        // Load-more is switched back on only after a non-empty first page has been
                        // shown.
                        refresh.setEnableLoadMore(true);
                        refresh.setVisibility(View.VISIBLE);
                    }

                } else if (Page > 1) {
                    // Later pages go both to datas and to the adapter, keeping the two in step.
                    datas.addAll(bean.getData().getList());
                    mAdapter.addData(bean.getData().getList());
                    refresh.finishLoadMore();
                }


            }
        });
    }

    @OnClick({R.id.ll_top_back, R.id.top_title_layout})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finish();
                break;
            case R.id.top_title_layout:
                // Dialog entries are the localized labels for all, income and expenditure, in that
                // order; the chosen one comes back as its label text.
                List<String> list = new ArrayList<>();
                list.add(getResources().getString(R.string.all));
                list.add(getResources().getString(R.string.income));
                list.add(getResources().getString(R.string.expenditure));
                IncomeExpendDetailDialog dialog = new IncomeExpendDetailDialog(getSupportFragmentManager(), list);
                dialog.show();
                dialog.setOnViewClickListener(new IncomeExpendDetailDialog.OnViewClickListener() {
                    @Override
                    public void onClickItem(String type) {

                        // The returned label is compared with each resource string to pick the
                        // matching filter code; the title then shows that label.
                        if (type.equals(getResources().getString(R.string.all))) {
                            IncomeExpendDetailActivity.this.type = "p_all_detail";
                            tvTopTitle.setText(getResources().getString(R.string.all));

                        }
                        if (type.equals(getResources().getString(R.string.income))) {
                            IncomeExpendDetailActivity.this.type = "p_income_detail";
                            tvTopTitle.setText(getResources().getString(R.string.income));
                        }
                        if (type.equals(getResources().getString(R.string.expenditure))) {
                            IncomeExpendDetailActivity.this.type = "p_expend_detail";
                            tvTopTitle.setText(getResources().getString(R.string.expenditure));

                        }
                        // Any choice restarts at page 1. If the label matches none of the three,
                        // type keeps its old value but the list still reloads.
                        Page = 1;
                        getLog();
                    }
                });
                break;
        }
    }

    private void classify(int i, ImageView... views) {

    }

    @Override
    public void getLogStatistics(LogStatisticsBean bean) {

    }

    @Override
    public void onGetLog(LogBean bean) {

    }
}
