/*
 * Shows the result screen after a payment for the order whose number arrives in the
 * "master_order_sn" extra. It lists the member's unused coupons and a paged two-column grid of
 * recommended products. initData binds views and adapters, then starts getData, which fires two
 * independent requests; the recommendation response flows through setData, which replaces or
 * appends rows and re-arms load-more. The static Page counter is shared by the swipe refresh, the
 * load-more callback and setData, so it must be reset before each fresh load. The back key, the
 * top back bar and the home button each post ChangeMainTabToOneEvent.
 */
package dream.style.miaoy.main.classification;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.ad.RvAdapter;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.OrderPayCouponAdapter;
import dream.style.miaoy.adapter.RecommendedForYouAdapter;
import dream.style.miaoy.bean.PersonalCenterCouponBean;
import dream.style.miaoy.bean.RecommendProductListBean;
import dream.style.miaoy.event.ChangeMainTabToOneEvent;
import dream.style.miaoy.main.classification.search.SearchActivity;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.main.order.OrderDetailActivity;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PaymentResultsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_back_home)
    TextView tv_back_home;
    @BindView(R.id.tv_view_order)
    TextView tv_view_order;
    @BindView(R.id.recommend_recyclerView)
    RecyclerView recommend_recyclerView;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Starts as an empty string but is overwritten in initData by the intent extra, which is null
     * if the caller did not supply it.
     */
    private  String orderId="";
    private List<PersonalCenterCouponBean.DataBean.ListBean> couponList = new ArrayList<>();
    OrderPayCouponAdapter couponAdapter;
    List<RecommendProductListBean.DataBean.ListBean> datas;
    RecommendedForYouAdapter adapter;
    /**
     * Static, so its value outlives this activity and is shared with any other instance; initData
     * resets it to 1 for that reason.
     */
    private static int Page = 1;
    private static final int PAGE_SIZE = 10;
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Read first because both getData's coupon request and the view-order click pass it on.
        orderId = getIntent().getStringExtra("master_order_sn");
        Page = 1;
        // Views must be bound before the listener and adapter setup below touches them, otherwise
        // those fields are still null.
        ButterKnife.bind(this);
        ll_top_back.setOnClickListener(this);
        tv_back_home.setOnClickListener(this);
        tv_view_order.setOnClickListener(this);

        tv_top_title.setText(getResources().getString(R.string.payment_results));
        couponAdapter = new OrderPayCouponAdapter("unused");
        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        rvCoupon.setAdapter(couponAdapter);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recommend_recyclerView.setLayoutManager(manager);
        adapter = new RecommendedForYouAdapter();
        recommend_recyclerView.addItemDecoration(RvAdapter.gridDivider(0, 5, 5, 0));
        recommend_recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // datas is assigned only in setData, so it mirrors adapter.getData() once a
                // recommendation page has loaded, and position indexes into that same list.
                GoodsHelper.launch(PaymentResultsActivity.this, datas.get(position).getId());
            }
        });
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts recommendation paging from the first page, so setData
                // replaces the grid rather than appending to it.
                Page = 1;
                getData();
            }
        });
        getData();
    }
    @Override
    protected void initListener() {
        super.initListener();
        couponAdapter.setOnViewClickListener(new OrderPayCouponAdapter.OnViewClickListener() {
            @Override
            public void onUserCoupon(PersonalCenterCouponBean.DataBean.ListBean data) {
                int coupon_id = data.getCoupon_id();
                Intent intent = new Intent(PaymentResultsActivity.this, SearchActivity.class);
                intent.putExtra("couponId", coupon_id);
                startActivity(intent);
            }
        });
    }
    private void getData() {
        // The coupon request asks for "unused" coupons for this order; its callback handles only
        // success, so a failed request leaves the list unchanged.
        HttpUtil.MemberCoupon(page, size, "unused",orderId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                PersonalCenterCouponBean personalCenterCouponBean = new Gson().fromJson(response.body(), PersonalCenterCouponBean.class);
                // A first-page response replaces the list and hides the coupon section when it is
                // empty, while later pages only append. llCoupon is null-checked because the
                // response may arrive after the bindings were cleared.
                if (page == 1) {
                    couponList.clear();
                    couponList.addAll(personalCenterCouponBean.getData().getList());
                    couponAdapter.setNewData(couponList);
                    if (llCoupon!=null){
                        if (couponList.size()==0){
                            llCoupon.setVisibility(View.GONE);
                        }else {
                            llCoupon.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (page > 1) {
                    couponList.addAll(personalCenterCouponBean.getData().getList());
                    couponAdapter.addData(personalCenterCouponBean.getData().getList());
                }
            }
        });
        // Any exception while parsing, including a missing "status" field, is caught and ignored,
        // leaving the grid as it was, and a status other than 200 is skipped too. onFinish stops
        // the refresh spinner in every outcome.
        HttpUtil.recommendProductList(Page, PAGE_SIZE, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        RecommendProductListBean bean = new Gson().fromJson(s, RecommendProductListBean.class);
                        setData(bean);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinish() {
                if (refresh != null) {
                    refresh.setRefreshing(false);
                }
            }
        });
    }
    private void setData(RecommendProductListBean bean) {
        // Example: on Page 1 with 10 products the grid is replaced and the section title shown;
        // with 0 products the title is hidden. On Page 3 an empty list marks load-more as finished
        // and returns before the listener is re-armed.
        if (Page == 1) {
            if (bean.getData().getList().size()>0){
                tv_title.setVisibility(View.VISIBLE);
            }else {
                tv_title.setVisibility(View.GONE);
            }
            adapter.setNewData(bean.getData().getList());
        } else {
            if (bean.getData().getList().size() == 0) {
                adapter.loadMoreEnd();
                return;
            } else {
                adapter.addData(bean.getData().getList());
            }
        }
        datas = adapter.getData();
        // Registered again after every page that adds data; each trigger increments Page and
        // re-runs getData, which also repeats the coupon request.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Page++;
                getData();
            }
        }, recommend_recyclerView);
        // loadMoreComplete lets the adapter raise the next load-more request once the user scrolls
        // to the end again.
        if (adapter != null) {
            adapter.loadMoreComplete();
        }
        refresh.setRefreshing(false);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.payment_results;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                EventBus.getDefault().post(new ChangeMainTabToOneEvent());
                break;
            case R.id.tv_back_home:
                EventBus.getDefault().post(new ChangeMainTabToOneEvent());
                break;
            case R.id.tv_view_order:
                Intent intent = new Intent(getApplication(), OrderDetailActivity.class).putExtra("master_order_sn",orderId);
                startActivityForResult(intent, 1000);
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key by returning true, so the default back handling does not run for
        // it; the key only posts ChangeMainTabToOneEvent.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            EventBus.getDefault().post(new ChangeMainTabToOneEvent());
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new ChangeMainTabToOneEvent());
    }
}
