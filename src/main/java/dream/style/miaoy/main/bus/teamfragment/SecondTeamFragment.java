/*
 * Same paged list screen as the first team fragment, but it loads through HttpUtil.SecondTeam and
 * uses its own layout, while reusing FirstTeamAdapter and FirstTeamBean. initData and
 * pull-to-refresh ask for page 1, and load-more asks for the next page. getData parses the reply
 * and setData either replaces the list or appends the new page. The static Page counter ties these
 * together: it rises before each load-more request and falls back after a network error.
 */
package dream.style.miaoy.main.bus.teamfragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.FirstTeamAdapter;
import dream.style.miaoy.bean.FirstTeamBean;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SecondTeamFragment extends BaseFragment {


    private static final int PAGE_SIZE = 10;
    /**
     * Static, so all instances of this class share one page counter. It is separate from the
     * counter in the first team fragment.
     */
    private static int Page = 1;
    /**
     * The adapter takes this list over on page 1, and appended pages land in it.
     */
    List<FirstTeamBean> datas = new ArrayList<>();
    FirstTeamAdapter adapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    @Override
    protected void initData(Bundle savedInstanceState) {
        Page = 1;
        getData();
    }


    private void getData() {
        // On status 200 the reply's data.list array is parsed with fastjson into FirstTeamBean
        // objects.
        HttpUtil.SecondTeam(Page, PAGE_SIZE, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        String data = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data);
                        String list = jsonObject1.getString("list");
                        List<FirstTeamBean> Datas = com.alibaba.fastjson.JSONObject.parseArray(list, FirstTeamBean.class);
                        setData(Datas);
                    } else {
                        if (adapter != null) {
                            adapter.loadMoreComplete();
                        }
                    }
                } catch (Exception e) {
                    // A reply that cannot be parsed counts as the end of the data. It also empties
                    // the list when it was a first-page request.
                    if (Page==1){
                        if (adapter != null && datas != null) {
                            datas.clear();
                            adapter.setNewData(datas);
                        }
                    }
                    if (adapter != null) {
                        adapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Reverses the increment made before this request, so retrying load-more fetches
                // the failed page again. For example, a failed page 2 sets Page back to 1.
                if (Page > 1) {
                    Page = Page - 1;
                }
                if (adapter != null) {
                    adapter.loadMoreFail();
                }
                if (refresh != null) {
                    refresh.setRefreshing(false);
                }
            }
        });
    }


    private void setData(List<FirstTeamBean> ListBean) {


        // A first page replaces everything shown. Any higher page is appended unless it is empty.
        if (Page == 1) {
            datas.clear();
            datas.addAll(ListBean);
            adapter.setNewData(datas);
        } else {
            // Zero items on a later page ends load-more and returns before the listener is set
            // again and the spinner is stopped.
            if (ListBean.size() == 0) {
                adapter.loadMoreEnd();
                return;
            } else {
                // Only the new page is passed; the adapter's backing list is datas.
                adapter.addData(ListBean);
            }
        }

        // Each load-more raises Page by one before calling getData. For example, after page 1
        // loads, the next scroll to the end requests page 2.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Page = Page + 1;
                getData();
            }
        }, recyclerView);

        if (adapter != null) {
            adapter.loadMoreComplete();
        }
        // Stops the pull-to-refresh spinner once new items are in place.
        refresh.setRefreshing(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new FirstTeamAdapter();
        // The adapter is created here, and setData relies on it being set before any reply comes
        // back.
        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Starts the counter at 1 for a freshly created view.
        Page = 1;
        refresh = view.findViewById(R.id.refresh);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads from page 1, so previously appended pages are replaced.
                Page = 1;
                getData();
            }
        });

    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_second_team_layout;
    }

}
