/*
 * Shows the strings "0" through "29" in a MemberDetailAdapter list, with no network request. The
 * recycler view is assigned by the matching _ViewBinding class, and the back control finishes the
 * activity.
 */
package dream.style.miaoy.main.assemble.assemblerank;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.main.assemble.assemblerank.adapter.MemberDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class MemberDetailActivity extends BaseActivity {

    List<String> stringList = new ArrayList<>();
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    MemberDetailAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_member_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        findViewById(R.id.ll_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The layout manager and adapter are attached before data is set, so setNewData has a list
        // to refresh.
        adapter = new MemberDetailAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);

        // stringList starts empty for each new instance, so the list shows exactly 30 rows.
        for (int i = 0; i < 30; i++) {
            stringList.add(i + "");
        }
        adapter.setNewData(stringList);
    }
}
