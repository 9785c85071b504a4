/*
 * Builds, prices and submits a shop order, then takes the buyer through paying for it. initData
 * reads the intent extras and calls getData, which sets the mode flags from flag and cart_ids and
 * lays out the screen. getData then requests a quote through confrimOrder; each response replaces
 * confirmOrderBean and refills the address, goods, balance and total views. Later changes re-quote
 * through getData or changePrice, and they share addressId, member_coupon_ids and
 * use_member_currency: a new address, coupon choice, contact or balance deduction. createOrder
 * sends the key from the latest quote. Depending on is_ppay, it either opens PaymentActivity or
 * asks for a pay password, which inputPassword encrypts and sends before pay routes to a result
 * screen.
 */
package dream.style.miaoy.main.classification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.SuperNet;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.FillOrderMemchantOrderAdapter;
import dream.style.miaoy.bean.AddressListBean;
import dream.style.miaoy.bean.ConfirmOrderBean;
import dream.style.miaoy.bean.CreateOrderBean;
import dream.style.miaoy.bean.OrderCouponBean;
import dream.style.miaoy.bean.OrderPayBean;
import dream.style.miaoy.bean.PersonListBean;
import dream.style.miaoy.dialog.BankCardUnbindPwdDialog;
import dream.style.miaoy.dialog.MyCommonDialog;
import dream.style.miaoy.dialog.PayPasswordErroDialog;
import dream.style.miaoy.dialog.SelectAddressDialog;
import dream.style.miaoy.dialog.SelectContactDialog;
import dream.style.miaoy.event.CouponHintEvent;
import dream.style.miaoy.event.UpdateBusinessEvent;
import dream.style.miaoy.main.assemble.assemble_result.GroupResultActivity;
import dream.style.miaoy.main.bus.ForgotPasswordActivity;
import dream.style.miaoy.main.bus.SetPayPswActivity;
import dream.style.miaoy.main.order.OrderDetailActivity;
import dream.style.miaoy.main.order_coupon.OrderCouponDialog;
import dream.style.miaoy.user.com.AddressManagementActivity;
import dream.style.miaoy.user.com.EditAddressActivity;
import dream.style.miaoy.user.com.EditCommonPersonActivity;
import dream.style.miaoy.user.pro.PayResultGiftActivity;
import dream.style.miaoy.util.play.EncryptUtils;
import dream.style.miaoy.util.play.HttpUtil;
import dream.style.miaoy.util.play.LogUtils;
import dream.style.miaoy.util.play.ViewUtil;
import dream.style.club.miaoy.tDialog.TDialog;
import dream.style.club.miaoy.tDialog.base.BindViewHolder;
import dream.style.club.miaoy.tDialog.listener.OnBindViewListener;
import dream.style.club.miaoy.tDialog.listener.OnViewClickListener;
import dream.style.miaoy.util.view.DoubleAmountView1;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose click handling all goes through one onClick that dispatches by view id; it
 * registers with EventBus in initData and unregisters in onDestroy.
 */
