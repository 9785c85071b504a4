/*
 * Runs the checkout screen for one order, identified by the master_order_sn intent extra. On start
 * it lists two payment methods, WeChat at index 0 and Alipay at index 1, and requests the order
 * detail so it can show the amount to pay. selPosition, changed by taps in the list adapter,
 * decides the label on the pay button and which payment activity it opens. The payment result
 * comes back as a PayEvent through EventBus and leads to either the group result screen or the
 * order detail screen. Back navigation always goes through a confirmation dialog.
 */
package dream.style.miaoy.main.classification;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.OrderDetailBean;
import dream.style.miaoy.bean.PlayBanner;
import dream.style.miaoy.dialog.MyCommonDialog;
import dream.style.miaoy.event.PayEvent;
import dream.style.miaoy.main.assemble.assemble_result.GroupResultActivity;
import dream.style.miaoy.main.order.OrderDetailActivity;
import dream.style.miaoy.pay.AliPayActivity;
import dream.style.miaoy.pay.WinXinPayActivity;
import dream.style.miaoy.util.adapter.BaseViewHolder;
import dream.style.miaoy.util.adapter.ShowBaseAdapter;
import dream.style.miaoy.util.play.HttpUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PaymentActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_payment)
    TextView tv_payment;

    ArrayList<PlayBanner> paymentlist;
    String total_number, master_order_sn;
    /**
     * Index into paymentlist; it starts at 0 so WeChat is preselected and is changed only by list
     * taps.
     */
    private int selPosition = 0;
    OrderDetailBean orderBean;

    /**
     * Only passes the call to the superclass; the screen's setup is done in initData.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy(); //取消绑定
        // Pairs with the register call in initData so no PayEvent reaches this activity after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered before anything else so onEvent can receive PayEvent posts for as long as the
        // screen lives.
        EventBus.getDefault().register(this);
        tv_top_title.setText(getResources().getString(R.string.cash_register));
        LinearLayoutManager manager = new LinearLayoutManager(PaymentActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        paymentlist = new ArrayList<>();
        // List order is significant: onClick maps index 0 to WeChat and 1 to Alipay. The boolean
        // given to each entry is not read here, since the selected row comes from selPosition.
        paymentlist.add(method(getResources().getString(R.string.wechat_payment), R.drawable.weixin, true));
        paymentlist.add(method(getResources().getString(R.string.alipay_payment), R.drawable.zhifubao, false));
        // paymentlist is filled before the adapter is attached because getItemCount reads its
        // size.
        recyclerView.setAdapter(methodBaseAdapter);
        ll_top_back.setOnClickListener(this);
        tv_payment.setOnClickListener(this);
        // getStringExtra returns null when the extra is missing; the value is passed unchanged to
        // the detail request and to every screen started from here.
        master_order_sn = getIntent().getStringExtra("master_order_sn");
        getOrderDetail();
    }

    private void getOrderDetail() {
        // Until this succeeds, orderBean and total_number stay null, so the button text shows no
        // amount and tapping pay does nothing.
        HttpUtil.GetOrderDetail("", master_order_sn, new StringCallback() {
            @Override
            public void onSuccess(Response<String> stringResponse) {
                String body = stringResponse.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // For any other status, or any parse error swallowed below, the amount and
                    // button text are left unchanged.
                    if (jsonObject.getInt("status") == 200) {
                        orderBean = new Gson().fromJson(body, OrderDetailBean.class);
                        total_number = orderBean.getData().getPay_price();

                        tv_money.setText("¥" + total_number);
                        // Example: with WeChat selected and a pay price of 12.50, the button reads
                        // the WeChat label followed by ￥12.50.
                        tv_payment.setText(paymentlist.get(selPosition).getPayment() + "￥" + total_number);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The back key never closes the screen directly; leaving always goes through the dialog.
        leaveDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_back:
                leaveDialog();
                break;
            case R.id.tv_payment:
                // Taps are ignored until the order detail has loaded.
                if (orderBean == null) {
                    break;
                }
                long remaining_time = Long.valueOf(orderBean.getData().getRemaining_time());
                // A remaining time of zero or less stops here with a toast, and no payment screen
                // is opened.
                if (remaining_time <= 0) {
                    toast(getResources().getString(R.string.title2));
                    return;
                }
                // Both payment screens get only the order number, so they must load the order
                // details themselves.
                if (selPosition == 0) {
                    startActivity(new Intent(getApplicationContext(), WinXinPayActivity.class).putExtra("master_order_sn", master_order_sn));
                }
                if (selPosition == 1) {
                    startActivity(new Intent(getApplicationContext(), AliPayActivity.class).putExtra("master_order_sn", master_order_sn));
                }
                break;
            default:
                break;
        }

    }

    /**
     * The right button leaves to the order detail screen and closes this one; the left handler is
     * empty, so that choice keeps the user here.
     */
    private void leaveDialog() {
        MyCommonDialog dialog = new MyCommonDialog(getSupportFragmentManager());
        dialog.setTile(getResources().getString(R.string.confirm_to_leave_the_cashier));
        dialog.setLeftTitle(getResources().getString(R.string.continue_payment));
        dialog.setRightTitle(getResources().getString(R.string.confirm_leave));
        dialog.show();
        dialog.setOnViewClickListener(new MyCommonDialog.OnViewClickListener() {
            @Override
            public void onRightBrn() {
                startActivity(new Intent(getApplicationContext(), OrderDetailActivity.class).putExtra("master_order_sn", master_order_sn));
                finish();
            }

            @Override
            public void onLefBtn() {

            }
        });
    }

    /**
     * Reads paymentlist and selPosition straight from the activity, so the list is rebuilt from
     * whatever they hold when it is next bound.
     */
    private final ShowBaseAdapter methodBaseAdapter = new ShowBaseAdapter() {
        @Override
        public int getItemCount() {
            return paymentlist.size();
        }

        @Override
        public void onBindView(BaseViewHolder holder, int position) {
            ImageView iv_icon = (ImageView) holder.getView(R.id.iv_icon);
            TextView tv_method = (TextView) holder.getView(R.id.tv_method);
            ImageView radio = (ImageView) holder.getView(R.id.radio);


            PlayBanner playBanner = paymentlist.get(position);
            iv_icon.setImageDrawable(PaymentActivity.this.getResources().getDrawable(playBanner.getMipmap()));
            tv_method.setText(playBanner.getPayment());
            // Only the row whose index equals selPosition gets the selected icon; all others get
            // the empty one.
            if (selPosition == position) {
                radio.setImageDrawable(PaymentActivity.this.getResources().getDrawable(R.drawable.icon_select_fontprint));
            } else {
                radio.setImageDrawable(PaymentActivity.this.getResources().getDrawable(R.drawable.ic_is_kong));
            }
        }

        @Override
        public void onItemClick(View view, int position) {
            // Updates the button text with the new method, then notifyDataSetChanged rebinds every
            // row so the old row's icon is cleared.
            selPosition = position;
            tv_payment.setText(paymentlist.get(selPosition).getPayment() + "￥" + total_number);
            notifyDataSetChanged();
            super.onItemClick(view, position);
        }

        @Override
        public boolean clickable() {
            return true;
        }

        @Override
        public int getLayoutID(int position) {
            return R.layout.payment_type;
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.onlinepayment;
    }


    /**
     * Builds one list row from a label, an icon resource and a flag.
     */
    private PlayBanner method(String payment, int mipmap, boolean value) {
        PlayBanner playBanner = new PlayBanner();
        playBanner.setPayment(payment);
        playBanner.setMipmap(mipmap);
        playBanner.setValue(value);
        return playBanner;
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so starting activities and showing
     * toasts here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        // Pay code 0 takes the success branch; any other code only shows a toast and the user
        // stays on the checkout screen.
        if (event.getPayCode() == 0) {
            // Group orders go to the group result screen with goods_id, passing 3 when isOpenGroup
            // is true and 2 otherwise; all other orders go to the order detail screen.
            if (getIntent().getIntExtra("is_group", 0) == 1) {
                GroupResultActivity.newInstance(PaymentActivity.this,
                        getIntent().getIntExtra("goods_id", 0), getIntent().getBooleanExtra("isOpenGroup", false) ? 3 : 2, master_order_sn);
                finish();
            } else {
                startActivity(new Intent(getApplicationContext(), OrderDetailActivity.class).putExtra("master_order_sn", master_order_sn));
                finish();
            }
        } else {
            toast(getResources().getString(R.string.title3));
        }
    }
}
