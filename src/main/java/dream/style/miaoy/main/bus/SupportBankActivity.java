/*
 * Lists supported banks parsed with fastjson from the JSON array in the "data" extra, shown
 * through SupportBankAdapter. Refresh and load-more are switched off because the list arrives
 * complete with the intent. With the "flag" extra equal to "1", the screen acts as a picker: the
 * title changes, and tapping a row returns its position with result code 1000.
 */
package dream.style.miaoy.main.bus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.SupportBankAdapter;
import dream.style.miaoy.bean.SupportBankBean;

import java.util.List;

public class SupportBankActivity extends BaseActivity {


    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTopTitle.setText(R.string.support_bank);
        String data = getIntent().getStringExtra("data");
        // Each element of the JSON array becomes one SupportBankBean.DataBean, and row positions
        // follow this list's order.
        List<SupportBankBean.DataBean> arrayList = JSONObject.parseArray(data, SupportBankBean.DataBean.class);
        SupportBankAdapter adapter = new SupportBankAdapter(arrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Both gestures are disabled because there is no source to reload from.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // flag is compared as the string "1"; any other value keeps the support-bank title and
        // makes row taps do nothing.
        if (getIntent().getStringExtra("flag").equals("1")) {
            tvTopTitle.setText(R.string.title21);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String flag = getIntent().getStringExtra("flag");
                if (flag.equals("1")) {
                    // Reuses the launching intent, so its "data" and "flag" extras go back along
                    // with "position", which indexes the same list the caller sent.
                    Intent intent = getIntent();
                    intent.putExtra("position", position);
                    // The caller has to check for result code 1000, not RESULT_OK.
                    setResult(1000, intent);
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.ll_top_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finish();
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_support_bank;
    }
}
