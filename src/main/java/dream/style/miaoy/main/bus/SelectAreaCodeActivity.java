/*
 * Lists phone area codes, parsed as a JSON array from the area-code string stored in SpGo, and
 * returns the tapped entry to the caller. The chosen DataBean is put into the activity's own
 * launching intent under "dataBeans", sent back with result code 1000, and the activity then
 * finishes. The back row calls finishAc() instead and sets no result here.
 */
package dream.style.miaoy.main.bus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.data.AreaCodeBean;
import dream.style.club.miaoy.data.SpGo;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.SelectAreaCodedActivityApter;

import java.util.List;

public class SelectAreaCodeActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    List<AreaCodeBean.DataBean> dataBeans;
    SelectAreaCodedActivityApter areaCodedActivityApter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_select_area_code;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTopTitle.setText(getResources().getString(R.string.select_area_code));
        // The back row gets a click listener both here and through the @OnClick binding. A view
        // keeps only one listener, so whichever is set last wins; both end in finishAc().
        findViewById(R.id.ll_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAc();
            }
        });
        RecyclerView recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerview.setAdapter(areaCodedActivityApter = new SelectAreaCodedActivityApter());
        String areaCode = SpGo.common().getAreaCode();
        // parseArray turns the stored JSON string into the list that the item click below indexes
        // by position.
        dataBeans = JSONObject.parseArray(areaCode, AreaCodeBean.DataBean.class);
        areaCodedActivityApter.setNewData(dataBeans);
        areaCodedActivityApter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reusing getIntent() sends back every extra the caller put in, plus the chosen
                // entry.
                Intent intent1 = getIntent();
                intent1.putExtra("dataBeans", dataBeans.get(position));
                // The caller must check for result code 1000, not RESULT_OK.
                SelectAreaCodeActivity.this.setResult(1000, intent1);
                SelectAreaCodeActivity.this.finish();
            }
        });
    }


    @OnClick({R.id.ll_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
        }
    }
}
