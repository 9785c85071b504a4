/*
 * Shows one list of the user's coupons of a single type, fetched in pages of ten through
 * HttpUtil.MemberCoupon and parsed with Gson into PersonalCenterCouponBean. initData builds the
 * adapter and makes the first request. It then wires pull-to-refresh, which goes back to page 1,
 * and load-more, which asks for the next page. The request callback uses the shared page field to
 * decide between replacing the list and appending to it. The type survives a restore through the
 * instance state, and tapping the button on an unused coupon opens SearchActivity with that
 * coupon's id.
 */
package dream.style.miaoy.user.com.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.PersonalCenterCouponBean;
import dream.style.miaoy.main.classification.search.SearchActivity;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

public class PersonalCenterCouponFragment extends BaseFragment {
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    private PersonalCenterCouponAdapter adapter;
    /**
     * This is 1-based and shared by both gesture listeners and the callback, which reads its value
     * when the reply arrives, not when the request was sent.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Every row loaded so far: page 1 replaces its contents and later pages append, e.g. page 2
     * adds rows 11 to 20.
     */
    List<PersonalCenterCouponBean.DataBean.ListBean> datas = new ArrayList<>();
    private LinearLayout mNoDataLayout;
    private String type;

    /**
     * The type arrives through this constructor and is kept across a restore.
     */
    public PersonalCenterCouponFragment(String type) {
        this.type = type;
    }

    /**
     * The no-argument constructor leaves type null until onCreate reads it back from a saved
     * state.
     */
    public PersonalCenterCouponFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment restored by the system keeps its coupon type.
        if (savedInstanceState != null) {
            // The key "type" must match the one written in onSaveInstanceState.
            type = savedInstanceState.getString("type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.layout_fragment_store_home_sort;
    }

    @Override
    protected void initView(View parentView) {
        super.initView(parentView);
        mNoDataLayout = parentView.findViewById(R.id.nodata_layout);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // type must already be set here, because the adapter keeps the value it gets and never
        // reads it again.
        adapter = new PersonalCenterCouponAdapter(type);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        getData();
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts over, and the callback will then replace the list instead of
                // appending to it.
                page = 1;
                getData();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request and stepped back if the load fails.
                page++;
                getData();
            }
        });
        adapter.setOnViewClickListener(new PersonalCenterCouponAdapter.OnViewClickListener() {
            @Override
            public void onUserCoupon(PersonalCenterCouponBean.DataBean.ListBean item) {
                // Taps on used or expired coupons are ignored; only an unused one leads anywhere.
                if (type.equals("unused")) {
                    int couponId = item.getCoupon_id();
                    Intent intent = new Intent(getActivity(), SearchActivity.class);
                    // The receiving activity gets the coupon id as an int under the key
                    // "couponId".
                    intent.putExtra("couponId", couponId);
                    startActivity(intent);
                }
            }

        });
    }

    private void getData() {
        HttpUtil.MemberCoupon(page, size, type, "", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A reply that arrives after the view is gone (the screen was closed or rebuilt)
                // has nothing left to fill.
                if (rv == null) return;
                PersonalCenterCouponBean couponBean = new Gson().fromJson(response.body(), PersonalCenterCouponBean.class);
                // On the first page, the list is replaced, the empty-state layout is shown instead
                // of the list when there are no rows, and load-more is switched on again.
                if (page == 1) {
                    datas.clear();
                    datas.addAll(couponBean.getData().getList());
                    adapter.setNewData(datas);
                    if (datas.size() == 0) {
                        mNoDataLayout.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    } else {
                        rv.setVisibility(View.VISIBLE);
                        mNoDataLayout.setVisibility(View.GONE);
                    }
                    srl.finishRefresh(true);
                    srl.setEnableLoadMore(true);
                } else if (page > 1) {
                    datas.addAll(couponBean.getData().getList());
                    adapter.notifyDataSetChanged();
                    srl.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed load-more is asked for again next time, and both spinners end.
                if (page > 1) {
                    page--;
                }
                // The page is corrected before this check, so it stays right even when the view is
                // already gone.
                if (srl == null) return;
                // The callback cannot tell whether a refresh or a load-more started the request,
                // so both indicators are stopped.
                srl.finishRefresh(false);
                srl.finishLoadMore(false);
            }
        });
    }
}
