/*
 * Shows a paged MeiMeiDou bill list for one month, grouped by day, with balance, income and
 * expenditure totals. Each getLog request combines three things: a type filter chosen in a popup,
 * a month picked in a time picker, and a page number. The presenter replies through onGetLog,
 * which merges the page into datas and rebuilds the day groups through changeData for
 * MeiMeiAdapter. Totals are fetched once, through getLogStatistics. Changing the filter or month
 * resets Page to 1, so the next reply replaces the list instead of appending to it.
 */
package dream.style.miaoy.user.meimeidou;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.view.LinPopWin;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.LogBean;
import dream.style.miaoy.bean.LogStatisticsBean;
import dream.style.miaoy.bean.MyLogBean;
import dream.style.miaoy.mvp.presenter.LogPresenter;
import dream.style.miaoy.mvp.view.LogView;
import dream.style.miaoy.user.meimeidou.adapter.MeiMeiAdapter;
import dream.style.miaoy.util.play.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 美美豆账单
 */

public class MyMeiMeiDouActivity extends BaseActivity<LogPresenter> implements LogView, View.OnClickListener {

    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_nodata_title)
    TextView tv_nodata_title;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.nodata_layout)
    LinearLayout nodata_layout;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_expenditure)
    TextView tv_expenditure;
    @BindView(R.id.tv_income)
    TextView tv_income;
    /**
     * popView is inflated once in initData, so its three filter buttons keep their listeners every
     * time the popup is shown.
     */
    private View popView;
    private LinPopWin linPopWin;
    private String year;
    private String month;
    /**
     * Day groups handed to the adapter; onGetLog clears them and changeData refills them on every
     * reply.
     */
    private List<MyLogBean> myLogBeans = new ArrayList<>();
    MeiMeiAdapter meiMeiAdapter;
    /**
     * Rows per page; a reply shorter than this turns off loading more.
     */
    int Size = 10;
    int Page = 1;
    /**
     * All rows loaded so far for the current filter and month, across pages.
     */
    List<LogBean.DataBean.ListBean> datas = new ArrayList<>();
    String type;

    @Override
    protected void initData(Bundle savedInstanceState) {
        TextView tv_top_title = findViewById(R.id.tv_top_title);
        popView = View.inflate(this, R.layout.layout_incom_exper_dialog, null);
        findViewById(R.id.transfer_Ll).setOnClickListener(this);
        findViewById(R.id.ll_top_back).setOnClickListener(this);
        findViewById(R.id.all_layout).setOnClickListener(this);
        popView.findViewById(R.id.tv_all).setOnClickListener(this);
        popView.findViewById(R.id.tv_income).setOnClickListener(this);
        popView.findViewById(R.id.tv_expenditure).setOnClickListener(this);
        findViewById(R.id.time_layout).setOnClickListener(this);
        year = TimeUtils.getLocalYear();
        month = TimeUtils.getLocalMonth();
        tv_time.setText(year + getResources().getString(R.string.year) + month + getResources().getString(R.string.month));
        initRecyclerview();
        // The first filter comes from the launching intent; the popup choices overwrite it later.
        type = getIntent().getStringExtra("type");
        tv_top_title.setText(getResources().getString(R.string.my_meimei_dou));
        getData();
        srl.setOnLoadMoreListener(refreshLayout -> {
            // Page is raised before the request, so onGetLog sees a value above 1 and appends.
            Page++;
            getData();
        });
        srl.setOnRefreshListener(refreshLayout -> {
            Page = 1;
            getData();
        });
        getP().getLogStatistics();
    }

    /**
     * Groups entries by the first ten characters of add_time and rebuilds myLogBeans from them.
     * Groups keep the order in which their first entry appears in the list.
     */
    private void changeData(List<LogBean.DataBean.ListBean> listBeans) {

        HashMap<String, List<LogBean.DataBean.ListBean>> hashMap = new LinkedHashMap<>();

        for (int i = 0; i < listBeans.size(); i++) {
            // Every add_time must have at least ten characters, or substring throws; entries whose
            // first ten characters match share one list.
            if (hashMap.get(listBeans.get(i).getAdd_time().substring(0, 10)) == null) {
                List<LogBean.DataBean.ListBean> list = new ArrayList<>();
                list.add(listBeans.get(i));
                hashMap.put(listBeans.get(i).getAdd_time().substring(0, 10), list);
            } else {
                List<LogBean.DataBean.ListBean> list = hashMap.get(listBeans.get(i).getAdd_time().substring(0, 10));
                list.add(listBeans.get(i));
                hashMap.put(listBeans.get(i).getAdd_time().substring(0, 10), list);
            }
        }

        Set<String> keySet = hashMap.keySet();
        Iterator<String> iterator = keySet.iterator();

        while (iterator.hasNext()) {
            MyLogBean myLogBean = new MyLogBean();
            String next = iterator.next();
            myLogBean.setName(next);
            List<LogBean.DataBean.ListBean> list = hashMap.get(next);
            myLogBean.setListBeans(list);
            myLogBeans.add(myLogBean);
        }

        meiMeiAdapter.setNewData(myLogBeans);

    }

    /**
     * Builds a fresh map on each call from the current Page, Size, type, year and month.
     */
    private void getData() {

        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + Page);
        map.put("size", "" + Size);
        // type, year and month hold the last filter or picker choice; with no "type" extra in the
        // intent, type is sent as null until a filter is picked.
        map.put("type", type);
        map.put("year", year);
        map.put("month", month);

        getP().getLog(map);
    }

    private void initRecyclerview() {
        meiMeiAdapter = new MeiMeiAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerview.setAdapter(meiMeiAdapter);
        tv_nodata_title.setText(getResources().getString(R.string.no_bills));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_mei_mei_dou;
    }

    @Override
    protected LogPresenter createPresenter() {
        return new LogPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time_layout:
                TimePickerView pvCustomTime = new TimePickerBuilder(MyMeiMeiDouActivity.this, (date, v1) -> {//选中事件回调
                    // Date.getYear counts from 1900 and getMonth from 0, hence the +1900 and +1;
                    // the year sum is int addition done before joining the strings, because the
                    // two leftmost operands are both int.
                    String time = date.getYear() + 1900 + getResources().getString(R.string.year) + (date.getMonth() + 1) + getResources().getString(R.string.month);
                    tv_time.setText(time);

                    month = "" + (date.getMonth() + 1);
                    year = "" + (date.getYear() + 1900);

                    Page = 1;
                    getData();
                })
                        .setOutSideCancelable(true)
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .setCancelText(getString(R.string.cancel))
                        .setCancelColor(0xFF3785D7)
                        .setSubmitText(getString(R.string.determine))
                        .setSubmitColor(0xFF3785D7)
                        .build();
                pvCustomTime.show();

                break;
            case R.id.transfer_Ll:
                TransferMeiMeiDouActivity.newInstance(this, tv_balance.getText().toString());
                break;
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.all_layout:
                linPopWin = new LinPopWin(v, popView) {

                }.showAt();
                // Dims the activity window to alpha 0.4 while the popup is open; the dismiss
                // listener below sets alpha back to 1 and clears the dim flag.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.4f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
                linPopWin.setOnDismissListener(() -> {
                    WindowManager.LayoutParams lp1 = getWindow().getAttributes();
                    lp1.alpha = 1f;
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(lp1);
                });
                break;
            case R.id.tv_all:
                tv_type.setText(getResources().getString(R.string.all));
                tv_nodata_title.setText(getResources().getString(R.string.no_bills));
                // These buttons live in popView, which is only shown after all_layout has assigned
                // linPopWin.
                linPopWin.dismiss();
                // Each filter sets its type string, returns to page one and reloads; the three
                // branches differ only in their labels and this value.
                type = "p_all_detail";
                Page = 1;
                getData();
                break;
            case R.id.tv_income:
                tv_type.setText(getResources().getString(R.string.income));
                tv_nodata_title.setText(getResources().getString(R.string.you_have_no_incom_bill_yet));
                linPopWin.dismiss();
                type = "p_income_detail";
                Page = 1;
                getData();
                break;
            case R.id.tv_expenditure:
                tv_type.setText(getResources().getString(R.string.expenditure));
                tv_nodata_title.setText(getResources().getString(R.string.you_have_no_expenditure_bill_yet));
                linPopWin.dismiss();
                type = "p_expend_detail";
                Page = 1;
                getData();
                break;
        }


    }

    @Override
    public void onGetLog(LogBean logBean) {
        // changeData appends groups, so the old groups are dropped first or each reply would
        // repeat them.
        myLogBeans.clear();
        if (Page == 1) {
            if (logBean.getData().getList().size() == 0) {
                nodata_layout.setVisibility(View.VISIBLE);
                srl.setVisibility(View.GONE);
            } else {
                nodata_layout.setVisibility(View.GONE);
                srl.setVisibility(View.VISIBLE);
                datas.clear();
                datas.addAll(logBean.getData().getList());
                // A first page with rows replaces datas and turns load-more back on, which an
                // earlier short page may have turned off.
                srl.finishRefresh(true);
                srl.setEnableLoadMore(true);
            }
        } else if (Page > 1) {
            datas.addAll(logBean.getData().getList());
            srl.finishLoadMore();
        }

        // With Size 10, a reply of 7 rows turns load-more off, while a full 10 leaves it on.
        if (logBean.getData().getList().size() < Size) {
            srl.setEnableLoadMore(false);
        }
        // Groups are rebuilt from all of datas, not only the new page, so a day split across two
        // pages ends up in one group.
        changeData(datas);
    }

    @Override
    public void getLogStatistics(LogStatisticsBean logStatisticsBean) {
        // The balance is joined with an empty string to make it text; the other two totals go to
        // setText as they are.
        tv_balance.setText("" + logStatisticsBean.getData().getBalance());
        tv_expenditure.setText(logStatisticsBean.getData().getExpenditure());
        tv_income.setText(logStatisticsBean.getData().getIncome());
    }
}
