/*
 * Shows the detail screen for one order. On start it fetches the order by id or master order
 * number, parses the reply with Gson into orderBean, and then setView and switchStatus choose
 * which labels, buttons and sections are shown based on status, group-buy data, pay type and order
 * type. onClick sends each button to its flow: payment, cancellation through OrderPaymentDialog
 * (which reports back via RefreshDataallBack), receipt confirmation with an RSA-encrypted pay
 * password, sharing, logistics and other screens. For unpaid orders a one-second RxJava timer
 * counts down the payment deadline and fetches the order again at zero. orderBean is shared by
 * nearly every handler, and the click listeners are only attached after a fetch succeeds.
 */
package dream.style.miaoy.main.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.OrderDetailGroupPersonAdapter;
import dream.style.miaoy.adapter.OrderDetailMemchantAdapter;
import dream.style.miaoy.bean.OrderDetailBean;
import dream.style.miaoy.bean.OrderPayBean;
import dream.style.miaoy.bean.ShareProductBean;
import dream.style.miaoy.dialog.BankCardUnbindPwdDialog;
import dream.style.miaoy.dialog.OrderPaymentDialog;
import dream.style.miaoy.dialog.OrderPaymentDialogInterface;
import dream.style.miaoy.dialog.PayPasswordErroDialog;
import dream.style.miaoy.dialog.ShareGroupDialog;
import dream.style.miaoy.event.ChangeMainTabToOneEvent;
import dream.style.miaoy.login.LoginHelper;
import dream.style.miaoy.main.assemble.assemble_result.AssembleResultActivity;
import dream.style.miaoy.main.bus.ForgotPasswordActivity;
import dream.style.miaoy.main.bus.SetPayPswActivity;
import dream.style.miaoy.main.classification.EvaluationActivity;
import dream.style.miaoy.main.classification.PaymentActivity;
import dream.style.miaoy.main.classification.PaymentResultsActivity;
import dream.style.miaoy.main.goods.detail.GoodsHelper;
import dream.style.miaoy.main.order.logistics.CheckLogisticsActvity;
import dream.style.miaoy.user.pro.MemberCompaniesActivity;
import dream.style.miaoy.user.pro.PayResultGiftActivity;
import dream.style.miaoy.user.pro.PaymentProResultsActivity;
import dream.style.miaoy.util.StringUtils;
import dream.style.miaoy.util.ToastUtil;
import dream.style.miaoy.util.play.EncryptUtils;
import dream.style.miaoy.util.play.HttpUtil;
import dream.style.club.miaoy.view.StatusBarUtil;
import dream.style.miaoy.util.play.TimeUtils;
import dream.style.miaoy.util.play.ViewUtil;
import dream.style.miaoy.wxapi.WxTool;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情（普通商品 订单 0元 订单）
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener, OrderPaymentDialogInterface {

    @BindView(R.id.back_layout)
    LinearLayout back_layout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * A new adapter is created on each setView call, so a refetch replaces the product list
     * instead of adding to it.
     */
    OrderDetailMemchantAdapter orderDetailMemchantAdapter;
    @BindView(R.id.tv_tv1)
    TextView tv_tv1;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.title3)
    TextView title3;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_invite_friends)
    TextView tv_invite_friends;
    @BindView(R.id.tv_logistics)
    TextView tv_logistics;
    @BindView(R.id.tv_refund)
    TextView tv_refund;
    @BindView(R.id.tv_check_group_all)
    TextView tv_check_group_all;
    @BindView(R.id.tv_buy_again)
    TextView tv_buy_again;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_cancel_progress)
    TextView tv_cancel_progress;
    @BindView(R.id.tv_payment)
    TextView tv_payment;
    @BindView(R.id.tv_receiving)
    TextView tv_receiving;
    @BindView(R.id.tv_commodity_evaluation)
    TextView tv_commodity_evaluation;
    @BindView(R.id.tv_order_code)
    TextView tv_order_code;
    @BindView(R.id.tv_add_time)
    TextView tv_add_time;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.check_comment)
    TextView check_comment;
    @BindView(R.id.tv_reminder_shipment)
    TextView tv_reminder_shipment;
    @BindView(R.id.iv_top_back)
    ImageView iv_top_back;
    @BindView(R.id.address_layout)
    LinearLayout address_layout;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.tv_time2)
    TextView tv_time2;
    @BindView(R.id.tv_time3)
    TextView tv_time3;
    @BindView(R.id.tvtime1)
    TextView tvtime1;
    @BindView(R.id.tvtime3)
    TextView tvtime3;
    @BindView(R.id.tvtime2)
    TextView tvtime2;
    @BindView(R.id.tv_countdown)
    TextView tv_countdown;
    @BindView(R.id.tv_back_home)
    TextView tv_back_home;
    @BindView(R.id.group_layout)
    LinearLayout group_layout;
    @BindView(R.id.tv_pay_price)
    TextView tv_pay_price;
    @BindView(R.id.order_code_layout)
    LinearLayout order_code_layout;
    @BindView(R.id.money_layout)
    LinearLayout money_layout;
    @BindView(R.id.tv_again_join_group)
    TextView tv_again_join_group;
    @BindView(R.id.tv_shipping_price)
    TextView tv_shipping_price;
    @BindView(R.id.tv_order_product_price)
    TextView tv_order_product_price;
    @BindView(R.id.tv_deduction_price)
    TextView tv_deduction_price;
    @BindView(R.id.ll_refund_info)
    LinearLayout llRefundInfo;
    @BindView(R.id.tv_refund_count)
    TextView tvRefundCount;
    @BindView(R.id.tv_refund_ping)
    TextView tvRefundPing;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    /**
     * Subscription of the payment countdown. starTimer replaces it, and it is disposed when the
     * count reaches zero and in onDestroy.
     */
    private Disposable mDisposable;
    /**
     * Last order parsed from a status-200 reply. It is null until the first fetch succeeds and is
     * replaced on every refetch, so the handlers always read the newest server state.
     */
    OrderDetailBean orderBean;
    /**
     * Share image downloaded on a background thread in the invite-friends flow. The share callback
     * does nothing while it is still null.
     */
    private Bitmap mShareBitmap;
    BaseDialog shareToFriendsDialog;
    /**
     * Seconds until the group closes, taken from remaining_to_end only when people are still
     * missing and the value is positive. Otherwise it keeps its earlier value.
     */
    long time;
    /**
     * Null when the order has no group head info, and "1" otherwise. It is passed to
     * PaymentActivity and decides in pay() whether the group result screen opens.
     */
    String is_group;
    /**
     * Seconds left to pay, loaded from remaining_time in waitPay and decremented once per timer
     * tick.
     */
    long time1;
    /**
     * Set only in the payment branch of onClick and read later by pay() for the result screen
     * extras. getOrderDetail declares a local variable with the same name, which hides this field.
     */
    String orderId;
    /**
     * A new password dialog is created each time receipt confirmation or coin payment starts, and
     * the field always holds the latest one. The nested callbacks use it to dismiss the dialog or
     * clear its input.
     */
    BankCardUnbindPwdDialog unbindPwdDialog;
    /**
     * Created on the first cancel tap and reused after that. The activity registers itself as its
     * callback.
     */
    OrderPaymentDialog orderPaymentDialog;
    /**
     * Read in onDestroy from the launching intent. The value 1 is set when the receipt flow
     * reopens this screen.
     */
    int finishFlag = 0;


    /**
     * Binds the views first, switches the window to immersive mode, then pads the back bar by the
     * status bar height, adding a margin when the notch check returns true. The order fetch runs
     * last, because its success path writes into the bound views.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        StatusBarUtil.immersive(this);
        LinearLayout back = (LinearLayout) findViewById(R.id.back_layout);
        StatusBarUtil.setPadding(this, back);
        if (StatusBarUtil.hasNotchAtHuawei(this)) {
            StatusBarUtil.setMargin20(this, back);
        }
        getOrderDetail();
    }

    /**
     * Chooses which key identifies the order. If the orderId extra is missing or equals "0", the
     * master order number is used; otherwise the id is used. The other key is sent as null.
     * Example: orderId "0" with master_order_sn "A1" results in GetOrderDetail(null, "A1").
     */
    private void getOrderDetail() {
        String orderId = null, masterSn = null;

        if (getIntent().getStringExtra("orderId") == null || getIntent().getStringExtra("orderId").equals("0")) {

            masterSn = getIntent().getStringExtra("master_order_sn");

        } else {
            orderId = getIntent().getStringExtra("orderId");
        }

        HttpUtil.GetOrderDetail(orderId, masterSn, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only a reply with status 200 is parsed and rendered. Other statuses, JSON
                    // errors and any exception thrown inside setView land in the catch block and
                    // leave the screen as it was.
                    if (jsonObject.getInt("status") == 200) {
                        orderBean = new Gson().fromJson(result,
                                OrderDetailBean.class);
                        setView();
                    }
                } catch (Exception e) {

                    return;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network errors get only the base callback handling; the screen is not changed.
                super.onError(response);

            }
        });
    }

    /**
     * Applies the status layout first and then fills in the group, address, product, payment and
     * refund sections. Some later steps set visibility on views that switchStatus also touches, so
     * those later settings take effect.
     */
    private void setView() {
        switchStatus();
        //如果为零以下订单没有拼团信息
        if (orderBean.getData().getGroup_info().getHead_info() == null) {
            // A missing head_info means the order is not a group order, so the group flag is
            // cleared and the group section is hidden.
            is_group = null;
            group_layout.setVisibility(View.GONE);
        } else {
//         如果没有人参加拼团隐藏布局
            if (orderBean.getData().getGroup_info().getDifference_num() == 0) {
                // A difference_num of 0 hides the member section. Any other count shows it.
                group_layout.setVisibility(View.GONE);
            } else {
                group_layout.setVisibility(View.VISIBLE);
            }
            // Marks a group order. The payment flow and pay() read this flag.
            is_group = "1";
//        拼团部分主人信息
            List<String> headList = new ArrayList<>();
            List<String> nameList = new ArrayList<>();
            // The group head always fills the first slot. Empty strings stand in when there is no
            // picture, so the adapter still gets an item in that position.
            if (orderBean.getData().getGroup_info().getHead_info().getHead_pic() != null) {
                headList.add(orderBean.getData().getGroup_info().getHead_info().getHead_pic());
                nameList.add(orderBean.getData().getGroup_info().getHead_info().getNickname());
            } else {
                headList.add("");
                nameList.add("");
            }
            // Adds at most three members after the head, to fit the four-column grid. Example: 5
            // members give userNum 3, so each list has 4 entries. With 0 members a single empty
            // placeholder is added and each list has 2 entries.
            if (orderBean.getData().getGroup_info().getChild_list().size() > 0) {
                int userNum = 0;
                if (orderBean.getData().getGroup_info().getChild_list().size() > 3) {
                    userNum = 3;
                } else {
                    userNum = orderBean.getData().getGroup_info().getChild_list().size();
                }
                for (int a = 0; a < userNum; a++) {
                    headList.add(orderBean.getData().getGroup_info().getChild_list().get(a).getHead_pic());
                    nameList.add(orderBean.getData().getGroup_info().getChild_list().get(a).getNickname());
                }
            } else {
                headList.add("");
                nameList.add("");
            }
            //        拼团部分成员头像布局

            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.group_recyclerview);
            // This local RecyclerView hides the product list field only inside this block. The
            // grid is built fresh on each render.
            recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
            OrderDetailGroupPersonAdapter adapter = new OrderDetailGroupPersonAdapter(this, headList, nameList);
            recyclerView.setAdapter(adapter);

            // For group orders the buy-again button is relabelled with the rejoin-group text, and
            // it still opens the product page.
            tv_buy_again.setText(getResources().getString(R.string.again_add_group));
        }
        tv_name.setText(orderBean.getData().getConsignee());
        tv_phone.setText(orderBean.getData().getMobile());
        tv_address.setText(orderBean.getData().getAddress());
        tv_order_code.setText(orderBean.getData().getOrder_sn());
        tv_add_time.setText(orderBean.getData().getAdd_time());
        // The listeners are attached only here, so no button responds before the first successful
        // fetch. Each refetch attaches them again.
        iv_top_back.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_logistics.setOnClickListener(this);
        tv_refund.setOnClickListener(this);
        tv_buy_again.setOnClickListener(this);
        tv_cancel_progress.setOnClickListener(this);
        tv_invite_friends.setOnClickListener(this);
        tv_commodity_evaluation.setOnClickListener(this);
        tv_receiving.setOnClickListener(this);
        tv_payment.setOnClickListener(this);
        check_comment.setOnClickListener(this);
        tv_reminder_shipment.setOnClickListener(this);
        tv_again_join_group.setOnClickListener(this);
        tv_back_home.setOnClickListener(this);
        tv_check_group_all.setOnClickListener(this);
