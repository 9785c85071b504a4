/*
 * Shows a paged, pull-to-refresh list of return orders of the kind held in type, and opens a
 * detail screen for the order tapped. getData asks returnList for page Page with PAGE_SIZE rows of
 * that kind. A 200 response is parsed with Gson and passed to setData, which replaces or appends
 * rows, mirrors them in datas and toggles the empty layout. Refresh and any return from the detail
 * screen reset Page to 1, and load-more raises it, before each calls getData.
 */
package dream.style.miaoy.main.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.ReturnListAdapter;
import dream.style.miaoy.bean.ReturnListBean;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AfterSaleCompletedFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.nodata_layout)
    LinearLayout nodata_layout;
    private ReturnListAdapter mAdapter;
    private List<ReturnListBean.DataBean.ListBean> datas = new ArrayList<>();
    private final int PAGE_SIZE = 10;
    private int Page = 1;
    /**
     * Passed to the server query, the adapter and the detail screen, so all three work on the same
     * kind of list.
     */
    String type = "finish";

    public static AfterSaleCompletedFragment newInstance() {
        AfterSaleCompletedFragment framgent = new AfterSaleCompletedFragment();
        return framgent;
    }

    @Override
    protected int setLayoutId() {
        // Shares the apply fragment's layout, which holds the three bound views.
        return R.layout.fragment_aftersale_apply;
    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        mAdapter = new ReturnListAdapter(type);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ReturnOrderDetailActivity.class);
                // Looks the row up in datas by adapter position, which holds because setData
                // clears datas on page 1 and appends each later page in the same order as the
                // adapter. The id goes as a string.
                intent.putExtra("orderId", datas.get(position).getId()+"");
                intent.putExtra("type", type);
                startActivityForResult(intent, 1000);
            }
        });
        getData();

    }

    private void getData() {
        HttpUtil.returnList(Page, PAGE_SIZE, type, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();

                try {
                    JSONObject js = new JSONObject(result);
                    // A status other than 200 only ends the refresh and load-more spinners and
                    // leaves the list unchanged.
                    if (js.getInt("status") == 200) {
                        Gson gson = new Gson();
                        ReturnListBean data = gson.fromJson(result, ReturnListBean.class);
                        setData(data.getData().getList());
                    } else {
                        refresh.setRefreshing(false);
                        if (mAdapter != null) {
                            mAdapter.loadMoreComplete();
                        }

                    }
                } catch (Exception e) {
                    // A parse failure on the first page empties the list; on later pages the
                    // loaded rows stay. Either way load-more is marked as ended.
                    if (Page == 1) {
                        if (mAdapter != null) {
                            if (mAdapter != null) {
                                datas.clear();
                                mAdapter.setNewData(datas);
                            }

                        }
                    }
                    if (mAdapter != null) {
                        mAdapter.loadMoreEnd();
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                refresh.setRefreshing(false);
                // Undoes the load-more increment, so the next load-more asks for the same page; a
                // failed page 3 leaves Page at 2.
                if (Page > 1) {
                    Page--;
                }
                if (mAdapter != null) {
                    mAdapter.loadMoreFail();
                }
            }
        });
    }


    /**
     * Page 1 replaces the adapter rows, and later non-empty pages are appended. An empty later
     * page ends load-more and returns with datas unchanged. For example, 10 rows on page 1, 4 on
     * page 2 and 0 on page 3 leave datas at 14 and load-more ended.
     */
    private void setData(List<ReturnListBean.DataBean.ListBean> data) {
        if (Page == 1) {
            datas.clear();
            mAdapter.setNewData(data);
        } else {
            if (data.size() == 0) {
                mAdapter.loadMoreEnd();
                return;
            } else {
                mAdapter.addData(data);
            }
        }
        // 上拉加载
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Page++;
                getData();

            }
        }, recyclerView);

        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
        }
        // Brings datas level with the adapter, so the positions used by item taps match.
        datas.addAll(data);
        refresh.setRefreshing(false);
        // An empty first page hides the list and shows nodata_layout.
        if (datas.size() > 0) {
            nodata_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            nodata_layout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting Page to 1 first makes this request a full replacement in setData.
                Page = 1;
                getData();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any return from the detail screen reloads from page 1, whatever the request or result
        // code.
        Page = 1;
        getData();
    }

}
