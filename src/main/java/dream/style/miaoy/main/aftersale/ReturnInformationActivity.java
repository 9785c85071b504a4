/*
 * Shows the logistics of a return. It reads the int extra "id" (0 if absent) and calls
 * returnExpressDetail. On status 200 it fills in the waybill number, the shipper name and a
 * vertical list of logistics entries. The back row closes the screen, and the copy icon puts the
 * waybill number on the clipboard.
 */
package dream.style.miaoy.main.aftersale;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.ReturnExpressDetailAdapter;
import dream.style.miaoy.bean.ReturnExpressDetailBean;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 物流信息
 */
public class ReturnInformationActivity extends BaseActivity implements View.OnClickListener {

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
    ArrayList arrayList=new ArrayList();
    ArrayList list=new ArrayList();

    @Override
    protected int setLayoutId() {
        return R.layout.order_information;
    }

    /**
     * Holds the parsed response; it is set only when the status is 200.
     */
    ReturnExpressDetailBean expressDetailBean;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding must happen before any of the bound views below are used.
        ButterKnife.bind(this);
        tv_top_title.setText(getResources().getString(R.string.order_information));
        iv_top_back.setOnClickListener(this);
        iv_copy.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(ReturnInformationActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off and the size is fixed, so the list does not scroll on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);

        // A missing "id" extra asks the server about return 0.
        HttpUtil.returnExpressDetail(getIntent().getIntExtra("id",0), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body=response.body();
                JSONObject object= null;
                try {
                    object = new JSONObject(body);
                    int status=object.getInt("status");
                    // A non-200 status or a parse error leaves the waybill, shipper and list
                    // empty, with no message to the user.
                    if(status==200)
                    {
                        expressDetailBean =new Gson().fromJson(body, ReturnExpressDetailBean.class);
                        ReturnExpressDetailAdapter adapter=new ReturnExpressDetailAdapter(expressDetailBean.getData().getLogistics());
                        recyclerView.setAdapter(adapter);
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
        switch (v.getId())
        {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.iv_copy:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies whatever the waybill view shows at that moment, which is empty text if
                // the response has not arrived or failed.
                ClipData clip = ClipData.newPlainText("text",tv_waybill_number.getText().toString());
                clipboard.setPrimaryClip(clip);
                if (clipboard.hasPrimaryClip()) {
                    ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
                    item.getText();
                }
                // The success toast is shown whether or not a waybill number was loaded.
                toast(getResources().getString(R.string.copy_success));
                break;
        }
    }
}