//        产品信息
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(RecyclerView.VERTICAL);
        // This recyclerView is the bound product-list field, because the local group grid variable
        // is out of scope here.
        recyclerView.setLayoutManager(layoutManager1);
        recyclerView.setNestedScrollingEnabled(false);//禁止滑动
        recyclerView.setHasFixedSize(true);//下面两个方法提高RecyclerView流畅度
        recyclerView.setFocusable(false);//没有Item获取焦点，防止数据刷新后重新定位
        back_layout.setOnClickListener(this);

        orderDetailMemchantAdapter = new OrderDetailMemchantAdapter();
        recyclerView.setAdapter(orderDetailMemchantAdapter);

        orderDetailMemchantAdapter.setNewData(orderBean.getData().getProduct_info());
        orderDetailMemchantAdapter.setOnViewClickListener(new OrderDetailMemchantAdapter.OnViewClickListener() {
            // Products in type-2 orders do not open a product page. For other types a tap opens
            // goods detail for the tapped product's id.
            @Override
            public void onApplyClick(OrderDetailBean.DataBean.ProductInfoBean.OrderProductBean data) {
//                判断是否是优惠券兑换
                if (orderBean.getData().getType() == 2) {
                    return;
                }
                GoodsHelper.launch(OrderDetailActivity.this, data.getProduct_id());
            }
        });
        // The text first gets the label plus the raw number, and the switch then overwrites it for
        // codes 0 to 3. Example: pay_type 4 keeps the pay type label followed by "4". Code 0 hides
        // the row.
        tv_pay_type.setText(getResources().getString(R.string.pay_type) + orderBean.getData().getPay_type());
        switch (orderBean.getData().getPay_type()) {
            case 0:

                tv_pay_type.setText(getResources().getString(R.string.no_select_payment));
                tv_pay_type.setVisibility(View.GONE);
                break;
            case 1:
                tv_pay_type.setText(getResources().getString(R.string.wechat_payment));
                break;
            case 2:
                tv_pay_type.setText(getResources().getString(R.string.alipay_payment));
                break;
            case 3:
                tv_pay_type.setText(getResources().getString(R.string.p_payment));
                break;
        }
        // The amounts are shown exactly as the server sends them after a currency sign. The
        // deduction rows are prefixed with a minus sign.
        tv_order_product_price.setText("￥" + orderBean.getData().getOrder_product_price());
        tv_shipping_price.setText("￥" + orderBean.getData().getShipping_price());
        tv_deduction_price.setText("-￥" + orderBean.getData().getDeduction_price());
        tv_pay_price.setText("￥" + orderBean.getData().getPay_price());
        //       判断订单类型
        if (orderBean.getData().getType() == 2) {
//            优惠券订单状
            address_layout.setVisibility(View.GONE);
        }
