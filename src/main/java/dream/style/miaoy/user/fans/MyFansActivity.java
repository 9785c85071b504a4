/*
 * Shows a month-filtered, paged list of team order records grouped by day, along with first- and
 * second-tier team counts. initData sets year and month from the device clock, and getData sends
 * page, size, year and month to the presenter. The presenter's callback, getBusinessTeamOrderLog,
 * merges the rows into datas, and changeData regroups them for FansAdapter. Refresh, load-more and
 * the month picker each set Page, and the picker also sets year and month, before calling getData.
 * The callback reads Page to decide between replacing and appending, so Page must still match the
 * request that produced the result.
 */
package dream.style.miaoy.user.fans;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.NetGo;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.BusinessTeamBean;
import dream.style.miaoy.bean.BusinessTeamOrderLogBean;
import dream.style.miaoy.bean.MyBusinessTeamOrderLogBean;
import dream.style.miaoy.mvp.presenter.MyTeamPresenter;
import dream.style.miaoy.mvp.view.MyTeamView;
import dream.style.miaoy.user.fans.adapter.FansAdapter;
import dream.style.miaoy.util.play.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MyFansActivity extends BaseActivity<MyTeamPresenter> implements MyTeamView, View.OnClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_nodata_title)
    TextView tv_nodata_title;
    @BindView(R.id.nodata_layout)
    LinearLayout nodata_layout;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * Page size sent with each request; a returned page shorter than this is treated as the last
     * one and turns off load-more.
     */
    int Size = 10;
    /**
     * One-based page index; 1 makes the callback replace the list, and anything above 1 makes it
     * append.
     */
    int Page = 1;

    FansAdapter fansAdapter;

    /**
     * Sent as query values; initData takes them from the device clock and the month picker
     * replaces them afterwards.
     */
    String year, month;

    /**
     * Day groups handed to the adapter; cleared at the start of each response and rebuilt by
     * changeData.
     */
    private List<MyBusinessTeamOrderLogBean> myLogBeans = new ArrayList<>();

    /**
     * Every row loaded so far for the selected month, across all pages.
     */
    List<BusinessTeamOrderLogBean.DataBean.ListBean> datas = new ArrayList<>();

    BusinessTeamBean.DataBean businessTeamBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_fans;
    }

    @Override
    protected MyTeamPresenter createPresenter() {
        return new MyTeamPresenter(this);
    }



    @Override
    protected void initData(Bundle savedInstanceState) {
        TextView tv_top_title = findViewById(R.id.tv_top_title);
        tv_top_title.setText(getResources().getString(R.string.my_fans));
        View dialogView = View.inflate(MyFansActivity.this, R.layout.layout_incom_exper_dialog, null);
        findViewById(R.id.ll_top_back).setOnClickListener(this);
        dialogView.findViewById(R.id.tv_all).setOnClickListener(this);
        dialogView.findViewById(R.id.tv_income).setOnClickListener(this);
        dialogView.findViewById(R.id.tv_expenditure).setOnClickListener(this);
        findViewById(R.id.time_layout).setOnClickListener(this);
        //获取系统时间
        year = TimeUtils.getLocalYear();
        month = TimeUtils.getLocalMonth();
        tv_time.setText(year + getResources().getString(R.string.year)+ month + getResources().getString(R.string.month));
        initRecyclerview();
        getData();
        // Load more asks for the next page, whose rows the callback appends to datas.
        srl.setOnLoadMoreListener(refreshLayout -> {
            Page++;
            getData();
        });
        // Pull to refresh restarts at page 1, which makes the callback replace datas.
        srl.setOnRefreshListener(refreshLayout -> {
            Page = 1;
            getData();
        });
        // Team counts are fetched once, separately from the paged list; the callback fills the two
        // count views only when it is handed a BusinessTeamBean.DataBean.
        net().get(My.net.businessTeam, BusinessTeamBean.class, null, new NetGo.Listener() { public void back(Object result) {
            if (result instanceof BusinessTeamBean.DataBean) {
                businessTeamBean = (BusinessTeamBean.DataBean) result;
                TextView tv_second_team_count = findViewById(R.id.tv_second_team_count);
                ((TextView) findViewById(R.id.tv_first_team_count)).setText(businessTeamBean.getFirst_team().getCount() + "");
                tv_second_team_count.setText(businessTeamBean.getSecond_team().getCount() + "");
            }
        }});
    }

    /**
     * Builds the query from the current Page, Size, year and month; the answer comes back through
     * getBusinessTeamOrderLog.
     */
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", Page + "");
        map.put("size", Size + "");
        map.put("year", year);
        map.put("month", month);
        getP().getBusinessTeamOrderLog(map);
    }

    private void initRecyclerview() {
        fansAdapter = new FansAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerview.setAdapter(fansAdapter);
        tv_nodata_title.setText(getResources().getString(R.string.no_bills));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.time_layout:
                // The picker below shows only the year and month wheels. Date.getYear counts from
                // 1900 and getMonth from 0, so picking the fifth month gives getMonth()=4 and
                // month "5". Page goes back to 1 so the new month replaces the list instead of
                // being appended.
                new TimePickerBuilder(this, (date, v1) -> {
                    // The two ints are added first because concatenation runs left to right, so
                    // the text starts with the full year rather than two glued numbers.
                    String time = date.getYear() + 1900 + getResources().getString(R.string.year)
                            + (date.getMonth() + 1) + getResources().getString(R.string.month);
                    tv_time.setText(time);
                    year = (date.getYear() + 1900) + "";
                    month = (date.getMonth() + 1) + "";
                    Page = 1;
                    getData();
                })
                        .setOutSideCancelable(true)
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .setCancelText(getString(R.string.cancel))
                        .setCancelColor(0xff3785d7)
                        .setSubmitText(getString(R.string.determine))
                        .setSubmitColor(0xff3785d7)
                        .build()
                        .show();
                break;
            case R.id.tv_all:
                tv_nodata_title.setText(getResources().getString(R.string.no_bills));
                break;
        }

    }

    @Override
    public void getBusinessTeamOrderLog(BusinessTeamOrderLogBean bean) {
        // Cleared so that changeData does not add a second copy of every group.
        myLogBeans.clear();
        if (Page == 1) {
            // An empty first page shows the no-data layout and hides the list.
            if (bean.getData().getList().size() == 0) {
                nodata_layout.setVisibility(View.VISIBLE);
                srl.setVisibility(View.GONE);
            } else {
                nodata_layout.setVisibility(View.GONE);
                srl.setVisibility(View.VISIBLE);
                // Replaces rather than appends, and turns load-more back on in case a short page
                // turned it off earlier.
                datas.clear();
                datas.addAll(bean.getData().getList());
                srl.finishRefresh(true);
                srl.setEnableLoadMore(true);
            }
        } else if (Page > 1) {
            // Later pages add to what is already loaded.
            datas.addAll(bean.getData().getList());
            srl.finishLoadMore();
        }
        // With Size 10, a page of 7 rows means there are no more pages, so load-more is switched
        // off; a full page of 10 leaves it on.
        if (bean.getData().getList().size() < Size) {
            srl.setEnableLoadMore(false);
        }
        // Grouping runs over all of datas, not just the page that just arrived.
        changeData(datas);
    }

    /**
     * Groups rows by the first ten characters of time_str, so each time_str must be at least ten
     * characters long or substring throws. Rows with keys k1, k1, k2 give two groups, [row1, row2]
     * and then [row3].
     */
    private void changeData(List<BusinessTeamOrderLogBean.DataBean.ListBean> list) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < list.size(); i++) {
            List<BusinessTeamOrderLogBean.DataBean.ListBean> dataBeans = (List<BusinessTeamOrderLogBean.DataBean.ListBean>) map.get(list.get(i).getTime_str().substring(0, 10));
            if (dataBeans == null) {
                dataBeans = new ArrayList<>();
                dataBeans.add(list.get(i));
                map.put(list.get(i).getTime_str().substring(0, 10), dataBeans);
            } else {
                dataBeans.add(list.get(i));
                map.put(list.get(i).getTime_str().substring(0, 10), dataBeans);
            }
        }
        // LinkedHashMap keys come back in first-seen order, so day groups follow the row order.
        for (String key : map.keySet()) {
            MyBusinessTeamOrderLogBean myLogBean = new MyBusinessTeamOrderLogBean();
            myLogBean.setName(key);
            myLogBean.setListBeans((List<BusinessTeamOrderLogBean.DataBean.ListBean>) map.get(key));
            myLogBeans.add(myLogBean);
        }
        // Gives the adapter the full set of groups, replacing what it showed before.
        fansAdapter.setNewData(myLogBeans);
    }

}
