/*
 * Lists a member leaderboard for one level and parent, taken from the "level_id" and "parent_id"
 * intent extras, both defaulting to 0. The two @BindView fields are assigned by the matching
 * _ViewBinding class, and initData dereferences them, so binding must happen first. The list
 * starts empty and is filled from the response of a single request.
 */
package dream.style.miaoy.main.assemble.assemblerank;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.MemberLeaderboardBean;
import dream.style.miaoy.main.assemble.assemblerank.adapter.AssembleCommonRankAdapter;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AssociationListActivity extends BaseActivity {

    List<String> stringList = new ArrayList<>();
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_ta_community)
    TextView tv_ta_community;

    AssembleCommonRankAdapter adapter;
    int parent_id;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_association_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The adapter is created with mode 1, the same mode the first ranking tab uses.
        adapter = new AssembleCommonRankAdapter(1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);
        for (int i = 0; i < 30; i++) {
            stringList.add(i + "");
        }
        // The community text is hidden on this screen.
        tv_ta_community.setVisibility(View.GONE);
        findViewById(R.id.ll_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        int parentId = getIntent().getIntExtra("parent_id",0);
        HttpUtil.memberLeaderboard(getIntent().getIntExtra("level_id",0), parentId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        MemberLeaderboardBean memberLeaderboardBean = new Gson().fromJson(body, MemberLeaderboardBean.class);
                        // Replaces the adapter's rows with the returned list in one step.
                        adapter.setNewData(memberLeaderboardBean.getData().getList());

                    }else {
                        // A non-200 status shows the server's "msg"; a body that fails to parse is
                        // dropped silently and the list stays empty.
                        toast(jsonObject.getString("msg"));
                    }
                }catch (Exception e){

                }
            }
        });

    }
}