//        积分抵扣
        TextView tv_purchase_price = (TextView) findViewById(R.id.tv_purchase_price);
        // The purchase price row is always filled, even when the value is zero or null.
        tv_purchase_price.setText("-￥" + orderBean.getData().getPurchase_price());
        // Only an empty address hides the address block. A null address leaves it visible, unless
        // the type-2 check above has already hidden it.
        if (orderBean.getData().getAddress() != null) {
            if (orderBean.getData().getAddress().equals("")) {
                address_layout.setVisibility(View.GONE);
            }
        }
//        优惠券
        if (orderBean.getData().getFull_discount_price() != null) {
            // The full-discount row is filled only when the value is non-null; otherwise it keeps
            // its layout text.
            TextView tv_full_discount_price = (TextView) findViewById(R.id.tv_full_discount_price);
            tv_full_discount_price.setText("-￥" + orderBean.getData().getFull_discount_price());
        }

        tvRemark.setText(StringUtils.isEmptyString(orderBean.getData().getMessage()));

        // The refund block is shown when either refunded amount is above zero. Example: coin
        // "0.00" and pay "12.50" shows ￥12.50 and ￥0.00. Double.valueOf throws on null or
        // non-numeric text, and that exception reaches the catch in the fetch callback.
        if (Double.valueOf(orderBean.getData().getRefund_coin_money()) > 0 || Double.valueOf(orderBean.getData().getRefund_pay_money()) > 0) {
            llRefundInfo.setVisibility(View.VISIBLE);
            tvRefundCount.setText("￥" + orderBean.getData().getRefund_pay_money());
            tvRefundPing.setText("￥" + orderBean.getData().getRefund_coin_money());
        } else {
            llRefundInfo.setVisibility(View.GONE);
        }

        if (orderBean.getData().getCoupon_discount_price() != null) {
            // Like the full discount, the coupon row is updated only when the server sends a
            // value.
            TextView tv_coupon_discount_price = (TextView) findViewById(R.id.tv_coupon_discount_price);
            tv_coupon_discount_price.setText("-￥" + orderBean.getData().getCoupon_discount_price());
        }
    }

    /**
     * Maps the status code to a layout. Codes 1 to 6 and 10 are handled; any other code leaves the
     * views as the layout defines them. Only code 1 starts the countdown.
     */
    private void switchStatus() {
        switch (orderBean.getData().getStatus()) {
            // Status 1 shows the amount due and the pay and cancel buttons, and starts the
            // countdown.
            case 1:
//                待支付

                waitPay();
                break;
            case 2:
//                待发货
                tv_back_home.setVisibility(View.VISIBLE);
                tv_state.setText(getResources().getString(R.string.waiting_for_shipment));
                money_layout.setVisibility(View.GONE);
                title2.setVisibility(View.VISIBLE);
                title2.setText(getResources().getString(R.string.waiting_for_shipment_hint));
                tv_logistics.setVisibility(View.VISIBLE);
                tv_logistics.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                tv_payment.setVisibility(View.GONE);
                tv_reminder_shipment.setVisibility(View.VISIBLE);
                break;
            case 3:
                //                待收货
                tv_state.setText(getResources().getString(R.string.goods_distrbution));
                money_layout.setVisibility(View.GONE);
                title2.setVisibility(View.VISIBLE);
                title2.setText(getResources().getString(R.string.waiting_for_goods_deliveredtoyou));
                tv_logistics.setVisibility(View.VISIBLE);
                tv_cancel.setVisibility(View.GONE);
                tv_payment.setVisibility(View.GONE);
                tv_receiving.setVisibility(View.VISIBLE);
                tv_reminder_shipment.setVisibility(View.GONE);
                break;
            case 4:
//                待评价
                tv_buy_again.setVisibility(View.GONE);
                tv_commodity_evaluation.setVisibility(View.VISIBLE);
                tv_cancel.setVisibility(View.GONE);
                tv_payment.setVisibility(View.GONE);
                tv_receiving.setVisibility(View.GONE);
                tv_state.setText("等待评价");
                title2.setText(getResources().getString(R.string.title4));
                order_code_layout.setVisibility(View.GONE);
                break;
            case 5:
                //订单完成
                tv_buy_again.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                tv_payment.setVisibility(View.GONE);
                tv_receiving.setVisibility(View.GONE);
                tv_state.setText(getResources().getString(R.string.order_end));
                title2.setText(getResources().getString(R.string.title5));
                check_comment.setVisibility(View.GONE);
                break;
            case 6:
                // 订单取消
                tv_back_home.setVisibility(View.VISIBLE);
                tv_buy_again.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                tv_payment.setVisibility(View.GONE);
                tv_receiving.setVisibility(View.GONE);
                tv_state.setText(getResources().getString(R.string.canncelled));
                title2.setText(getResources().getString(R.string.cancel_reason) + orderBean.getData().getCancel_reason());
                break;
            case 10:
                // Status 10 is the pending-share state. It shows invite-friends and records the
                // seconds until the group ends, only when members are still missing and the value
                // is positive. Integer.valueOf throws on non-numeric text.
                tv_back_home.setVisibility(View.VISIBLE);
                tv_state.setText(getResources().getString(R.string.pending_share));
                title2.setText(getResources().getString(R.string.title42));
                tv_invite_friends.setVisibility(View.VISIBLE);

                RelativeLayout time_layout = (RelativeLayout) findViewById(R.id.time_layout);
                //判断时间
                if (orderBean.getData().getGroup_info().getDifference_num() == 0) {
                    //                    倒计时结束
                } else {
                    if (Integer.valueOf(orderBean.getData().getGroup_info().getRemaining_to_end()) > 0) {

                        time = Long.valueOf(orderBean.getData().getGroup_info().getRemaining_to_end());

                    }
                }
                break;
        }
    }

    /**
     * Chooses the layout from group_status. A cancelled order (status 6) falls back to
     * switchStatus. Otherwise code 0 means pending, 1 failed, 2 succeeded (which also falls back
     * to switchStatus), and 3 shows the group subsidy.
     */
    private void setGroupStatus() {
        // An unpaid order never shows the member section, whatever its group state.
        if (orderBean.getData().getStatus() == 1) {
            group_layout.setVisibility(View.GONE);
        }
        if (orderBean.getData().getStatus() == 6) {
            group_layout.setVisibility(View.GONE);
            switchStatus();
        } else {
            switch (orderBean.getData().getGroup_status()) {
                case 0:
//                待拼团
                    if (orderBean.getData().getStatus() == 1) {
                        //                待付款
                        waitPay();
                    } else {
                        // Pending group orders that are already paid get the same share layout and
                        // deadline handling as status 10 in switchStatus.
                        RelativeLayout time_layout;
                        tv_state.setText(getResources().getString(R.string.pending_share));
                        title2.setText(getResources().getString(R.string.title42));
                        tv_invite_friends.setVisibility(View.VISIBLE);

                        time_layout = (RelativeLayout) findViewById(R.id.time_layout);
                        //判断时间
                        if (orderBean.getData().getGroup_info().getDifference_num() == 0) {

                            //                    倒计时结束
                        } else {
                            if (Integer.valueOf(orderBean.getData().getGroup_info().getRemaining_to_end()) > 0) {
                                time = Long.valueOf(orderBean.getData().getGroup_info().getRemaining_to_end());
                            }
                        }
                    }

                    break;
                case 1:
//                拼团失败
                    tv_state.setText(getResources().getString(R.string.canncelled));
                    title2.setText(getResources().getString(R.string.title999));
                    tv_invite_friends.setVisibility(View.GONE);
                    group_layout.setVisibility(View.GONE);
                    break;
                case 2:
//                拼团成功
                    switchStatus();
                    group_layout.setVisibility(View.GONE);
                    break;
                case 3:
//                领取团补
                    tv_state.setText(getResources().getString(R.string.congratulations) + "," + getResources().getString(R.string.get_subsidies));
                    title2.setText(getResources().getString(R.string.title45));
                    title3.setVisibility(View.VISIBLE);
                    title3.setText(getResources().getString(R.string.title46));
                    tv_back_home.setVisibility(View.VISIBLE);
                    tv_again_join_group.setVisibility(View.VISIBLE);
                    tv_invite_friends.setVisibility(View.GONE);
                    group_layout.setVisibility(View.GONE);
                    RelativeLayout subsidy_layout = (RelativeLayout) findViewById(R.id.subsidy_layout);
                    subsidy_layout.setVisibility(View.VISIBLE);
                    TextView tv_subsidy_money = (TextView) findViewById(R.id.tv_subsidy_money);
                    tv_subsidy_money.setText("￥" + orderBean.getData().getSubsidy_money());
            }
        }
    }

    /**
     * Shows the unpaid layout and starts the countdown. When is_ppay is 1, the amount is shown as
     * the deduction price in coins; otherwise it is pay_price in cash.
     */
    private void waitPay() {
        money_layout.setVisibility(View.VISIBLE);
        tv_state.setText(getResources().getString(R.string.waiting_for_payment1));
        tv_tv1.setText(getResources().getString(R.string.demand_payment) + "");
        tv_cancel.setVisibility(View.VISIBLE);
        tv_payment.setVisibility(View.VISIBLE);
        tv_invite_friends.setVisibility(View.GONE);
        title2.setVisibility(View.GONE);
        if (orderBean.getData().getIs_ppay() == 1) {
            tv_money.setText("拼币" + orderBean.getData().getDeduction_price());

        } else {
            tv_money.setText("￥" + orderBean.getData().getPay_price());
        }
        // Long.valueOf throws on null or non-numeric text, so rendering stops here for such data.
        time1 = Long.valueOf(orderBean.getData().getRemaining_time());

        title3.setVisibility(View.GONE);
        // Starts or restarts the countdown. A refetch that returns an order still unpaid lands
        // here again with the new remaining time.
        starTimer();
    }

    /**
     * 开始倒计时
     */
    private void starTimer() {
        // Disposing the previous subscription keeps repeated renders from running two timers,
        // which would count down twice per second.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // With an initial delay of 0 the first tick comes at once, so the display starts one
        // second below the loaded value. Example: 90 seconds first shows 89. Ticks are delivered
        // on the main thread because they update views.
        Observable.interval(0, 1000,
                TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is stored before the first onNext, so the tick handler
                        // can cancel itself.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The count drops before formatting. If remaining_time starts at 0 or
                        // below, the first tick already ends the countdown.
                        time1--;
                        String timestr[];
                        // Only the first three parts of the formatted array are used, as hours,
                        // minutes and seconds. A shorter array leaves the other fields unchanged.
                        timestr = TimeUtils.formatLongToTimeStr(time1);
                        for (int a = 0; a < timestr.length; a++) {
                            if (a == 0) {
                                tv_time1.setText(timestr[0] + "时");
                            }
                            if (a == 1) {
                                tv_time2.setText(timestr[1] + "分");
                            }
                            if (a == 2) {
                                tv_time3.setText(timestr[2] + "秒");
                            }

                        }
                        // At zero the timer stops and the order is fetched again, so the layout
                        // follows the server's new status. The amount block is hidden right away,
                        // before that reply arrives.
                        if (time1 <= 0) {
                            if (mDisposable != null) {
                                //取消订阅
                                mDisposable.dispose();
                            }
                            getOrderDetail();
                            //处理逻辑（时间到了）
                            money_layout.setVisibility(View.GONE);
                        }
                    }

                    // Timer errors are ignored. An interval source only ends through dispose.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Every branch except refund and shipment reminder either opens another screen, posts an
     * event, or starts a server request that reads orderBean.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_refund:
                break;

            case R.id.tv_cancel:
//                取消订单
                if (orderPaymentDialog == null) {
                    orderPaymentDialog = OrderPaymentDialog.init(getSupportFragmentManager());
                    orderPaymentDialog.setOrderPaymentDialogInterface(this);
                }
                orderPaymentDialog.setstate(1);
                orderPaymentDialog.setTile(getResources().getString(R.string.confirm_order_cancellation));
                orderPaymentDialog.show();
                break;
            case R.id.tv_cancel_progress:
//                查看进度
                startActivity(new Intent(OrderDetailActivity.this, CancelProgressActivity.class));
                break;
            case R.id.tv_payment:
//                付款
                //去支付
                orderId = "" + orderBean.getData().getId();
                // Payment needs a pay password. Without one, the set-password screen opens, and
                // onActivityResult fetches the order again when it returns.
                if (orderBean.getData().getHas_pay_pwd() == 1) {
                    //有支付密码
                    if (orderBean.getData().getPay_type() == 3) {
                        //判断是否是PB付款   具体显示什么页面
                        inputPassworddd();
                    } else {
                        startActivityForResult(new Intent(getApplicationContext(), PaymentActivity.class).putExtra("orderId", orderId).
                                putExtra("master_order_sn", orderBean.getData().getMaster_order_sn()).
                                putExtra("is_group", is_group).putExtra("groupFlag", 2), 1000);
                        finish();
                    }


                } else {
                    //没有支付密码
                    startActivityForResult(new Intent(getApplicationContext(), SetPayPswActivity.class), 2000);
                }

                break;
            case R.id.tv_reminder_shipment:
//                提醒发货
                ToastUtil.showSuccessShortToastCenter(getResources().getString(R.string.title22));
                break;
            case R.id.tv_receiving:
                //                确认收货

                if (orderBean.getData().getHas_pay_pwd() == 1) {
                    //有支付密码
                    unbindPwdDialog = BankCardUnbindPwdDialog.init(getSupportFragmentManager()).setOnCompletedListener(new BankCardUnbindPwdDialog.OnCompletedListener() {
                        @Override
                        public void onCompleted(String password) {
//                        提交确认收货
                            String SN = EncryptUtils.toRSA(password);
                            HttpUtil.receiptOrder(orderBean.getData().getId(), SN, new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String result = response.body();
                                    try {
//                                    状态值返回
                                        JSONObject jsonObject = new JSONObject(result);
                                        // On success a fresh detail screen opens for the same
                                        // order with finishFlag 1, so that screen sets a result
                                        // when it is destroyed.
                                        if (jsonObject.getInt("status") == 200) {
                                            toast(getResources().getString(R.string.receiptOrderSuccess));
                                            unbindPwdDialog.dismiss();
                                            startActivityForResult(new Intent(getApplicationContext(), OrderDetailActivity.class)
                                                    .putExtra("orderId", orderBean.getData().getId() + "").putExtra("master_order_sn", orderBean.getData().getMaster_order_sn())
                                                    .putExtra("finishFlag", 1), 1000);
                                        } else {
                                            // On failure the server message is shown and the
                                            // password input is cleared, so the user can try again
                                            // in the same dialog.
                                            toast(jsonObject.getString("msg"));
                                            unbindPwdDialog.clearPassword();
                                            return;
                                        }
                                    } catch (Exception e) {

                                        return;
                                    }
                                }
                            });
                        }

                        @Override
                        public void onForget() {
//                        前往忘记密码页面
                            startActivityForResult(new Intent(getApplicationContext(), ForgotPasswordActivity.class), 2000);
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                    unbindPwdDialog.show();
                } else {
                    //没有支付密码
                    startActivityForResult(new Intent(getApplicationContext(), SetPayPswActivity.class), 2000);
                }

                break;
            case R.id.tv_logistics:
//                物流
                startActivity(new Intent(OrderDetailActivity.this, CheckLogisticsActvity.class)
                        .putExtra("orderId", orderBean.getData().getId() + ""));
                break;
            case R.id.tv_invite_friends:

//                邀请好友
                HttpUtil.shareProductInfo(orderBean.getData().getProduct_info().get(0).getOrder_product().get(0).getProduct_id(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getInt("status") == 200) {
                                ShareProductBean shareProductBean = new Gson().fromJson(result,
                                        ShareProductBean.class);
                                // The image downloads in parallel while the dialog opens at once.
                                // A share tap before the download finishes returns without
                                // sharing.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mShareBitmap = ViewUtil.
                                                returnBitMap(shareProductBean.getData().getImage());
                                    }
                                }).start();
                                ShareGroupDialog.init(getSupportFragmentManager()).setListener(new ShareGroupDialog.WxListener() {
                                    @Override
                                    public void shareToWxFriends(boolean isZone) {
                                        if (mShareBitmap == null) {
                                            return;
                                        }
                                        WxTool.shareTextBitmap(shareProductBean.getData().getProduct_name(),
                                                shareProductBean.getData().getProduct_name(), shareProductBean.getData().getShare_url(), mShareBitmap, isZone);
                                    }
                                }).show();
                            } else if (jsonObject.getInt("status") == 40001) {
                                // Status 40001 sends the user to SMS login instead of sharing.
                                LoginHelper.gotoSmsLogin();
                            }
                        } catch (Exception e) {

                            return;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });

                break;
            case R.id.check_comment:
