/*
 * Shows the withdrawable or the non-withdrawable balance and its paged detail log, chosen by the
 * intent's "type" extra. The balance comes from a BusinessSchoolIndexBean.DataBean parsed from the
 * "bean" JSON extra. Log pages are requested through LogPresenter using the inherited page and
 * size fields. onGetLog either replaces or appends rows depending on page, ends loading when a
 * page comes back short, and shows a tip when the first page is empty.
 */
package dream.style.miaoy.main.bus;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.data.BusinessSchoolIndexBean;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.CanWithDrawAdapter;
import dream.style.miaoy.bean.LogBean;
import dream.style.miaoy.bean.LogStatisticsBean;
import dream.style.miaoy.mvp.presenter.LogPresenter;
import dream.style.miaoy.mvp.view.LogView;

import java.util.HashMap;
import java.util.List;

public class CanWithDrawActivity extends BaseActivity<LogPresenter> implements LogView {

    @BindView(R.id.tv_top_back)
    TextView tvTopBack;
    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.common_top)
    LinearLayout llCommonTop;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * Parsed once from the "bean" extra and read only for the balance shown at the top.
     */
    private BusinessSchoolIndexBean.DataBean mDataBean;

    /**
     * 0 selects the withdrawable view; any other value selects the non-withdrawable one for the
     * title, balance, log type and empty tip.
     */
    private int mType = 0;

    private CanWithDrawAdapter mAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_can_withdraw;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra gives 0, the withdrawable view.
        mType = getIntent().getIntExtra("type", 0);
        if (mType == 0) {
            tvTopTitle.setText(R.string.can_withdraw);
        } else {
            tvTopTitle.setText(R.string.cannot_withdraw_cash);
        }
        tvTopTitle.setTextColor(Color.WHITE);
        llCommonTop.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        tvTopBack.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.arrow_left_ff, 0, 0, 0);
        setStatusBarColor(R.color.colorPrimary);

        String bean = getIntent().getStringExtra("bean");
        // Gson returns null for a null string, so a missing "bean" extra makes the balance lookup
        // below throw NullPointerException.
        mDataBean = new Gson().fromJson(bean, BusinessSchoolIndexBean.DataBean.class);
        if (mType == 0) {
            tvMoney.setText(mDataBean.getCan_withdraw_balance());
        } else {
            tvMoney.setText(mDataBean.getNo_withdraw_balance());
        }
        mAdapter = new CanWithDrawAdapter();
        // The list is looked up directly here rather than through a bound field, and uses a plain
        // vertical LinearLayoutManager.
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        getLog();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, and onGetLog replaces the rows with that page.
                page = 1;
                getLog();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request, so onGetLog sees page > 1 and appends
                // instead of replacing.
                page++;
                getLog();
            }
        });
    }

    @Override
    protected LogPresenter createPresenter() {
        return new LogPresenter(this);
    }

    @OnClick({R.id.ll_top_back})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_back:
                finish();
                break;
        }
    }

    private void getLog() {
        HashMap<String, String> map = new HashMap<>();
        // page and size are inherited fields sent as strings, e.g. page 3 with size 10 becomes "3"
        // and "10".
        map.put("page", page + "");
        map.put("size", size + "");
        if (mType == 0) {
            // The log type string picks which detail list the server returns and follows mType
            // like the title.
            map.put("type", "p_can_withdraw_detail");
        } else {
            map.put("type", "p_disable_withdraw_detail");
        }
        getP().getLog(map);
    }

    @Override
    public void onGetLog(LogBean bean) {
        // Both indicators are closed on every response, because the same callback serves refresh
        // and load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // bean.getData() must be non-null, or this line throws before any indicator state is
        // changed beyond the finishes above.
        List<LogBean.DataBean.ListBean> list = bean.getData().getList();
        if (list != null && list.size() > 0) {
            tvTip.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            if (page == 1) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            // A short page ends paging; for example, with size 10 a page of 7 rows calls
            // finishLoadMoreWithNoMoreData.
            if (list.size() < size) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else if (page > 1) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // An empty first page hides the refresh layout and shows the tip.
            tvTip.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            if(mType == 0){
                tvTip.setText(R.string.no_money_to_withdraw_from_currency_p);
            }else{
                tvTip.setText(R.string.no_money_to_cannot_withdraw_from_currency_p);
            }
        }
    }

    @Override
    public void getLogStatistics(LogStatisticsBean bean) {

    }
}
