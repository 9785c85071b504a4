package dream.style.miaoy.user.pro;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.RewardDetailAdapter;
import dream.style.miaoy.bean.RewardLogBean;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 奖励明细: the rewards credited to the agent, with date and amount, all of them or those of one
 * month picked at the top.
 */
public class RewardDetailsActivity extends BaseActivity {

    private SmartRefreshLayout srl;
    private TextView tvDate;
    private TextView tvEmpty;
    private RewardDetailAdapter adapter;
    private final List<RewardLogBean.DataBean.ListBean> datas = new ArrayList<>();
    /**
     * "yyyy-MM" of the chosen month; empty for all records.
     */
    private String time = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_reward_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_top_title)).setText(R.string.reward_details);
        findViewById(R.id.ll_top_back).setOnClickListener(v -> finishAc());
        tvDate = findViewById(R.id.tv_date);
        tvDate.setText(R.string.all);
        tvDate.setOnClickListener(v -> pickMonth());
        tvEmpty = findViewById(R.id.tv_empty);
        srl = findViewById(R.id.srl);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RewardDetailAdapter();
        adapter.setNewData(datas);
        rv.setAdapter(adapter);
        srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData();
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getData();
        });
        getData();
    }

    private void pickMonth() {
        new TimePickerBuilder(this, (date, v) -> {
            // Date counts years from 1900 and months from 0.
            time = String.format(Locale.CHINA, "%d-%02d", date.getYear() + 1900, date.getMonth() + 1);
            tvDate.setText(time);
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
        HttpUtil.getrewardLog(page, size, time, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                srl.finishRefresh();
                srl.finishLoadMore();
                try {
                    RewardLogBean bean = new Gson().fromJson(response.body(), RewardLogBean.class);
                    if (bean.getStatus() != 200 || bean.getData() == null) return;
                    List<RewardLogBean.DataBean.ListBean> list = bean.getData().getList();
                    // Page 1 replaces the list; a short page means there is nothing more to load.
                    if (page == 1) datas.clear();
                    if (list != null) datas.addAll(list);
                    srl.setEnableLoadMore(list != null && list.size() >= size);
                    adapter.notifyDataSetChanged();
                    tvEmpty.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                srl.finishRefresh(false);
                srl.finishLoadMore();
            }
        });
    }
}
