/*
 * Shows one list of coupons inside the order-coupon dialog and, on the usable page, posts the
 * user's choice through EventBus. The list and a flag (1 usable, 2 unusable) arrive through the
 * constructor. initData builds an OrderCouponAdapter from them, shows the submit button only for
 * flag 1, and switches to the no-data layout when the list is empty. Submitting joins the chosen
 * ids into a SelectCouponEvent, which OrderCouponDialog receives.
 */
package dream.style.miaoy.main.order_coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.MyProductCouponBean;
import dream.style.miaoy.event.CouponHintEvent;
import dream.style.miaoy.event.SelectCouponEvent;
import dream.style.miaoy.main.order_coupon.adapter.OrderCouponAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderCouponUseFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.nodata_layout)
    RelativeLayout nodata_layout;

    OrderCouponAdapter adapter;
    List<MyProductCouponBean> lists;
    int flag = 0; //1可用  2不可用

    public OrderCouponUseFragment(List<MyProductCouponBean> lists, int flag) {
        this.lists = lists;
        this.flag = flag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy. EventBus accepts a subscriber only if it
        // has a @Subscribe method, which the CouponHintEvent handler below provides.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CouponHintEvent event) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        adapter = new OrderCouponAdapter(lists, flag);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        if (flag == 1) {
            tv_submit.setVisibility(View.VISIBLE);
        } else {
            tv_submit.setVisibility(View.GONE);
        }

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first pass only decides whether any item is chosen; the second pass builds
                // the id string.
                boolean falg = false;
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).isIs_choose()) {
                        falg = true;
                    }
                }

                if (falg) {
                    StringBuffer result = new StringBuffer();
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).isIs_choose()) {
                            //这里是有选中的
                            result.append(adapter.getData().get(i).getId() + ",");
                        }
                    }
                    // Drops the trailing comma, e.g. chosen ids 4 and 9 build "4,9," and become
                    // "4,9". This runs only after at least one id was appended, so the length here
                    // is never zero.
                    String r = result.toString().substring(0, result.toString().length() - 1);
                    EventBus.getDefault().post(new SelectCouponEvent(r));
                } else {
                    // With nothing chosen, an empty result is still posted, and the dialog
                    // forwards it and closes.
                    EventBus.getDefault().post(new SelectCouponEvent(""));
                }
            }
        });

        // An empty list hides the RecyclerView and shows the no-data layout instead.
        if (lists.size() > 0) {
            nodata_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            nodata_layout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order_coupon_use;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
