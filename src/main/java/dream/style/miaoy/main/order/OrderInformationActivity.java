/*
 * Shows the tracking details of one delivery. The delivery id comes from the launching intent and
 * is sent through HttpUtil.expressDetail. When the reply has status 200, it fills the waybill
 * number, the shipper name and a vertical list of logistics entries. Until then the views show the
 * layout's contents. Tapping the copy icon puts the displayed waybill number on the system
 * clipboard and shows a toast.
 */
package dream.style.miaoy.main.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.ExpressDetailAdapter;
import dream.style.miaoy.bean.ExpressDetailBean;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class OrderInformationActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.ll_top_back)
    LinearLayout iv_top_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_waybill_number)
    TextView tv_waybill_number;
    @BindView(R.id.iv_copy)
    ImageView iv_copy;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_shipper_name)
    TextView tv_shipper_name;
    /**
     * Set only by a successful reply, so it stays null until then.
     */
    ExpressDetailBean expressDetailBean;
    ArrayList arrayList=new ArrayList<>();
    ArrayList list=new ArrayList<>();
    @Override
    protected int setLayoutId() {
        return R.layout.order_information;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before any view field is used, because the view fields are null until they are
        // bound.
        ButterKnife.bind(this);
        tv_top_title.setText(getResources().getString(R.string.order_information));
        iv_top_back.setOnClickListener(this);
        iv_copy.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // With nested scrolling off, the list sends no nested scroll events to a parent. Fixed
        // size tells RecyclerView that adapter changes never change the list's own bounds.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        Intent intent = getIntent();
        // If the intent has no "id" extra, 0 is sent as the delivery id.
        int delivery_id = intent.getIntExtra("id", 0);
        // The callback runs after the request completes, so the views are filled some time after
        // initData returns.
        HttpUtil.expressDetail(delivery_id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject object=new JSONObject(body);
                    // Only the status field is read first. Any status other than 200, or a body
                    // that fails to parse, leaves every view unchanged.
                    int status = object.getInt("status");
                    if (status==200){
                        Gson gson=new Gson();
                        expressDetailBean=gson.fromJson(body,ExpressDetailBean.class);
                        // A new adapter is built for each successful reply, and it replaces any
                        // adapter set before.
                        ExpressDetailAdapter expressDetailAdapter=new ExpressDetailAdapter(expressDetailBean.getData().getLogistics());
                        recyclerView.setAdapter(expressDetailAdapter);
                        tv_waybill_number.setText(expressDetailBean.getData().getDelivery_sn());
                        tv_shipper_name.setText(expressDetailBean.getData().getShipper_name());
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.iv_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever the waybill view shows at tap time. Before a successful reply,
                // that is the layout's text.
                ClipData mClipData = ClipData.newPlainText("text", tv_waybill_number.getText().toString());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                if (cm.hasPrimaryClip()) {
                    ClipData cd = cm.getPrimaryClip();
                    ClipData.Item item = cd.getItemAt(0);
                    item.getText();
                }
                // The toast is shown after every copy tap, whatever the clipboard check above
                // finds.
                toast(getResources().getString(R.string.copy_success));
                break;
        }
    }
}
