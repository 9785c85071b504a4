/*
 * Lists the coupons of the merchant whose id comes in the "merchant_id" extra, ten per request
 * through HttpUtil.merchantCoupons, shown by OtherCouponAdapter inside a SmartRefreshLayout. The
 * first load runs with page at its start value of 1. Refresh and a successful claim reset page to
 * 1 before calling getData, and load-more increments it first. The callback in getData reads the
 * page field to choose between replacing and appending, so page and myProductCouponBeans are the
 * state these paths share. Tapping "use" on a coupon opens SearchActivity and leaves the list as
 * it is.
 */
package dream.style.miaoy.main.store.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.OtherCouponAdapter;
import dream.style.miaoy.bean.MerchantCouponsBean;
import dream.style.miaoy.bean.MyProductCouponBean;
import dream.style.miaoy.main.classification.search.SearchActivity;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Paged list of one merchant's coupons. Refresh reloads page 1; load-more fetches the next page
 * and appends it. Claiming a coupon reloads page 1.
 */
public class StoreCouponActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView coupon_recyclerview;
    /**
     * The title and back views are looked up with findViewById in initData, unlike the two fields
     * bound through StoreCouponActivity_ViewBinding.
     */
    TextView tv_top_title;
    OtherCouponAdapter otherCouponAdapter;
    LinearLayout ll_top_back;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * This list is shared by both load paths. Page 1 clears it and hands it to the adapter. Later
     * pages pass only their new rows to the adapter.
     */
    List<MyProductCouponBean> myProductCouponBeans = new ArrayList<>();
    /**
     * Read from the intent in initData, and 0 when the extra is absent. It is sent unchanged with
     * every list request.
     */
    int merchant_id;
    /**
     * Page number that getData requests next, counted from 1. size is the fixed row count per
     * request, so page 3 asks for rows 21 to 30.
     */
    int page = 1;
    int size = 10;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_coupon;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // This must be set before the getData call at the end of this method, which sends
        // merchant_id with the request.
        merchant_id = getIntent().getIntExtra("merchant_id", 0);
        ll_top_back = (LinearLayout) findViewById(R.id.ll_top_back);
        tv_top_title = (TextView) findViewById(R.id.tv_top_title);
        tv_top_title.setText(getResources().getString(R.string.coupon));
        ll_top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter starts empty, and its first rows come from the page-1 branch of getData.
        otherCouponAdapter = new OtherCouponAdapter();
        coupon_recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        coupon_recyclerview.setAdapter(otherCouponAdapter);
        otherCouponAdapter.setOnViewClickListener(new OtherCouponAdapter.OnViewClickListener() {
            @Override
            public void onGetCoupon(MyProductCouponBean myProductCouponBean, int index) {
                // A claim sends only the coupon id. The row index passed by the adapter is not
                // used here.
                receiveCoupon(myProductCouponBean.getId());
            }

            @Override
            public void onUseCoupon(MyProductCouponBean myProductCouponBean) {
                // Opens SearchActivity with the coupon's id as "coupon_id" and the extra "flag"
                // set to 1.
                startActivity(
                        new Intent(getApplicationContext(), SearchActivity.class).putExtra("coupon_id", myProductCouponBean.getId()).putExtra("flag", 1)
                );
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The increment happens before the request because getData reads page when it
                // builds the call. After page 1, a load-more asks for page 2, which is rows 11 to
                // 20.
                page++;
                getData();
            }
        });
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the callback take the branch that clears the list and
                // replaces the adapter data.
                page = 1;
                getData();
            }
        });
        // This runs after both listeners are set, and page is still 1 here, so the first response
        // replaces the list.
        getData();

    }


    /**
     * Asks the server to give this coupon to the user. The reply's "status" field decides between
     * a success toast followed by a reload, and a toast of the server's "msg".
     */
    private void receiveCoupon(int couponId) {
        HttpUtil.receiveCoupon(couponId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();

                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("status") == 200) {
                        toast(getResources().getString(R.string.get_coupon_successfully));
                        // Reloads from page 1, which takes the clear-and-replace branch.
                        page = 1;
                        getData();
                    } else {
                        toast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {

                }


            }
        });
    }


    /**
     * Requests one page at the current page and size. The callback checks page when the response
     * arrives rather than when the request was sent.
     */
    private void getData() {
        HttpUtil.merchantCoupons(merchant_id, page, size, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("status") == 200) {
                        // On page 1 the shared list is emptied and refilled, so a refresh or a
                        // post-claim reload replaces the previous rows instead of adding to them.
                        if (page == 1) {
                            myProductCouponBeans.clear();
                            MerchantCouponsBean bean = new Gson().fromJson(json, MerchantCouponsBean.class);

                            for (int i = 0; i < bean.getData().size(); i++) {
                                MyProductCouponBean couponBean = new MyProductCouponBean();
                                couponBean.setName(bean.getData().get(i).getName());
                                couponBean.setMax_price(bean.getData().get(i).getMax_price());
                                couponBean.setDesc_price(bean.getData().get(i).getDesc_price());
                                couponBean.setStart_time(bean.getData().get(i).getStart_time());
                                couponBean.setEnd_time(bean.getData().get(i).getEnd_time());
                                couponBean.setId(bean.getData().get(i).getId());
                                // An is_get of 1 marks the coupon as already held, and any other
                                // value marks it as not held.
                                if (bean.getData().get(i).getIs_get() == 1) {
                                    couponBean.setIs_have(true);
                                } else {
                                    couponBean.setIs_have(false);
                                }
                                if (bean.getData().size() > 0) {
                                    myProductCouponBeans.add(couponBean);
                                }
                            }
                            // Once page 1 is shown, the refresh spinner stops and load-more is
                            // switched on.
                            otherCouponAdapter.setNewData(myProductCouponBeans);
                            srl.finishRefresh(true);
                            srl.setEnableLoadMore(true);

                        } else if (page > 1) {
                            // Later pages have the same JSON shape and are converted field by
                            // field in the same way as page 1.
                            MerchantCouponsBean bean = new Gson().fromJson(json, MerchantCouponsBean.class);
                            List<MyProductCouponBean> newBeans = new ArrayList<>();
                            for (int i = 0; i < bean.getData().size(); i++) {
                                MyProductCouponBean couponBean = new MyProductCouponBean();
                                couponBean.setName(bean.getData().get(i).getName());
                                couponBean.setMax_price(bean.getData().get(i).getMax_price());
                                couponBean.setDesc_price(bean.getData().get(i).getDesc_price());
                                couponBean.setStart_time(bean.getData().get(i).getStart_time());
                                couponBean.setEnd_time(bean.getData().get(i).getEnd_time());
                                couponBean.setId(bean.getData().get(i).getId());
                                if (bean.getData().get(i).getIs_get() == 1) {
                                    couponBean.setIs_have(true);
                                } else {
                                    couponBean.setIs_have(false);
                                }
                                // Only this page's rows are collected and handed to addData. For
                                // example, with 10 rows on page 1 and 10 on page 2, addData
                                // receives the 10 new rows.
                                newBeans.add(couponBean);
                            }
                            // A page with no rows leaves the adapter unchanged, but finishLoadMore
                            // below still ends the load-more animation.
                            if (bean.getData().size() > 0) {
                                otherCouponAdapter.addData(newBeans);

                            }
                            srl.finishLoadMore();
                        }
                    } else {
                        // When the status is not 200, the server's "msg" text is shown and the
                        // list is left as it was.
                        toast(jsonObject.getString("msg"));
                    }

                } catch (Exception e) {

                }

            }
        });
    }

}