//                跳去评价
                Intent intent = new Intent(getApplicationContext(), EvaluationActivity.class).putExtra("orderId", orderBean.getData().getId() + "");
                startActivityForResult(intent, 10000);
                break;
            case R.id.tv_commodity_evaluation:
//                订单评价

                Intent intent1 = new Intent(getApplicationContext(), CommodityEvaluationActivity.class)
                        .putExtra("orderBean", new Gson().toJson(orderBean.getData()));
                startActivity(intent1);

                Intent intent2 = getIntent();
                intent1.putExtra("flag", 1);
                setResult(1000, intent2);
                finish();
                break;
            case R.id.tv_buy_again:
            case R.id.tv_again_join_group:

//                                            再次购买
                GoodsHelper.launch(OrderDetailActivity.this, orderBean.getData().
                        getProduct_info().get(0).getOrder_product().get(0).getProduct_id());
                break;
            case R.id.tv_check_group_all:
//                查看全部拼团信息
                startActivity(new Intent(getApplicationContext(), AssembleResultActivity.class).
                        putExtra("orderId", orderBean.getData().getId() + "")
                        .putExtra("master_order_sn", orderBean.getData().getMaster_order_sn())
                        .putExtra("groupFlag", 0));

                finish();
                break;
            case R.id.tv_back_home:
                //返回首页
                EventBus.getDefault().post(new ChangeMainTabToOneEvent());
                break;
            case R.id.back_layout:
                finish();
                //                返回
                break;
            default:
                break;
        }
    }

    /**
     * A new loading dialog is created for each password submission and closed on failure or
     * network error.
     */
    LoadingDialog loadingDialog;

    /**
     * Pays with in-app coins. The password is RSA-encrypted and sent with the master order number,
     * the "ppay" pay type and "android" as the source. A status-200 reply goes to pay(); any other
     * status shows the password error dialog.
     */
    private void inputPassworddd() {
        unbindPwdDialog = BankCardUnbindPwdDialog.init(getSupportFragmentManager()).setOnCompletedListener(new BankCardUnbindPwdDialog.OnCompletedListener() {
            @Override
            public void onCompleted(String password) {
                loadingDialog = new LoadingDialog(OrderDetailActivity.this);
                loadingDialog.setLoadingText("请等待");
                loadingDialog.show();
                String SN = EncryptUtils.toRSA(password);
                final OrderPayBean bean = new OrderPayBean();
                bean.setFrom("android");
                bean.setMaster_order_sn(orderBean.getData().getMaster_order_sn());
                bean.setPay_password(SN);
                bean.setPaytype("ppay");
                HttpUtil.OrderPay(new Gson().toJson(bean), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        try {
//                                    状态值返回
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getInt("status") == 200) {
                                // pay() parses the same reply body again, so it also checks the
                                // status and chooses the result screen.
                                pay(response);
                            } else {
                                loadingDialog.close();
                                passwordError();
                                return;
                            }
                        } catch (Exception e) {
                            return;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.close();

                    }
                });

            }

            @Override
            public void onForget() {
//              前往忘记密码页面
                unbindPwdDialog.clearPassword();
                startActivity(new Intent(getApplicationContext(), ForgotPasswordActivity.class));
            }

            @Override
            public void onDismiss() {

            }
        });
        unbindPwdDialog.show();
    }

    /**
     * Offers forgot-password or retry. Retry builds a new password dialog through inputPassworddd,
     * and the field then points to it.
     */
    private void passwordError() {
        PayPasswordErroDialog payPasswordErroDialog = new PayPasswordErroDialog(getSupportFragmentManager());
        payPasswordErroDialog.setTile(getResources().getString(R.string.paypassword_erro));
        payPasswordErroDialog.show();
        payPasswordErroDialog.setOnCompletedListener(new PayPasswordErroDialog.OnCompletedListener() {
            @Override
            public void forgetPassword() {
//              前往忘记密码页面
                unbindPwdDialog.clearPassword();
                startActivity(new Intent(getApplicationContext(), ForgotPasswordActivity.class));
            }

            @Override
            public void retry() {
                inputPassworddd();
            }
        });
    }


    /**
     * Sends the cancel request with the master order number and the reason code from the dialog.
     * Type-2 orders then open the member companies screen. Other orders reopen this screen by
     * master number only, so the new fetch uses the master number branch.
     */
    @Override
    public void RefreshDataallBack(int reason) {

        //        取消订单
        HttpUtil.cancelOrder(orderBean.getData().getMaster_order_sn(), reason, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("status") == 200) {
                        if (orderBean.getData().getType() == 2) {
                            startActivity(myIntent(MemberCompaniesActivity.class));
                            finish();
                        } else {
                            startActivityForResult(new Intent(getApplicationContext(), OrderDetailActivity.class)
                                    .putExtra("master_order_sn", orderBean.getData().getMaster_order_sn() + ""), 1000);
                            finish();

                            toast(getResources().getString(R.string.order_cancelled_successfully));

                        }
                    } else {
                        toast(jsonObject.getString("msg"));
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }
        });
    }

    /**
     * Every returning child screen triggers a refetch, whatever the request or result code. This
     * keeps the status layout current after payment setup, evaluation or receipt.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getOrderDetail();
    }

    /**
     * Picks the success screen in this order: group orders go to the group result, type 2 to the
     * membership payment result, enterprise upgrades to the gift result, and everything else to
     * the normal payment result. Example: is_group null, type 1, is_enterprise_upgrade 1 opens
     * PayResultGiftActivity. Each path finishes this screen.
     */
    private void pay(Response<String> response) {
        String result = response.body();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getInt("status") == 200) {
                toast(getResources().getString(R.string.pay_result));
                if (is_group != null) {
                    startActivity(new Intent(getApplicationContext(), AssembleResultActivity.class).putExtra("master_order_sn", orderBean.getData().getMaster_order_sn()).putExtra("orderId", orderId));
                    finish();
                } else {
                    if (orderBean.getData().getType() == 2) {
                        startActivity(new Intent(getApplicationContext(), PaymentProResultsActivity.class).putExtra("master_order_sn", orderBean.getData().getMaster_order_sn()).putExtra("orderId", orderId));
                        finish();
                        return;
                    }
                    if (orderBean.getData().getIs_enterprise_upgrade() == 1) {
                        startActivity(new Intent(getApplicationContext(), PayResultGiftActivity.class).putExtra("master_order_sn", orderBean.getData().getMaster_order_sn()).putExtra("orderId", orderId));
                        finish();
                    } else {
                        startActivity(new Intent(getApplicationContext(), PaymentResultsActivity.class).putExtra("master_order_sn", orderBean.getData().getMaster_order_sn()).putExtra("orderId", orderId));
                        finish();
                    }
                }
            } else {
                toast(jsonObject.getString("msg"));
                return;
            }
        } catch (Exception e) {
            return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag comes from the launching intent. When it is 1, the result 1000 carries flag "1"
        // back to the screen that started this one.
        finishFlag = getIntent().getIntExtra("finishFlag", 0);
        if (finishFlag == 1) {
            Intent intent = getIntent();
            intent.putExtra("flag", "1");
            setResult(1000, intent);
        }
        // Disposing the countdown stops ticks from reaching views after the activity is destroyed.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    protected boolean adjust_status_bar() {
        // Returns false. The status bar is handled by the immersive mode and padding applied in
        // initData.
        return false;
    }


    @Override
    protected int setLayoutId() {
        // The order detail screen uses the order_payment layout, which holds every view bound
        // above.
        return R.layout.order_payment;
    }
}