public class FillOrderActivity extends BaseActivity implements View.OnClickListener {
    //初始数据
    RecyclerView recyclerView;
    TextView tv_add_address;
    RelativeLayout rl_city;
    TextView tv_city;
    TextView tv_complete_address;
    TextView tv_contacts;
    TextView consent_to;
    /**
     * Region text of the current address, set from the quote or from an address picked in
     * AddressManagementActivity, where it takes the consignee name.
     */
    String city1 = "";
    /**
     * Street address text paired with city1 and shown in tv_complete_address.
     */
    String city2 = "";
    SelectAddressDialog dialog;
    TextView p_currency;
    DoubleAmountView1 num_change;
    TextView tv_deduction;
    FillOrderMemchantOrderAdapter adapter;
    private boolean mIsOpenGroup;
    TextView tv_of_goods;
    TextView tv_freight_weight;
    TextView tv_freight_moeny;
    TextView tv_total_amount;
    TextView tv_submit;
    LinearLayout ll_top_back;
    TextView tv_top_title;
    TextView select_address;
    /**
     * Total price string copied from each successful confirmOrder response.
     */
    String total_number;
    /**
     * Output of EncryptUtils.toRSA for the entered password; it is sent as pay_password in the
     * OrderPay request.
     */
    String rsaPassword;
    /**
     * Selected delivery address id; 0 means none, and createOrder refuses to submit while it is 0.
     */
    int addressId = 0;
    /**
     * Total price of the last full confirmOrder quote; the full-deduction button caps the
     * deduction at this value.
     */
    double pay_price;
    /**
     * Payment state: 2 after a successful payment or after the user chose to leave unpaid, 3 after
     * passwordError; the password dialog's dismiss shows the cancel prompt unless it is 2.
     */
    int pay_success = 0;
    /**
     * A null value switches getData to the gift-package layout, and pay to PayResultGiftActivity.
     */
    String cart_ids; //跳转中获取
    /**
     * Compared with string literals in several switch statements; switching on a null String
     * throws NullPointerException, so the extra has to be present.
     */
    String flag; //0-商品，1-升级，2-礼包，3-采购
    /**
     * Comma-free string handed back by OrderCouponDialog; it stays null until the user picks
     * coupons and is sent with every quote and with the order.
     */
    String member_coupon_ids; //领取的优惠券Id
    int is_enterprise_upgrade = 0; //是否是升级
    int is_enterprise_reward = 0; //是否获赠礼包
    private int is_purchase = 0; //是否是采购
    private int agent_gift_id = 0; //赠送的礼包类型
    /**
     * Order number from the CreateOrder response; OrderPay, OrderDetailActivity and the result
     * screens all use it.
     */
    String master_order_sn;
    @BindView(R.id.tv_coupon_title)
    TextView tv_coupon_title;
    @BindView(R.id.gift_paytype_layout)
    RelativeLayout gift_paytype_layout;
    /**
     * Cover view that stays visible until the first successful quote.
     */
    private NestedScrollView mLoadingView;
    private RelativeLayout money_desc_layout;
    LoadingDialog loadingDialog;
    private OrderCouponDialog mOrderCouponDialog;
    private BankCardUnbindPwdDialog unbindPwdDialog;
    SelectContactDialog selectContactDialog;
    @BindView(R.id.tv_contant_defalust)
    TextView tv_contant_defalust;      //联系人返回的数据
    @BindView(R.id.identity_layout)
    LinearLayout identity_layout;
    @BindView(R.id.rl_identity)
    RelativeLayout rl_identity;
    @BindView(R.id.tv_add_identity)
    TextView tv_add_identity;
    @BindView(R.id.tv_identity_name)
    TextView tv_identity_name;
    @BindView(R.id.tv_identity_code)
    TextView tv_identity_code;
    @BindView(R.id.et_message)
    EditText et_message;
    @BindView(R.id.coupon_layout)
    RelativeLayout coupon_layout; //优惠券
    @BindView(R.id.tv_user_conpon)
    TextView tv_user_conpon; //已使用优惠卷
    @BindView(R.id.p_currency_title)
    TextView p_currency_title;
    @BindView(R.id.discount_layout)
    LinearLayout discount_layout;
    @BindView(R.id.full_discount_price_layout)
    RelativeLayout full_discount_price_layout;
    @BindView(R.id.tv_full_discount_price)
    TextView tv_full_discount_price;
    @BindView(R.id.purchase_price_layout)
    RelativeLayout purchase_price_layout;
    @BindView(R.id.tv_purchase_price)
    TextView tv_purchase_price;
    @BindView(R.id.tv_discount_price)
    TextView tv_discount_price;
    @BindView(R.id.gift_layout)
    RelativeLayout gift_layout;
    @BindView(R.id.tv_gift_money)
    TextView tv_gift_money;
    @BindView(R.id.join_group_layout)
    LinearLayout join_group_layout;
    @BindView(R.id.start_group_layout)
    LinearLayout start_group_layout;
    @BindView(R.id.deduction_layout)
    LinearLayout deduction_layout;
    @BindView(R.id.remark_Ll)
    LinearLayout remark_Ll; //备注
    @BindView(R.id.fare_layout)
    RelativeLayout fare_layout;
    /**
     * Coupon list for the cart, fetched only when flag is "0"; the coupon row does nothing while
     * it is null.
     */
    OrderCouponBean orderCouponBean;
    /**
     * Latest quote. createOrder, the full-deduction button and contact selection all read it, so a
     * successful confirmOrder response must arrive before they run.
     */
    ConfirmOrderBean confirmOrderBean;
    /**
     * Set once any product needs overseas purchase identity; nothing in this class sets it back to
     * false, so later quotes keep the identity section shown.
     */
    boolean isshowConstant = false; //是否展示常用联系人
    /**
     * Set in setGroupLayout from the quote and passed to PaymentActivity.
     */
    int groupFlag = 0; //1-开团支付  2-参团支付
    /**
     * Current balance deduction. It is sent with every quote so that a re-quote keeps the amount
     * the user chose, and changePrice updates it.
     */
    double use_member_currency = 0.00; //使用的款项
    /**
     * Dialog shown when order creation returns status 41001.
     */
    private TDialog mDialog;

