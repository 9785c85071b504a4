/*
 * Cashier screen for buying a gift: it loads the price and the user's coin balance for the gift id
 * in the intent, and lets the user choose WeChat or Alipay and how much balance to deduct.
 * initData runs init (EventBus and click listeners), then setAd (method list and adapter), which
 * calls getData to fill pay_price, member_currency and the deduction limit. The main button opens
 * a confirmation dialog whose right button calls payment to create the order. The server reply
 * then either hands off to an external pay screen, whose result comes back as a PayEvent, or
 * starts a pay-password flow. selPosition is shared by the list rows, the button label and the
 * paytype that is sent.
 */
package dream.style.miaoy.user.pro;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.AreaCodeBean;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.NullBean;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.EnterprisePayInfoBean;
import dream.style.miaoy.bean.OrderDetailBean;
import dream.style.miaoy.bean.PaymentInfoBean;
import dream.style.miaoy.bean.PlayBanner;
import dream.style.miaoy.dialog.BankCardUnbindPwdDialog;
import dream.style.miaoy.dialog.MyCommonDialog;
import dream.style.miaoy.dialog.PayPasswordErroDialog;
import dream.style.miaoy.dialog.ProRecommenderInformationConfirmationDialog;
import dream.style.miaoy.dialog.SelectAreaCodeDialog;
import dream.style.miaoy.event.PayEvent;
import dream.style.miaoy.main.bus.ForgotPasswordActivity;
import dream.style.miaoy.main.order.OrderDetailActivity;
import dream.style.miaoy.pay.AliPayActivity;
import dream.style.miaoy.pay.WinXinPayActivity;
import dream.style.miaoy.util.adapter.BaseViewHolder;
import dream.style.miaoy.util.adapter.ShowBaseAdapter;
import dream.style.miaoy.util.view.DoubleAmountView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentProActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_back)
    TextView tvTopBack;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_pay_p)
    TextView tvPayP;
    @BindView(R.id.tv_my_p)
    TextView tvMyP;
    @BindView(R.id.btn_main)
    TextView btnMain;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_deduction)
    TextView btnDeduction;
    @BindView(R.id.num_change)
    DoubleAmountView numChange;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.tv_deduction)
    TextView tvDeduction;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.select_area_code)
    LinearLayout selectAreaCode;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.ll_top_back)
    LinearLayout llTopBack;
    @BindView(R.id.et_mobile)
    EditText et_mobile;

    /**
     * Built in setAd; its order sets the meaning of selPosition.
     */
    private ArrayList<PlayBanner> paymentlist;
    /**
     * Index into paymentlist: 0 is WeChat and 1 is Alipay, matching the paytype mapping in
     * payment().
     */
    private int selPosition = 0;
    /**
     * Price string from enterprisePayInfo; it stays empty until that reply arrives, which is why
     * several handlers check it before parsing.
     */
    private String pay_price;
    /**
     * Balance string from the server; it is parsed as a double and truncated to a whole number
     * wherever it is used as a limit.
     */
    private String member_currency;
    private String total_number;
    private String master_order_sn;
    BankCardUnbindPwdDialog unbindPwdDialog;
    /**
     * Read from the intent in getData, with a default of 0; it is sent with both the info and the
     * create requests.
     */
    private int gift_id;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_payment_pro;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so no PayEvent reaches this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        init();
        setAd();

        //数量改变监听器
        numChange.setOnAmountChangeListener(new DoubleAmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, double amount) {
                // amount is the balance deduction; it is capped at the full price so the deduction
                // never exceeds what is owed.
                double my_number = amount;
                // pay_price is only set once enterprisePayInfo returns; a change before that
                // is ignored here.
                if (TextUtils.isEmpty(pay_price)) return;
                // Example: with pay_price "99.5" and amount 120, the view is reset to 99.5 and the
                // label shows ￥99.5.
                if (amount > Double.valueOf(pay_price)) {
                    my_number = Double.valueOf(pay_price);
                    numChange.setCurrentGoodsNum(my_number);
                    tvPayP.setText(getResources().getString(R.string.discount) + "￥" + my_number);
                } else {
                    tvPayP.setText(getString(R.string.discount) + "￥" + amount);

                }
                // The comparison uses the uncapped amount. A deduction that covers the whole price
                // switches the button to coin payment; otherwise the button names the selected
                // method.
                if (amount >= Double.valueOf(pay_price)) {
                    btnMain.setText(R.string.p_payment);
                } else {
                    if (selPosition == 0) {
                        btnMain.setText(R.string.wechat_payment);
                    }
                    if (selPosition == 1) {
                        btnMain.setText(R.string.alipay_payment);
                    }
                }
                // Re-enables the deduction button, which onClick disables while it sets the
                // amount.
                btnDeduction.setEnabled(true);
            }
        });
    }

    /**
     * Renders the payment methods from paymentlist. A row shows the selected icon only when its
     * position equals selPosition, and a click moves selPosition.
     */
    private final ShowBaseAdapter methodBaseAdapter = new ShowBaseAdapter() {
        @Override
        public int getItemCount() {
            return paymentlist.size();
        }

        @Override
        public int getLayoutID(int viewType) {
            return R.layout.payment_list_time;
        }


        @Override
        public void onBindView(BaseViewHolder holder, int position) {
            ImageView iv_icon = ((ImageView) holder.getView(R.id.iv_icon));
            TextView name = ((TextView) holder.getView(R.id.tv_method));
            ImageView radio = (ImageView) holder.getView(R.id.radio);
            PlayBanner bean = paymentlist.get(position);
            // getMipmap holds the drawable id passed to method() in setAd.
            iv_icon.setImageDrawable(getResources().getDrawable(bean.getMipmap()));
            name.setText(bean.getPayment());
            if (selPosition == position) {
                radio.setImageDrawable(getResources().getDrawable(R.drawable.icon_select_fontprint));
            } else {
                radio.setImageDrawable(getResources().getDrawable(R.drawable.ic_is_kong));
            }
        }

        @Override
        public void onItemClick(View v, int position) {
            // The label is only replaced while the deduction does not cover the full price (exact
            // double equality), so an all-coin payment keeps its coin label.
            if (TextUtils.isEmpty(pay_price) || numChange.getCurrentGoodsNum() != Double.valueOf(pay_price)) {
                btnMain.setText(paymentlist.get(position).getPayment());
            }
            selPosition = position;
            // Refreshing every row lets both the previously selected row and the new one redraw
            // their radio icons.
            notifyDataSetChanged();
            super.onItemClick(v, position);
        }

        @Override
        public boolean clickable() {
            return true;
        }
    };

    /**
     * Sets up the method list before getData, so the button label can show the default method at
     * once, whatever the server returns.
     */
    private void setAd() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(methodBaseAdapter);
        paymentlist = new ArrayList<>();
        // Position 0 must stay WeChat and position 1 Alipay, because payment() and the
        // PayEvent-free hand-off choose by index.
        paymentlist.add(method(getResources().getString(R.string.wechat_payment), R.drawable.weixin, true));
        paymentlist.add(method(getResources().getString(R.string.alipay_payment), R.drawable.zhifubao, false));
        btnMain.setText(paymentlist.get(selPosition).getPayment());
        getData();
    }

    /**
     * Fetches price and balance for the gift; only a DataBean reply updates the screen, and any
     * other result leaves pay_price empty.
     */
    private void getData() {
        gift_id = getIntent().getIntExtra("gift_id", 0);
        net().get(My.net.enterprisePayInfo, EnterprisePayInfoBean.class,
                NetGo.Param.apply().add("gift_id", gift_id + ""), new NetGo.Listener() {
                    @Override
                    public void back(Object data) {
                        if (data instanceof EnterprisePayInfoBean.DataBean) {
                            EnterprisePayInfoBean.DataBean bean = (EnterprisePayInfoBean.DataBean) data;
                            pay_price = bean.getPay_price();
                            member_currency = bean.getMember_currency();
                            // The balance is truncated for the deduction limit; for example "35.8"
                            // becomes a limit of 35.
                            int member = Double.valueOf(bean.getMember_currency()).intValue();
                            tvMoney.setText("￥" + pay_price);
                            tvMyP.setText(getString(R.string.sum) + member_currency);
                            numChange.setGoods_storage(member);
                            // Starts the deduction at zero so the user opts in to using the
                            // balance.
                            numChange.setCurrentGoodsNum(0);
                        }
                    }

                    @Override
                    protected void handle(String msg) {
                        super.handle(msg);
                        // Server error messages are shown to the user as a toast.
                        toast(msg);
                    }
                });
    }

    /**
     * Registers for PayEvent before any payment can start; onDestroy unregisters.
     */
    private void init() {
        EventBus.getDefault().register(this);
        llTopBack.setOnClickListener(this);
        btnMain.setOnClickListener(this);
        findViewById(R.id.btn_deduction).setOnClickListener(this);
        findViewById(R.id.select_area_code).setOnClickListener(this);
        tvTopTitle.setText(getString(R.string.cash_register));
        // Matches the label format the amount listener writes, starting from zero deduction.
        tvPayP.setText(getString(R.string.discount) + "￥0");
    }

    /**
     * 返回上一层
     */
    @Override
    public void onBackPressed() {
        //返回上层结束此页面。
        if (orderBean != null) {
            dialog();
        }
        finishAc();
    }

    /**
     * Payment stage: 0 at start, 1 once the server asks for password payment, 2 after password
     * payment succeeds; the password dialog's dismiss only offers the leave-cashier dialog in
     * stage 1.
     */
    int flag = 0;
    private OrderDetailBean orderBean;
    /**
     * Default dialling code, replaced by the area-code dialog and sent only together with a mobile
     * number.
     */
    String areaCode = "86";
    /**
     * Set to 2 in passwordError.
     */
    int pay_success = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_back:
                //返回上层结束此页面。
                if (orderBean != null) {
                    dialog();
                }
                finishAc();
                break;
            case R.id.btn_main:
                enterpriseReferrer(true);
                break;
            case R.id.btn_deduction:
                // Disabled while the deduction is applied; it is re-enabled here on an empty
                // price, or by the amount listener.
                btnDeduction.setEnabled(false);
                if (TextUtils.isEmpty(pay_price)) {
                    btnDeduction.setEnabled(true);
                    return;
                }
                double p_gross = Double.valueOf(pay_price);
                Double member = new Double(member_currency);
                // This local shadows the field with the balance truncated to an int.
                int member_currency = member.intValue();
                // Example: with price "120" and balance "80.6", 120 > 80, so the deduction is set
                // to 80, the label shows ￥80.0, and the button label is left on the chosen method.
                if (p_gross > Double.valueOf(member_currency)) {
                    tvPayP.setText(getResources().getString(R.string.discount) + "￥" + Double.valueOf(member_currency));
                    numChange.setCurrentGoodsNum(Double.valueOf(member_currency));
                    return;
                } else {
                    // Otherwise the balance covers the price, so the deduction is set to the full
                    // price and the button switches to coin payment.
                    tvPayP.setText(getResources().getString(R.string.discount) + "￥" + pay_price);
                }
                btnMain.setText("拼币支付");
                numChange.setCurrentGoodsNum(Double.valueOf(pay_price));
                break;
            case R.id.select_area_code:
                // The chosen code is kept in areaCode and shown with a leading plus sign.
                SelectAreaCodeDialog areaCodeDialog = new SelectAreaCodeDialog(getSupportFragmentManager());
                areaCodeDialog.show();
                areaCodeDialog.setOnViewClickListener(new SelectAreaCodeDialog.OnViewClickListener() {
                    @Override
                    public void onCodeClick(AreaCodeBean bean) {
                        areaCode = bean.getArea_code();
                        tvAreaCode.setText("+" + areaCode);
                    }
                });
                break;
        }
    }

    /**
     * Builds the recommender confirmation dialog; only its right button goes on to payment, and
     * the left button just closes it. The dialog is shown only when the argument is true.
     */
    private void enterpriseReferrer(boolean is_open_activity) {
        ProRecommenderInformationConfirmationDialog mProRecommenderInformationConfirmationDialog
                = ProRecommenderInformationConfirmationDialog.init(getSupportFragmentManager());
        mProRecommenderInformationConfirmationDialog.setHorizontalMargin(50);
        mProRecommenderInformationConfirmationDialog.setOnViewClickListener(new ProRecommenderInformationConfirmationDialog.OnViewClickListener() {
            @Override
            public void onLeftBtnClick() {
            }

            @Override
            public void onRightBrnClick() {
                payment();
            }
        });
        if (is_open_activity) mProRecommenderInformationConfirmationDialog.show();
    }

    /**
     * Creates the order from the current screen state: paytype follows selPosition, and an empty
     * mobile field sends no mobile.
     */
    private void payment() {
        String paytype = null;
        if (selPosition == 0) {
            paytype = "wxpay";
        }
        if (selPosition == 1) {
            paytype = "alipay";
        }
        String mobile = null;
        if (!et_mobile.getText().toString().equals("")) {
            mobile = et_mobile.getText().toString();
        }

        String area_code = areaCode;
        // The deduction is sent as the double's string form, for example 80.0 becomes "80.0".
        String use_member_currency = String.valueOf(numChange.getCurrentGoodsNum());
        // the area code is only sent together with a mobile number
        if (mobile == null) area_code = null;
        net().post(My.net.enterpriseCreate, PaymentInfoBean.class, NetGo.Param.apply()
                        .add("mobile", mobile)
                        .add("area_code", area_code)
                        .add("paytype", paytype)
                        .add("from", "android")
                        .add("use_member_currency", use_member_currency)
                        .add("gift_id", gift_id + ""),
                new NetGo.Listener() {
                    @Override
                    public void back(Object data) {
                        if (data instanceof PaymentInfoBean.DataBean) {
                            PaymentInfoBean.DataBean bean = (PaymentInfoBean.DataBean) data;
                            // The order number is kept for the password payment, the leave dialog
                            // and the external pay screens.
                            master_order_sn = bean.getMaster_order_sn();
                            // is_ppay 0 means the rest is paid through the chosen third-party
                            // screen; any other value means the server wants the pay password.
                            if (bean.getIs_ppay() == 0) {
                                if (selPosition == 0) {
                                    startActivity(new Intent(getApplicationContext(), WinXinPayActivity.class)
                                            .putExtra("master_order_sn", master_order_sn));
                                }
                                if (selPosition == 1) {
                                    startActivity(new Intent(getApplicationContext(), AliPayActivity.class)
                                            .putExtra("master_order_sn", master_order_sn));
                                }
                            } else {
                                // Entering stage 1 lets dismissing the password dialog ask whether
                                // to leave the cashier.
                                flag = 1;
                                inputPassword();
                            }
                        }
                    }

                    @Override
                    protected void handle(String msg) {
                        super.handle(msg);
                        toast(msg);
                    }
                });
    }

    /**
     * Opens a new password dialog each time and keeps it in unbindPwdDialog so passwordError can
     * clear its input.
     */
    private void inputPassword() {
        unbindPwdDialog = BankCardUnbindPwdDialog.init(getSupportFragmentManager())
                .setOnCompletedListener(new BankCardUnbindPwdDialog.OnCompletedListener() {

                    @Override
                    public void onCompleted(String password) {
                        // Pays the already created order with the entered password.
                        net().put(My.net.enterprisePay, NullBean.class, NetGo.Param.apply()
                                        .add("master_order_sn", master_order_sn)
                                        .add("pay_password", password),
                                new NetGo.Listener() {
                                    @Override
                                    public void back(Object data) {
                                        toast(getResources().getString(R.string.pay_result));
                                        // Moving to stage 2 before finishing keeps onDismiss from
                                        // opening the leave-cashier dialog.
                                        flag = 2;
                                        launch(PaymentProResultsActivity.class);
                                        finish();
                                    }

                                    @Override
                                    protected void handle(String msg) {
                                        super.handle(msg);
                                        // Any failure opens the password error dialog; the server
                                        // message itself is not shown.
                                        passwordError();
                                    }
                                });
                    }

                    @Override
                    public void onForget() {
                    }

                    @Override
                    public void onDismiss() {
                        if (flag == 1) cancelDialog();
                    }
                });
        unbindPwdDialog.show();
    }

    //密码错误
    private void passwordError() {
        // The error dialog offers a retry, which opens a new password dialog, or the
        // forgot-password screen after clearing the current input.
        pay_success = 2;
        PayPasswordErroDialog erroDialog = new PayPasswordErroDialog(getSupportFragmentManager());
        erroDialog.setTile(getResources().getString(R.string.paypassword_erro));
        erroDialog.show();
        erroDialog.setOnCompletedListener(new PayPasswordErroDialog.OnCompletedListener() {
            @Override
            public void forgetPassword() {
                unbindPwdDialog.clearPassword();
                startActivity(new Intent(getApplicationContext(), ForgotPasswordActivity.class));
            }

            @Override
            public void retry() {
                inputPassword();
            }
        });
    }

    /**
     * 支付取消选择
     */
    private void cancelDialog() {
        // Shown when the password dialog is dismissed in stage 1. Left resumes with a new password
        // dialog; right opens the detail of the order created by enterpriseCreate and closes the
        // cashier.
        MyCommonDialog commonDialog = new MyCommonDialog(getSupportFragmentManager());
        commonDialog.setTile(getResources().getString(R.string.confirm_to_leave_the_cashier));
        commonDialog.setLeftTitle(getResources().getString(R.string.continue_payment));
        commonDialog.setRightTitle(getResources().getString(R.string.confirm_leave));
        commonDialog.show();
        commonDialog.setOnViewClickListener(new MyCommonDialog.OnViewClickListener() {
            @Override
            public void onLefBtn() {
                inputPassword();
            }

            @Override
            public void onRightBrn() {
                startActivity(new Intent(getApplicationContext(), OrderDetailActivity.class)
                        .putExtra("master_order_sn", master_order_sn));
                finish();
            }
        });
    }

    /**
     * 支付页面退出选择
     */
    private void dialog() {
        // Exit confirmation: the left button finishes the screen and the right button does
        // nothing.
        MyCommonDialog commonDialog = new MyCommonDialog(getSupportFragmentManager());
        commonDialog.setTile(getResources().getString(R.string.iscancel_pay));
        commonDialog.show();
        commonDialog.setOnViewClickListener(new MyCommonDialog.OnViewClickListener() {
            @Override
            public void onLefBtn() {
                finish();

            }

            @Override
            public void onRightBrn() {
            }
        });
    }

    /**
     * value is stored on the row, but the selected state shown in the list comes from selPosition.
     */
    private PlayBanner method(String payment, int mipmap, boolean value) {
        PlayBanner paymethod = new PlayBanner();
        paymethod.setPayment(payment);
        paymethod.setMipmap(mipmap);
        paymethod.setValue(value);
        return paymethod;
    }

    /**
     * MAIN delivers the event on the UI thread. Pay code 0 opens the result screen without
     * finishing this one; any other code finishes the cashier.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        if (event.getPayCode() == 0) {
            launch(PaymentProResultsActivity.class);
        } else {
            finish();
        }
    }
}
