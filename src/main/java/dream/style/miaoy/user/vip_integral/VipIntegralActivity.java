package dream.style.miaoy.user.vip_integral;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.MemberIntegralStatisticsBean;
import dream.style.miaoy.bean.MyVipIntegralBean;
import dream.style.miaoy.bean.VipIntegralBean;
import dream.style.miaoy.mvp.presenter.MemberIntegralPresenter;
import dream.style.miaoy.mvp.view.MemberIntegralView;
import dream.style.miaoy.util.play.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员积分: the points balance with all the points earned and spent, and the points log of
 * one month grouped by day, filtered by type ("type" extra: "-1" all, "1" income, "2"
 * expenditure).
 */
public class VipIntegralActivity extends BaseActivity<MemberIntegralPresenter> implements MemberIntegralView {

    private SmartRefreshLayout srl;
    private TextView tvTime;
    private TextView tvEmpty;
    private TextView[] tabs;
    private final GroupAdapter adapter = new GroupAdapter();
    private final List<VipIntegralBean.DataBean.ListBean> datas = new ArrayList<>();
    private String type;
    private String year;
    private String month;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_vip_integral;
    }

    @Override
    protected MemberIntegralPresenter createPresenter() {
        return new MemberIntegralPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_top_title)).setText(R.string.user_member_integral);
        findViewById(R.id.ll_top_back).setOnClickListener(v -> finishAc());
        type = getIntent().getStringExtra("type");
        if (type == null) type = "-1";
        year = TimeUtils.getLocalYear();
        month = TimeUtils.getLocalMonth();
        tvTime = findViewById(R.id.tv_time);
        tvTime.setText(year + getString(R.string.year) + month + getString(R.string.month));
        tvTime.setOnClickListener(v -> pickMonth());
        tvEmpty = findViewById(R.id.tv_empty);
        tabs = new TextView[]{findViewById(R.id.tv_tab_all), findViewById(R.id.tv_tab_income), findViewById(R.id.tv_tab_expenditure)};
        String[] types = {"-1", "1", "2"};
        for (int i = 0; i < tabs.length; i++) {
            String t = types[i];
            tabs[i].setOnClickListener(v -> {
                type = t;
                showTabs();
                page = 1;
                getData();
            });
        }
        showTabs();
        srl = findViewById(R.id.srl);
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData();
            getP().getMemberIntegralStatistics();
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getData();
        });
        getData();
        getP().getMemberIntegralStatistics();
    }

    private void showTabs() {
        int selected = "1".equals(type) ? 1 : "2".equals(type) ? 2 : 0;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == selected);
            tabs[i].setTextColor(i == selected ? 0xFFFF457B : 0xFF333333);
        }
    }

    private void pickMonth() {
        new TimePickerBuilder(this, (date, v) -> {
            // Date counts years from 1900 and months from 0.
            year = "" + (date.getYear() + 1900);
            month = "" + (date.getMonth() + 1);
            tvTime.setText(year + getString(R.string.year) + month + getString(R.string.month));
            page = 1;
            getData();
        })
                .setOutSideCancelable(true)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.determine))
                .build()
                .show();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("size", "" + size);
        map.put("type", type);
        map.put("year", year);
        map.put("month", month);
        getP().getMemberIntegral(map);
    }

    @Override
    public void onGetLog(VipIntegralBean data) {
        srl.finishRefresh();
        srl.finishLoadMore();
        if (data.getStatus() != 200 || data.getData() == null) return;
        List<VipIntegralBean.DataBean.ListBean> list = data.getData().getList();
        // Page 1 replaces the entries; a short page means there is nothing more to load.
        if (page == 1) datas.clear();
        if (list != null) datas.addAll(list);
        srl.setEnableLoadMore(list != null && list.size() >= size);
        adapter.setNewData(group(datas));
        tvEmpty.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Groups the entries by day (the first ten characters of add_time), keeping their order.
     */
    private static List<MyVipIntegralBean> group(List<VipIntegralBean.DataBean.ListBean> entries) {
        Map<String, List<VipIntegralBean.DataBean.ListBean>> days = new LinkedHashMap<>();
        for (VipIntegralBean.DataBean.ListBean entry : entries) {
            String time = entry.getAdd_time() == null ? "" : entry.getAdd_time();
            String day = time.length() >= 10 ? time.substring(0, 10) : time;
            List<VipIntegralBean.DataBean.ListBean> list = days.get(day);
            if (list == null) {
                list = new ArrayList<>();
                days.put(day, list);
            }
            list.add(entry);
        }
        List<MyVipIntegralBean> groups = new ArrayList<>();
        for (Map.Entry<String, List<VipIntegralBean.DataBean.ListBean>> e : days.entrySet()) {
            MyVipIntegralBean bean = new MyVipIntegralBean();
            bean.setName(e.getKey());
            bean.setListBeans(e.getValue());
            groups.add(bean);
        }
        return groups;
    }

    @Override
    public void getMemberIntegralStatistics(MemberIntegralStatisticsBean bean) {
        if (bean.getData() == null) return;
        ((TextView) findViewById(R.id.tv_integral)).setText(bean.getData().getIntegral());
        ((TextView) findViewById(R.id.tv_income)).setText(bean.getData().getIncome());
        ((TextView) findViewById(R.id.tv_expenditure)).setText(bean.getData().getExpenditure());
    }

    @Override
    public void onError(int errorCode, String msg) {
        super.onError(errorCode, msg);
        srl.finishRefresh(false);
        srl.finishLoadMore();
    }

    /**
     * One row per day, holding that day's entries in a nested list.
     */
    private static class GroupAdapter extends BaseQuickAdapter<MyVipIntegralBean, BaseViewHolder> {
        GroupAdapter() {
            super(R.layout.item_meimei);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyVipIntegralBean item) {
            RecyclerView recyclerview = helper.getView(R.id.recyclerview);
            recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            EntryAdapter entryAdapter = new EntryAdapter();
            recyclerview.setAdapter(entryAdapter);
            entryAdapter.setNewData(item.getListBeans());
            helper.setText(R.id.name, item.getName());
        }
    }

    private static class EntryAdapter extends BaseQuickAdapter<VipIntegralBean.DataBean.ListBean, BaseViewHolder> {
        EntryAdapter() {
            super(R.layout.item_income_expenditure_details);
        }

        @Override
        protected void convert(BaseViewHolder helper, VipIntegralBean.DataBean.ListBean item) {
            helper.setText(R.id.tv_item_name, item.getRemark());
            helper.setText(R.id.tv_money, item.getIntegral());
            helper.setText(R.id.tv_time, item.getAdd_time());
        }
    }
}
