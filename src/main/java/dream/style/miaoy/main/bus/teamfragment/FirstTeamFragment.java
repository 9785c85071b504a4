/*
 * Loads a paged list of FirstTeamBean records through HttpUtil.FirstTeam, ten per page, and shows
 * them in a RecyclerView with pull-to-refresh and load-more. onViewCreated builds the adapter and
 * the refresh listener, initData asks for page 1, and getData parses each reply and hands the list
 * to setData. setData either replaces or extends the list, then sets up load-more again. The
 * static Page counter is the shared state: refresh and initData reset it to 1, each load-more
 * request raises it, and a network error lowers it again so the same page is asked for next time.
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

public class FirstTeamFragment extends BaseFragment {

    private static final int PAGE_SIZE = 10;
    /**
     * Static, so every instance of this fragment class shares one page counter. getData always
     * asks for whatever page this holds when it is called.
     */
    private static int Page = 1;
    /**
     * List handed to the adapter by setData on page 1. Later pages are appended to it in place.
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
        // The reply is expected to be a JSON object with an integer status. When status is 200,
        // its data object holds a list field, a JSON array that fastjson parses into beans.
        HttpUtil.FirstTeam(Page, PAGE_SIZE, new StringCallback() {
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
                    // Any parse failure, such as a reply without data or list, is treated as no
                    // more items. On the first page the list is emptied, and on any page load-more
                    // is marked as ended.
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
                // Undoes the increment made in onLoadMoreRequested. After a failed page 3 the
                // counter drops back to 2, so the next load-more asks for page 3 again rather than
                // 4. Page 1 is never lowered.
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

        // Page 1 replaces the whole list, so a refresh drops later pages. For example, after pages
        // 1 and 2 are loaded, the 20 shown items become the 10 from the new page 1.
        if (Page == 1) {
            datas.clear();
            datas.addAll(ListBean);
            adapter.setNewData(datas);
        } else {
            // An empty later page marks the end of the data. Returning here also skips
            // re-registering load-more, loadMoreComplete and the refresh reset below.
            if (ListBean.size() == 0) {
                adapter.loadMoreEnd();
                return;
            } else {
                datas.addAll(ListBean);
                // datas is the adapter's own list, so the new page is already in it.
                adapter.notifyDataSetChanged();
            }
        }

        // Registered again after every successful load. Each request raises Page before it
        // fetches, so getData and setData see the new page number.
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
        // Stops the pull-to-refresh spinner after either a first-page reload or an appended page.
        refresh.setRefreshing(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setData uses the adapter without a null check, so it has to exist before a reply
        // arrives.
        adapter = new FirstTeamAdapter();
        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Reset here as well as in initData, so a newly created view starts from the first page.
        Page = 1;
        refresh = view.findViewById(R.id.refresh);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1, which setData treats as a full replacement.
                Page = 1;
                getData();
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_first_team_layout;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
