/*
 * Shows one member leaderboard, chosen by level_id, in a list. initData builds the row adapter
 * with flag, attaches it and starts the request. It also sets the header check label's visibility
 * and wires two taps: a row tap opens MemberDetailActivity with no extras, and a check tap opens
 * AssociationListActivity. The response callback stores the parsed bean, hands its list to the
 * adapter and picks between the list and the empty layout. flag and level_id survive recreation
 * through the saved-state bundle.
 */
package dream.style.miaoy.main.assemble.assemblerank.fragment;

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

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.MemberLeaderboardBean;
import dream.style.miaoy.main.assemble.assemblerank.AssociationListActivity;
import dream.style.miaoy.main.assemble.assemblerank.MemberDetailActivity;
import dream.style.miaoy.main.assemble.assemblerank.adapter.AssembleCommonRankAdapter;
import dream.style.miaoy.util.play.HttpUtil;

import org.json.JSONObject;

public class AssembleCommonRankFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.tv_ta_community)
    TextView tv_ta_community;

    @BindView(R.id.nodata_layout)
    LinearLayout nodata_layout;

    /**
     * flag 2 shows the check label in the header and in every row, and flag 1 hides both. level_id
     * picks the board to request and is passed on when a check tap opens the association list.
     */
    int flag;
    int level_id;

    AssembleCommonRankAdapter adapter;
    /**
     * Set only by a status-200 response. The check handler reads the tapped member's id from this
     * object's list.
     */
    MemberLeaderboardBean memberLeaderboardBean;

    /**
     * The values live in fields and are kept in the saved state, so a fragment recreated by the
     * system through the no-argument constructor gets them back.
     */
    public AssembleCommonRankFragment(int flag, int level_id) {
        this.flag = flag;
        this.level_id = level_id;
    }

    public AssembleCommonRankFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment restored by the system keeps its board.
        if (savedInstanceState != null) {
            flag = savedInstanceState.getInt("flag");
            level_id = savedInstanceState.getInt("level_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones onCreate reads, or a recreated fragment falls back to 0
        // for both values.
        outState.putInt("flag", flag);
        outState.putInt("level_id", level_id);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The adapter copies flag now, so changing the field later does not reach rows already
        // built.
        adapter = new AssembleCommonRankAdapter(flag);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.setAdapter(adapter);

        // The request is asynchronous. Rows appear only when its callback runs, and the setup
        // below does not wait for it.
        getData();

        if (flag == 1) {
            tv_ta_community.setVisibility(View.GONE);

        } else if (flag == 2) {
            tv_ta_community.setVisibility(View.VISIBLE);
        }

        adapter.setOnViewClickListener(new AssembleCommonRankAdapter.OnViewClickListener() {
            @Override
            public void check(int position) {
                // The adapter was given this same list through setNewData, so the indexes match.
                // Tapping the third row passes position 2, and that member's id goes out as
                // parent_id.
                startActivity(new Intent(getContext(), AssociationListActivity.class)
                        .putExtra("level_id", level_id)
                        .putExtra("parent_id", memberLeaderboardBean.getData().getList().get(position).getId()));
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getContext(), MemberDetailActivity.class));
            }
        });

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_assemble_common_rank;
    }

    private void getData() {
        // Asks for the board of level_id. The 0 is passed through as is.
        HttpUtil.memberLeaderboard(level_id, 0, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    // Any status other than 200 shows the server's msg as a toast and keeps the
                    // current rows. An exception while parsing is caught and changes nothing on
                    // screen.
                    if (status == 200) {
                        memberLeaderboardBean = new Gson().fromJson(body, MemberLeaderboardBean.class);
                        adapter.setNewData(memberLeaderboardBean.getData().getList());
                        // An empty list (size 0) hides the recycler and shows nodata_layout. One
                        // or more entries do the reverse.
                        if (memberLeaderboardBean.getData().getList().size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            nodata_layout.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            nodata_layout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                }
            }
        });
    }
}
