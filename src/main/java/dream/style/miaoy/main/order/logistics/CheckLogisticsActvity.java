/*
 * Shows the logistics records for one order. It reads the order id from the launching Intent, sets
 * the title and the back bar, then asks HttpUtil.expressList for the records. When the JSON reply
 * carries status 200, Gson parses it into a bean whose data list feeds a RecyclerView adapter.
 * Tapping a row opens OrderInformationActivity with that row's id, and the back bar finishes the
 * activity. The bean and adapter fields are set only inside the success callback, so they stay
 * null until a 200 reply arrives.
 */
package dream.style.miaoy.main.order.logistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.CheckLogisticsAdapter;
import dream.style.miaoy.bean.CheckLogisticsBean;
import dream.style.miaoy.main.order.OrderInformationActivity;
import dream.style.miaoy.util.play.HttpUtil;

import org.json.JSONObject;

public class CheckLogisticsActvity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    CheckLogisticsAdapter checkLogisticsAdapter;
    CheckLogisticsBean checkLogisticsBean;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getStringExtra returns null when the Intent carries no "orderId", and that null is what
        // the request then receives.
        String orderId = getIntent().getStringExtra("orderId");
        tv_top_title.setText(getResources().getString(R.string.check_logistics));
        ll_top_back.setOnClickListener(this);
        HttpUtil.expressList(orderId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Status is read from a plain JSONObject first, so the Gson mapping runs only
                    // for a 200 reply and any other status leaves the screen without a list. A
                    // body that is not JSON, or has no "status" key, throws JSONException and ends
                    // in the empty catch below.
                    if (jsonObject.getInt("status") == 200) {
                        checkLogisticsBean = new Gson().fromJson(json, CheckLogisticsBean.class);
                        // The RecyclerView is looked up here rather than bound, and a new layout
                        // manager and adapter are attached on each successful reply.
                        RecyclerView recyclerView = findViewById(R.id.recyclerview);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        checkLogisticsAdapter = new CheckLogisticsAdapter(checkLogisticsBean.getData());
                        recyclerView.setAdapter(checkLogisticsAdapter);
                        checkLogisticsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The position indexes the adapter's current data, so the "id"
                                // extra is the id of the record that was tapped.
                                startActivity(new Intent(getApplication(), OrderInformationActivity.class).putExtra("id", checkLogisticsAdapter.getData().get(position).getId()));
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back bar is given this listener, in initData.
        if (v.getId() == R.id.ll_top_back) {
            finish();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_check_logistics_actvity;
    }
}