    /**
     * Layout inflated by BaseActivity for this screen.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.order_for_goods;
    }

    /**
     * Views are looked up and listeners set before getData, because getData and its callbacks
     * write to these views straight away.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered first so that onEvent can receive UpdateBusinessEvent while the screen is
        // alive.
        EventBus.getDefault().register(this);

        mLoadingView = findViewById(R.id.loading_view);
        ll_top_back = findViewById(R.id.ll_top_back);
        tv_top_title = findViewById(R.id.tv_top_title);
        tv_add_address = findViewById(R.id.tv_add_address);
        select_address = findViewById(R.id.select_address);
        rl_city = findViewById(R.id.rl_city);
        consent_to = findViewById(R.id.consent_to);
        tv_city = findViewById(R.id.tv_city);
        tv_complete_address = findViewById(R.id.tv_complete_address);
        tv_contacts = findViewById(R.id.tv_contacts);
        recyclerView = findViewById(R.id.recyclerView);
        p_currency = findViewById(R.id.p_currency);
        num_change = findViewById(R.id.num_change);
        tv_deduction = findViewById(R.id.tv_deduction);
        tv_of_goods = findViewById(R.id.tv_of_goods);
        tv_freight_weight = findViewById(R.id.tv_freight_weight);
        tv_freight_moeny = findViewById(R.id.tv_freight_moeny);
        tv_total_amount = findViewById(R.id.tv_total_amount);
        tv_submit = findViewById(R.id.tv_submit);
        money_desc_layout = findViewById(R.id.money_desc_layout);
        tv_top_title.setText(getResources().getString(R.string.fill_in_orders));

        // Vertical list of merchant groups, filled from product_info in each quote.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FillOrderMemchantOrderAdapter(getApplicationContext());
        recyclerView.setAdapter(adapter);

        rl_city.setOnClickListener(this);
        ll_top_back.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        select_address.setOnClickListener(this);
        tv_add_address.setOnClickListener(this);
        findViewById(R.id.btn_deduction).setOnClickListener(this);

        // A missing extra gives null here; getData and pay treat a null cart_ids as a gift-package
        // order.
        cart_ids = getIntent().getStringExtra("cart_ids");
        flag = getIntent().getStringExtra("flag");
        mIsOpenGroup = getIntent().getBooleanExtra("isOpenGroup", false);

        getData();

    }

    /**
     * Resets the mode flags, applies the layout for the current mode and requests a fresh quote;
     * for product orders it also loads the coupon list. It is called again after the address or
     * coupons change, so it must leave no state that depends on an earlier call.
     */
    private void getData() {
        is_enterprise_upgrade = 0;
        is_enterprise_reward = 0;
        // The switch below still runs afterwards and can override these values; for example flag
        // "2" turns is_enterprise_upgrade back to 0 and hides gift_layout.
        if (cart_ids == null) {
            is_enterprise_upgrade = 1;
            discount_layout.setVisibility(View.GONE);
            fare_layout.setVisibility(View.GONE);
            gift_layout.setVisibility(View.VISIBLE);
            tv_submit.setText(getResources().getString(R.string.exchange_gift_package));
            gift_paytype_layout.setVisibility(View.VISIBLE);
        }

        is_enterprise_reward = 0;
        // A value other than "0" to "3" leaves the flags as set above and changes no visibility.
        switch (flag) {
            case "0": //0-商品
                is_enterprise_reward = 0;
                is_enterprise_upgrade = 0;
                agent_gift_id = 0;
                is_purchase = 0;
                money_desc_layout.setVisibility(View.VISIBLE);
                break;
            case "1": //1-升级
                is_enterprise_upgrade = 1;
                agent_gift_id = 0;
                is_purchase = 0;
                discount_layout.setVisibility(View.GONE);
                gift_paytype_layout.setVisibility(View.GONE);
                money_desc_layout.setVisibility(View.GONE);
                coupon_layout.setVisibility(View.GONE);
                break;
            case "2": //2-礼包
                is_enterprise_upgrade = 0;
                agent_gift_id = getIntent().getIntExtra("agent_gift_id", 0);
                is_purchase = 0;
                discount_layout.setVisibility(View.VISIBLE);
                gift_paytype_layout.setVisibility(View.GONE);
                money_desc_layout.setVisibility(View.VISIBLE);
                fare_layout.setVisibility(View.VISIBLE);
                gift_layout.setVisibility(View.GONE);
                tv_submit.setText(getResources().getString(R.string.submit_orders));
                coupon_layout.setVisibility(View.GONE);
                break;
            case "3": //3-采购
                is_enterprise_upgrade = 0;
                agent_gift_id = 0;
                is_purchase = 1;
                discount_layout.setVisibility(View.VISIBLE);
                gift_paytype_layout.setVisibility(View.GONE);
                money_desc_layout.setVisibility(View.VISIBLE);
                fare_layout.setVisibility(View.VISIBLE);
                gift_layout.setVisibility(View.GONE);
                tv_submit.setText(getResources().getString(R.string.submit_orders));
                coupon_layout.setVisibility(View.GONE);
                break;
        }
        // The quote and the coupon requests are both asynchronous, so their callbacks can arrive
        // in either order.
        confrimOrder();

        // Only plain product orders offer coupons; the other modes hide the coupon row.
        if ("0".equals(flag)) {
            HttpUtil.OrderCoupon(cart_ids, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();

                    // Parse failures are ignored, and orderCouponBean keeps any earlier value.
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        int status = jsonObject.getInt("status");
                        if (status == 200) {
                            orderCouponBean = new Gson().fromJson(body, OrderCouponBean.class);
                        } else {
                            toast(jsonObject.getString("msg"));
                        }
                    } catch (Exception e) {

                    }
                }
            });
        }
    }

    //    请求确认订单
    private void confrimOrder() {
        // Requests a quote with the current mode flags, deduction, coupon ids and address id, then
        // rebuilds the screen from the reply. A non-200 status shows the server message and posts
        // CouponHintEvent.
        HttpUtil.confirmOrder(cart_ids, is_enterprise_upgrade, is_enterprise_reward, agent_gift_id, is_purchase, use_member_currency, member_coupon_ids,
                addressId, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            int status = jsonObject.getInt("status");
                            if (status == 200) {
                                confirmOrderBean = new Gson().fromJson(body, ConfirmOrderBean.class);
                                // Kept as the cap for the full-deduction button; changePrice does
                                // not update it.
                                pay_price = Double.valueOf(confirmOrderBean.getData().getOrder_info().getTotal_price());
                                //封装地址
                                ConfirmOrderBean.DataBean.AddressInfoBean address_info = confirmOrderBean.getData().getAddress_info();
                                // An address id of 0 in the reply means the buyer has no usable
                                // address, so the "add address" entry is shown in place of the
                                // address card.
                                if (address_info.getId() == 0) {
                                    addressId = 0;
                                    LogUtils.e(getResources().getString(R.string.current_address_is_empty));
                                    rl_city.setVisibility(View.GONE);
                                    select_address.setVisibility(View.GONE);
                                    tv_add_address.setVisibility(View.VISIBLE);
                                } else {
                                    tv_add_address.setVisibility(View.GONE);
                                    select_address.setVisibility(View.GONE);
                                    rl_city.setVisibility(View.VISIBLE);
                                    addressId = address_info.getId();
                                    city1 = address_info.getRegion();
                                    city2 = address_info.getAddress();
                                    tv_city.setText(city1);
                                    tv_complete_address.setText(city2);
                                    // Consignee and mobile share one line, separated by a run of
                                    // spaces.
                                    tv_contacts.setText(address_info.getConsignee() + "        " + address_info.getMobile());
                                }

                                //封装订单信息
                                if (confirmOrderBean.getData().getProduct_info() != null && confirmOrderBean.getData().getProduct_info().size() != 0) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    adapter.setNewData(confirmOrderBean.getData().getProduct_info());
                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                }

                                //封装钱款
                                p_currency.setText(confirmOrderBean.getData().getMember_info().getMember_currency());

                                // Highest deduction the slider allows. With balance 100, total 80
                                // and discount 10, the balance exceeds the total, so the cap is 80
                                // - 10 = 70. With balance 50 and total 80, the cap is the whole
                                // balance, 50.
                                double countDeductions = 0;
                                if (Double.valueOf(confirmOrderBean.getData().getMember_info().getMember_currency()) > Double.valueOf(confirmOrderBean.getData().getOrder_info().getTotal_price())) {
                                    countDeductions = Double.valueOf(confirmOrderBean.getData().getOrder_info().getTotal_price()) - Double.valueOf(confirmOrderBean.getData().getOrder_info().getDiscount_price());
                                } else {
                                    countDeductions = Double.valueOf(confirmOrderBean.getData().getMember_info().getMember_currency());
                                }
                                num_change.setGoods_storage(countDeductions);
                                // Restores the deduction sent with this quote, so a re-quote does
                                // not reset the slider.
                                num_change.setCurrentGoodsNum(use_member_currency);
                                // A cap of 0 or less shows the "no deduction" label in place of
                                // "deduction 0".
                                if (countDeductions > 0) {
                                    tv_deduction.setText(getResources().getString(R.string.deduction) + "0");
                                } else {
                                    tv_deduction.setText(getResources().getString(R.string.P_currency_without_deduction));
                                }

                                // The listener is replaced on every successful quote. Each change
                                // shows the remaining balance (balance 100 and amount 30 show
                                // "70") and re-prices the order through changePrice.
                                num_change.setOnAmountChangeListener(new DoubleAmountView1.OnAmountChangeListener() {
                                    @Override
                                    public void onAmountChange(View view, double amount) {
                                        tv_deduction.setText(getResources().getString(R.string.deduction) + amount);
                                        String cc = ViewUtil.formatFloatNumber(Double.valueOf(confirmOrderBean.getData().getMember_info().getMember_currency()) - amount);
                                        p_currency.setText(cc);
                                        changePrice(amount);
                                    }
                                });
                                //封装总价格
                                tv_of_goods.setText("¥" + confirmOrderBean.getData().getOrder_info().getProduct_total_price());
                                tv_freight_moeny.setText("¥" + confirmOrderBean.getData().getOrder_info().getShipping_price());
                                total_number = confirmOrderBean.getData().getOrder_info().getTotal_price();
                                tv_total_amount.setText("¥" + confirmOrderBean.getData().getOrder_info().getTotal_price());
                                tv_gift_money.setText("-¥" + confirmOrderBean.getData().getOrder_info().getGift_price());
                                //封装总公斤数
                                String product_total_weight = confirmOrderBean.getData().getOrder_info().getProduct_total_weight();
                                // Weight string from the quote, formatted into the all_weight
                                // resource text.
                                tv_freight_weight.setText(String.format(getString(R.string.all_weight), product_total_weight));
//                              封装身份信息
                                setIdentity();
//                              封装拼团
                                setGroupLayout();
                                // The consent_to label appears only when the quoted address is the
                                // default one.
                                if (confirmOrderBean.getData().getAddress_info().getIs_default() == 0) {
                                    consent_to.setVisibility(View.GONE);
                                } else {
                                    consent_to.setVisibility(View.VISIBLE);
                                }

                                // Purchase, coupon, full-discount and discount figures are all
                                // shown as negative amounts, taken as strings from order_info.
                                tv_purchase_price.setText("-￥" + confirmOrderBean.getData().getOrder_info().getPurchase_price());

                                //封装优惠券
                                setCouponLayout();
                                //封装满减
                                setFullDiscount();

                                tv_discount_price.setText("-￥" + confirmOrderBean.getData().getOrder_info().getDiscount_price());
                                // A zero balance hides the slider and the deduction row and
                                // changes the balance title.
                                if (Double.valueOf(confirmOrderBean.getData().getMember_info().getMember_currency()) == 0) {
                                    p_currency_title.setText(getResources().getString(R.string.no_available));
                                    num_change.setVisibility(View.GONE);
                                    deduction_layout.setVisibility(View.GONE);
                                } else {
                                    num_change.setVisibility(View.VISIBLE);
                                    deduction_layout.setVisibility(View.VISIBLE);
                                }
                                // The loading cover and remark row are revealed only after a quote
                                // succeeds.
                                mLoadingView.setVisibility(View.GONE);
                                remark_Ll.setVisibility(View.VISIBLE);
                                // Product orders show the discount block again, even when a null
                                // cart_ids hid it in getData.
                                if (flag.equals("0")) {
                                    discount_layout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                toast(jsonObject.getString("msg"));
                                EventBus.getDefault().post(new CouponHintEvent());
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
     * Fills the full-discount amount but keeps its row hidden whatever the value.
     */
    private void setFullDiscount() {
        full_discount_price_layout.setVisibility(View.GONE);
        tv_full_discount_price.setText("-￥" + confirmOrderBean.getData().getOrder_info().getFull_discount_price());
    }

    //    封装优惠券
    private void setCouponLayout() {
        // coupon_num and coupon_discount_price are numeric strings from the quote. With coupons
        // available, a discount above 0 shows "discount ¥x" in the main colour and the "used"
        // marker; otherwise it shows the plain title.
        coupon_layout.setOnClickListener(this);
        if (Integer.valueOf(confirmOrderBean.getData().getOrder_info().getCoupon_num()) > 0) {
            coupon_layout.setVisibility(View.VISIBLE);
            tv_coupon_title.setText(getResources().getText(R.string.title89));
            if (Double.valueOf(confirmOrderBean.getData().getOrder_info().getCoupon_discount_price()) > 0) {
                tv_coupon_title.setText(getResources().getText(R.string.discount1) + "￥" + confirmOrderBean.getData().getOrder_info().getCoupon_discount_price());
                tv_coupon_title.setTextColor(getResources().getColor(R.color.main_color));
                tv_user_conpon.setVisibility(View.VISIBLE);
            } else {
                tv_coupon_title.setText(getResources().getText(R.string.title89));
                tv_coupon_title.setTextColor(getResources().getColor(R.color.f333));
                tv_user_conpon.setVisibility(View.GONE);
            }
        } else {
            // With no coupons, the row is first shown as "no available"; hideCouponLayout then
            // removes it again for every mode except "0".
            coupon_layout.setVisibility(View.VISIBLE);
            tv_coupon_title.setText(getResources().getText(R.string.no_available));
            hideCouponLayout();
        }
    }

    /**
     * Cases "1" and "2" fall through to "3", so all three non-product modes hide the row and "0"
     * keeps it.
     */
    private void hideCouponLayout() {
        switch (flag) {
            case "1":
                //升级
            case "2":
                //礼包
            case "3":
                //采购
                coupon_layout.setVisibility(View.GONE);
                break;
        }

    }

    //    封装拼团标志
    private void setGroupLayout() {
        // Both group layouts stay hidden on every path; only groupFlag changes. When is_group is
        // not 1, groupFlag keeps whatever value it had before.
        start_group_layout.setVisibility(View.GONE);
        join_group_layout.setVisibility(View.GONE);
        if (confirmOrderBean.getData().getIs_group() == 1) {
            // A null head picture is read as "start a group" (1), and any other value as "join a
            // group" (2).
            if (confirmOrderBean.getData().getGroup_info().getHead_info().getHead_pic() == null) {
                groupFlag = 1;
                //开团
            } else {
                groupFlag = 2;
                //参团
            }
        } else {
            start_group_layout.setVisibility(View.GONE);
            join_group_layout.setVisibility(View.GONE);
        }
    }

    //    封装代购信息
    private void setIdentity() {
        // Checks every product in every merchant group; a single product with a non-zero
        // overseas_purchase_type makes the identity section appear.
        for (int i = 0; i < confirmOrderBean.getData().getProduct_info().size(); i++) {
            for (int j = 0; j < confirmOrderBean.getData().getProduct_info().get(i).getProduct_list().size(); j++) {
                if (confirmOrderBean.getData().getProduct_info().get(i).getProduct_list().get(j).getOverseas_purchase_type() != 0) {
                    isshowConstant = true;
                }
            }
        }
        if (isshowConstant) {
            identity_layout.setVisibility(View.VISIBLE);
            identity_layout.setOnClickListener(this);
            tv_add_identity.setOnClickListener(this);
            // A contact id of 0 in the quote shows the "add identity" button in place of a filled
            // contact row.
            if (confirmOrderBean.getData().getContact_info().getId() == 0) {
                tv_add_identity.setVisibility(View.VISIBLE);
                rl_identity.setVisibility(View.GONE);
            } else {
                setConstantData();
            }
        } else {
            identity_layout.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the contact stored in confirmOrderBean. An is_default other than 0 or 1 leaves the
     * default badge as it was.
     */
    private void setConstantData() {
        tv_add_identity.setVisibility(View.GONE);
        rl_identity.setVisibility(View.VISIBLE);
        if (confirmOrderBean.getData().getContact_info().getIs_default() == 0) {
            tv_contant_defalust.setVisibility(View.GONE);
        } else if (confirmOrderBean.getData().getContact_info().getIs_default() == 1) {
            tv_contant_defalust.setVisibility(View.VISIBLE);
        }
        tv_identity_name.setText(confirmOrderBean.getData().getContact_info().getReal_name());
        tv_identity_code.setText(confirmOrderBean.getData().getContact_info().getIdcard());
    }


    /**
     * Stores the amount before the request, so that a later getData re-quote sends it again. The
     * reply replaces confirmOrderBean, but only the total text is refreshed, so the other views
     * keep the earlier quote's values.
     */
    private void changePrice(double amount) {
        use_member_currency = amount;
        HttpUtil.confirmOrder(cart_ids, is_enterprise_upgrade, is_enterprise_reward, agent_gift_id, is_purchase, amount, member_coupon_ids,
                addressId, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            int status = jsonObject.getInt("status");
                            if (status == 200) {
                                confirmOrderBean = new Gson().fromJson(body, ConfirmOrderBean.class);
                                tv_total_amount.setText("¥" + confirmOrderBean.getData().getOrder_info().getTotal_price());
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
     * Request codes: 123 is a pick from address management, 2000 a return from setting the pay
     * password, 10000 an address added from the address dialog, 3000 a contact edit, and 40000 an
     * address added from the empty-address entry.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123) {
            if (data != null) {
                // The picked address comes back as the serializable extra "addressBean".
                AddressListBean.DataBean addressList = (AddressListBean.DataBean) data.getSerializableExtra("addressBean");
                select_address.setVisibility(View.GONE);
                rl_city.setVisibility(View.VISIBLE);
                addressId = addressList.getId();
                city1 = addressList.getConsignee();
                city2 = addressList.getAddress();
                tv_city.setText(city1);
                tv_complete_address.setText(city2);
                tv_contacts.setText(addressList.getConsignee() + "        " + addressList.getMobile());
            }
            // The order is re-quoted even when no address came back, for example after the user
            // backed out.
            getData();
        }
        if (requestCode == 2000) {
            // The password dialog opens whatever result the set-password screen returned.
            inputPassword();
        }
        if (requestCode == 10000 && data != null) {
            showSelectAddressDialog();
        }
        if (requestCode == 3000 && data != null) {
            showSelectContactDialog();
        }
        if (requestCode == 40000 && data != null) {
            getData();
        }
    }

    /**
     * Single click handler for every view registered in initData and the helper methods, chosen by
     * view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_back:
                finish();
                break;
            case R.id.tv_submit:
                createOrder();
                break;
            case R.id.rl_city:
                showSelectAddressDialog();
                break;
            case R.id.select_address:
                // Flag 1 opens address management in pick mode; its result arrives with code 123.
                startActivityForResult(new Intent(this, AddressManagementActivity.class).putExtra("flag", 1), 123);
                break;
            case R.id.tv_add_identity:
            case R.id.identity_layout:
                showSelectContactDialog();
                break;
            case R.id.content_Ll:
                // Hides the soft keyboard for the view that currently has focus.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.tv_add_address:
                // Adding an address from the empty state returns code 40000, which re-quotes.
                startActivityForResult(
                        new Intent(getApplicationContext(), EditAddressActivity.class).putExtra("dialog", 1).putExtra("flag", "0"),
                        40000);
                break;
            case R.id.coupon_layout:
                // Does nothing until the coupon list has loaded, and for modes other than "0".
                if (orderCouponBean == null) return;
                // The current ids are passed in so the dialog can show what is already chosen.
                mOrderCouponDialog = new OrderCouponDialog(getSupportFragmentManager(), orderCouponBean, member_coupon_ids);
                mOrderCouponDialog.show();
                mOrderCouponDialog.setOnViewClickListener(new OrderCouponDialog.OnViewClickListener() {
                    @Override
                    public void onSumbit(String ids) {
                        // New coupons reset the slider to 0 and re-quote with the new ids.
                        member_coupon_ids = ids;
                        num_change.setCurrentGoodsNum(0.0);
                        getData();
                    }
                });


                break;
            case R.id.btn_deduction:
                // Sets the deduction to the full pay_price from the last confirmOrder response,
                // limited to the member balance, and reprices the order through changePrice.
                double tv_effect_amount = Math.min(pay_price, Double.valueOf(confirmOrderBean.getData().getMember_info().getMember_currency()));
                // With balance 100 and pay_price 80, the deduction is 80 and the shown balance
                // becomes "20".
                String cc = ViewUtil.formatFloatNumber(Double.valueOf(confirmOrderBean.getData().getMember_info().getMember_currency()) - tv_effect_amount);
                p_currency.setText(cc);
                tv_deduction.setText(getResources().getString(R.string.deduction) + tv_effect_amount);
                num_change.setCurrentGoodsNum(tv_effect_amount); //抵扣款项
                changePrice(tv_effect_amount);
                break;
        }
    }

    //显示常用联系人
    private void showSelectContactDialog() {
        // Loads saved contacts; a reply that is not a List is ignored. An empty list goes straight
        // to EditCommonPersonActivity with code 3000, whose result reopens this dialog.
        net().get(My.net.personList, PersonListBean.class, null, new NetGo.Listener() {
            @Override
            public void back(Object o) {
                if (!(o instanceof List)) return;
                List<PersonListBean.DataBean> list = (List<PersonListBean.DataBean>) o;
                if (list.size() == 0) {
                    EditCommonPersonActivity.launchForResult(FillOrderActivity.this, null, 1, 3000);
                    return;
                }
                selectContactDialog = new SelectContactDialog(getSupportFragmentManager(), list);
                selectContactDialog.show();
                selectContactDialog.setOnViewClickListener(new SelectContactDialog.OnViewClickListener() {
                    @Override
                    public void onClickItem(PersonListBean.DataBean dataBean) {
                        // The pick is copied into the quote's contact_info so that createOrder
                        // sends its id as person_id; there is no re-quote.
                        confirmOrderBean.getData().getContact_info().setId(dataBean.getId());
                        confirmOrderBean.getData().getContact_info().setIdcard(dataBean.getIdcard());
                        confirmOrderBean.getData().getContact_info().setIs_default(dataBean.getIs_default());
                        confirmOrderBean.getData().getContact_info().setReal_name(dataBean.getReal_name());
                        setConstantData();
                        selectContactDialog.dismiss();
                    }

                    @Override
                    public void addContact() {
                        selectContactDialog.dismiss();
                        // New and edited contacts both return with code 3000, which brings this
                        // dialog back with the refreshed list.
                        EditCommonPersonActivity.launchForResult(FillOrderActivity.this, null, 1, 3000);
                    }

                    @Override
                    public void editContact(PersonListBean.DataBean dataBean) {
                        selectContactDialog.dismiss();
                        EditCommonPersonActivity.launchForResult(FillOrderActivity.this, dataBean, 1, 3000);
                    }
                });
            }

            @Override
            protected void ending() {
                super.ending();
            }
        });
    }

    //选择送货地址
    private void showSelectAddressDialog() {
        // Loads the address list from the reply's "data" field with fastjson and shows it. Picking
        // an entry sets addressId, updates the card and re-quotes.
        HttpUtil.getAddressList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    String data = jsonObject.getString("data");
                    List<AddressListBean.DataBean> list = com.alibaba.fastjson.JSONObject.parseArray(data, AddressListBean.DataBean.class);
                    dialog = new SelectAddressDialog(getSupportFragmentManager(), list);
                    dialog.show();
                    dialog.setOnViewClickListener(new SelectAddressDialog.OnViewClickListener() {
                        @Override
                        public void onClickItem(AddressListBean.DataBean dataBean) {
                            addressId = dataBean.getId();
                            // The region line is built from country, province and city names
                            // joined with no separator.
                            tv_city.setText(dataBean.getCountry_name() + dataBean.getProvince_name() + dataBean.getCity_name());
                            tv_complete_address.setText(dataBean.getAddress());
                            tv_contacts.setText(dataBean.getConsignee() + "        " + dataBean.getMobile());
                            // A re-quote is needed because the address can change shipping and
                            // other amounts.
                            getData();
                            if (dataBean.getIs_default() == 0) {
                                consent_to.setVisibility(View.GONE);
                            } else {
                                consent_to.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void addAddress() {
                            // A new address returns with code 10000, which reopens this dialog.
                            startActivityForResult(
                                    new Intent(getApplicationContext(), EditAddressActivity.class).putExtra("dialog", 1).putExtra("flag", "0"),
                                    10000);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the order from the latest quote and submits it. The key ties the order to that quote,
     * so a quote must have succeeded first. The order requires a chosen address.
     */
    private void createOrder() {

        if (addressId == 0) {
            toast(getResources().getString(R.string.please_select_a_delivery_address_first));
            return;
        }

        String key = confirmOrderBean.getData().getOrder_info().getKey();
        // This local value shadows the field and is read from the slider, so the order uses the
        // amount shown on screen.
        double use_member_currency = num_change.getCurrentGoodsNum();
        String message = et_message.getText().toString();

        CreateOrderBean createOrderBean = new CreateOrderBean();
        createOrderBean.setAddress_id(addressId);
        createOrderBean.setCart_ids(cart_ids);
        createOrderBean.setFrom("android");
        createOrderBean.setGift_id(0);
        createOrderBean.setMessage(message);
        createOrderBean.setMember_coupon_ids(member_coupon_ids);
        // Only mode "2" sends agent_gift_id and only mode "3" sends is_purchase; modes "0", "2"
        // and "3" all send upgrade 0.
        switch (flag) {
            case "0":
                createOrderBean.setIs_enterprise_reward(0);
                createOrderBean.setIs_enterprise_upgrade(0);
                break;
            case "1":
                createOrderBean.setIs_enterprise_reward(0);
                createOrderBean.setIs_enterprise_upgrade(1);
                break;
            case "2":
                createOrderBean.setIs_enterprise_reward(0);
                createOrderBean.setIs_enterprise_upgrade(0);
                createOrderBean.setAgent_gift_id(agent_gift_id);
                break;
            case "3":
                createOrderBean.setIs_enterprise_reward(0);
                createOrderBean.setIs_enterprise_upgrade(0);
                createOrderBean.setIs_purchase(is_purchase + "");
                break;
        }
        createOrderBean.setKey(key);
        createOrderBean.setUse_member_currency(use_member_currency);
        // Sends 0 when no contact is set.
        createOrderBean.setPerson_id(confirmOrderBean.getData().getContact_info().getId());
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText("请等待");
        loadingDialog.show();
        HttpUtil.CreateOrder(new Gson().toJson(createOrderBean), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int status = jsonObject.getInt("status");
                    // On 200, is_ppay 0 hands the order to PaymentActivity, with the goods id
                    // taken from the first product of the first merchant group. Any other value
                    // pays with a password.
                    if (status == 200) {
                        loadingDialog.close();
                        String data = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data);
                        int is_ppay = jsonObject1.getInt("is_ppay");
                        master_order_sn = jsonObject1.getString("master_order_sn");
                        if (is_ppay == 0) {
                            SuperNet.updatePersonalCenterInfo(net());
                            Intent intent = new Intent(getApplicationContext(), PaymentActivity.class);
                            intent.putExtra("master_order_sn", master_order_sn)
                                    .putExtra("is_group", confirmOrderBean.getData().getIs_group())
                                    .putExtra("isOpenGroup", mIsOpenGroup)
                                    .putExtra("goods_id", confirmOrderBean.getData().getProduct_info().get(0).getProduct_list().get(0).getProduct_id())
                                    .putExtra("groupFlag", groupFlag);

                            startActivity(intent);

                            finish();

                        } else {
                            if (confirmOrderBean.getData().getMember_info().getHas_pay_pwd() == 1) {
                                // 账户设置过支付密码  直接弹出输入密码框
                                inputPassword();
                            } else {
                                // 账户没有设置过支付密码 设置
                                startActivityForResult(new Intent(getApplicationContext(), SetPayPswActivity.class), 2000);
                            }
                        }
                    } else if (status == 41001) {
                        loadingDialog.close();
                        initDialog(jsonObject.getString("msg"));
                    } else {
                        toast(jsonObject.getString("msg"));
                        loadingDialog.close();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadingDialog.close();
            }
        });
    }

    /**
     * Creates a new password dialog on each call. Submitting encrypts the password and sends an
     * OrderPay request with paytype "ppay". Success continues in pay; failure clears the input so
     * the user can try again.
     */
    private void inputPassword() {
        unbindPwdDialog = BankCardUnbindPwdDialog.init(getSupportFragmentManager());
        unbindPwdDialog.setOnCompletedListener(new BankCardUnbindPwdDialog.OnCompletedListener() {
            @Override
            public void onCompleted(String pwd) {
                rsaPassword = EncryptUtils.toRSA(pwd);
                OrderPayBean orderPayBean = new OrderPayBean();
                orderPayBean.setFrom("android");
                orderPayBean.setMaster_order_sn(master_order_sn);
                orderPayBean.setPay_password(rsaPassword);
                orderPayBean.setPaytype("ppay");
                loadingDialog = new LoadingDialog(FillOrderActivity.this);
                loadingDialog.setLoadingText("请等待");
                loadingDialog.show();

                HttpUtil.OrderPay(new Gson().toJson(orderPayBean), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            int status = jsonObject.getInt("status");
                            if (status == 200) {
                                // pay parses the same body again, so its status check repeats this
                                // one.
                                SuperNet.updatePersonalCenterInfo(net());
                                pay(response);
                            } else {
                                loadingDialog.close();
                                toast(jsonObject.getString("msg"));
                                unbindPwdDialog.clearPassword();
                            }
                        } catch (Exception e) {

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
                //忘记密码
                unbindPwdDialog.clearPassword();
                startActivity(new Intent(getApplicationContext(), ForgotPasswordActivity.class));
            }

            @Override
            public void onDismiss() {
                // Closing the dialog without a successful payment asks whether to abandon it.
                if (pay_success != 2) {
                    cancelPayDialog();
                }
            }
        });

        unbindPwdDialog.show();
    }

    /**
     * The left button sets pay_success to 2 so later dismissals do not prompt again, then opens
     * the order detail and finishes. The right button reopens the password dialog.
     */
    private void cancelPayDialog() {

        MyCommonDialog dialog = new MyCommonDialog(getSupportFragmentManager());
        dialog.setTile(getResources().getString(R.string.iscancel_pay));
        dialog.show();
        dialog.setOnViewClickListener(new MyCommonDialog.OnViewClickListener() {
            @Override
            public void onLefBtn() {
                pay_success = 2;
                startActivity(new Intent(getApplicationContext(), OrderDetailActivity.class).putExtra("master_order_sn", master_order_sn));
                finish();
            }

            @Override
            public void onRightBrn() {
                inputPassword();
            }
        });
    }

    /**
     * Marks state 3 and shows a dialog that cannot be cancelled, offering password recovery or
     * another try.
     */
    private void passwordError() {
        pay_success = 3;
        PayPasswordErroDialog dialog = new PayPasswordErroDialog(getSupportFragmentManager());
        dialog.setTile(getResources().getString(R.string.paypassword_erro));
        dialog.notCancel();
        dialog.show();
        dialog.setOnCompletedListener(new PayPasswordErroDialog.OnCompletedListener() {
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
     * On a 200 status, a cart order opens the group result (mode 3 when the group is being
     * started, 2 otherwise) or the payment results screen. A gift-package order opens
     * PayResultGiftActivity with its flag. Exceptions are ignored.
     */
    private void pay(Response<String> response) {
        String body = response.body();
        try {
            JSONObject jsonObject = new JSONObject(body);
            int status = jsonObject.getInt("status");
            if (status == 200) {
                pay_success = 2;
                loadingDialog.close();
                if (cart_ids != null) {
                    toast(getResources().getString(R.string.pay_result));
                    if (confirmOrderBean.getData().getIs_group() == 1) {
                        // The group result screen takes the first product of the first merchant
                        // group as its goods id.
                        GroupResultActivity.newInstance(
                                this,
                                confirmOrderBean.getData().getProduct_info().get(0).getProduct_list().get(0).getProduct_id(),
                                mIsOpenGroup ? 3 : 2,
                                master_order_sn
                        );
                        finish();
                    } else {
                        startActivity(new Intent(getApplicationContext(), PaymentResultsActivity.class).putExtra("master_order_sn", master_order_sn));
                        finish();
                    }
                } else {
                    startActivity(new Intent(this, PayResultGiftActivity.class)
                            .putExtra("flag", flag)
                            .putExtra("master_order_sn", master_order_sn));
                    finish();
                }
            } else {
                toast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Marks the account as having a pay password, so the next createOrder goes straight to
     * password entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateBusinessEvent event) {
        confirmOrderBean.getData().getMember_info().setHas_pay_pwd(1);
        toast("已设置支付密码");
    }

    /**
     * Shows a dialog at 70% of the screen width that cannot be closed by tapping outside it; only
     * tv_confirm dismisses it.
     */
    public void initDialog(String msg) {

        mDialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_nostock_hint)
                .setScreenWidthAspect(this, 0.7f)
                .addOnClickListener(R.id.tv_confirm)
                .setDialogAnimationRes(R.style.animate_dialog_scale)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView textView = (TextView) viewHolder.getView(R.id.tv_message);

                        String text = msg + "很抱歉，此商品地区暂无货源。";
                        SpannableString styledText = new SpannableString(text);
                        // The bold span ends at msg.length() - 1, so with a five-character msg the
                        // first four characters are bold.
                        styledText.setSpan(new StyleSpan(Typeface.BOLD), 0, msg.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView.setText(styledText);
                    }
                }).setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        int i = view.getId();
                        if (i == R.id.tv_confirm) {
                            tDialog.dismiss();

                        }
                    }
                }).setCancelableOutside(false).create().show();
    }
}
