/*
 * Fills the goods section of a product detail screen from the CommodityDetailBean handed to the
 * constructor: price, name with optional source icons, description hints, labels, seckill and
 * group-buy countdowns, coupons and regional stock. initView sets up visibility, coupon loading
 * and the saved-address dialog, and initData fills the text, builds the region picker and starts
 * the stock and collect requests. The fields provinceId, cityId, districtId, townId and unique
 * feed every checkStock call. They are changed by the region picker, the saved-address dialog, the
 * address-list callback and CheckStockEvent. Results and refresh requests go back to the host
 * GoodsDetailsActivity, and both countdown handlers are cleared in onDestroy.
 */
package dream.style.miaoy.main.goods.detail;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.base.BaseFragment;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.NullBean;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.CountDownAdapter;
import dream.style.miaoy.adapter.DialogAddressAdapter;
import dream.style.miaoy.adapter.DialogHintAdapter;
import dream.style.miaoy.adapter.GoodDetailDiscountAdapter;
import dream.style.miaoy.adapter.GoodDetailMemoAdapter;
import dream.style.miaoy.bean.AddCartBean;
import dream.style.miaoy.bean.AddressListBean;
import dream.style.miaoy.bean.CheckCollectBean;
import dream.style.miaoy.bean.CheckStockBean;
import dream.style.miaoy.bean.CommodityDetailBean;
import dream.style.miaoy.bean.LabelBean;
import dream.style.miaoy.bean.ProductCouponBean;
import dream.style.miaoy.bean.SimpleBean;
import dream.style.miaoy.bean.TimeDownBean;
import dream.style.miaoy.dialog.ProductCouponDialog;
import dream.style.miaoy.event.CheckStockEvent;
import dream.style.miaoy.login.HelloActivity;
import dream.style.miaoy.main.aftersale.aftermarket.RuleActivity;
import dream.style.miaoy.main.assemble.immediate_delegation.ImmediateDelegationActivity;
import dream.style.miaoy.main.classification.FillOrderActivity;
import dream.style.miaoy.main.goods.TogetherGroupActivity;
import dream.style.miaoy.mvp.presenter.AddressPresenter;
import dream.style.miaoy.mvp.view.AddressView;
import dream.style.miaoy.user.PrivilegeDetailActivity;
import dream.style.club.miaoy.utils.FastClickUtils;
import dream.style.miaoy.util.layoutmanager.FlowLayoutManager;
import dream.style.miaoy.util.play.HttpUtil;
import dream.style.miaoy.util.play.TimeUtils;
import dream.style.club.miaoy.tDialog.TDialog;
import dream.style.club.miaoy.tDialog.base.BindViewHolder;
import dream.style.club.miaoy.tDialog.listener.OnBindViewListener;
import dream.style.club.miaoy.tDialog.listener.OnViewClickListener;
import dream.style.miaoy.util.view.item.VerticalImageSpan;
import dream.style.miaoy.view.addressSeletor.AddressBean;
import dream.style.miaoy.view.addressSeletor.AreaPickerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements AddressView so the AddressPresenter can deliver the saved address list; of its
 * callbacks only onGetAddressListSuccess does any work here.
 */
public class GoodDetailGoodsFragment extends BaseFragment<AddressPresenter> implements AddressView {
    @BindView(R.id.ll_select_style)
    RelativeLayout llSelectStyle;
    @BindView(R.id.tv_has_stock)
    TextView tvHasStock;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_love)
    ImageView ivLove;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_marker_price)
    TextView tv_marker_price;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.style_title)
    TextView styleTitle;
    @BindView(R.id.coupon_view)
    View couponView;
    @BindView(R.id.coupon_view1)
    View couponView1;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_sales2)
    TextView tvSales2;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.coupon_hint)
    TextView couponHint;
    @BindView(R.id.coupon_line)
    View couponLine;
    @BindView(R.id.coupon_layout)
    LinearLayout coupon_layout;
    @BindView(R.id.freight_title)
    TextView freightTitle;
    @BindView(R.id.discount_recyclerview)
    RecyclerView discount_recyclerview;
    @BindView(R.id.update_rl)
    RelativeLayout updateRl;
    @BindView(R.id.group_hint)
    TextView groupHint;
    @BindView(R.id.after_sale_layout)
    LinearLayout after_sale_layout;
    @BindView(R.id.gouhuguoji_layout)
    LinearLayout gouhuguoji_layout;
    @BindView(R.id.group_play_layout)
    LinearLayout group_play_layout;
    @BindView(R.id.tvtime1)
    TextView tvtime1;
    @BindView(R.id.tv_group_title)
    TextView tv_group_title;
    @BindView(R.id.tvtime2)
    TextView tvtime2;
    @BindView(R.id.tvtime3)
    TextView tvtime3;
    @BindView(R.id.goods_hint_Ll)
    LinearLayout mGoodsHintLl;
    @BindView(R.id.tv_hint1)
    TextView tvHint1;
    @BindView(R.id.tv_hint2)
    TextView tvHint2;
    @BindView(R.id.tv_hint3)
    TextView tvHint3;
    @BindView(R.id.tv_attr_gift_package)
    TextView tvAttrGiftPackage;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.kill_layout)
    LinearLayout kill_layout;
    @BindView(R.id.tv_kill_title)
    TextView tv_kill_title;
    @BindView(R.id.tv_member_msg)
    TextView tv_member_msg;
    @BindView(R.id.brand_name)
    TextView brandName;
    @BindView(R.id.tv_pv)
    TextView tv_pv;
    @BindView(R.id.tv_group_monty)
    TextView tv_group_monty;
    @BindView(R.id.tv_reach_num)
    TextView tv_reach_num;
    @BindView(R.id.group_time_layout)
    LinearLayout group_time_layout;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.iv_group_type)
    ImageView iv_group_type;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.join_group_list_layout)
    LinearLayout join_group_list_layout;
    @BindView(R.id.memo_recyclerview)
    RecyclerView memo_recyclerview;
    @BindView(R.id.group_layout)
    LinearLayout group_layout;
    @BindView(R.id.common_layout)
    LinearLayout common_layout;
    @BindView(R.id.tv_group_checkall)
    TextView tvGroupCheckall;
    @BindView(R.id.tv_group_time1)
    TextView tv_group_time1;
    @BindView(R.id.tv_group_time2)
    TextView tv_group_time2;
    @BindView(R.id.tv_group_time3)
    TextView tv_group_time3;


    /**
     * Second references to views that are also bound by annotation; initView fills them with
     * findViewById, and the coupon, group-hint and brand code uses these copies.
     */
    private TextView mCouponHint, mGroupHint, mBrandName;
    private View mCouponView;
    private View mCouponLine;
    /**
     * Bottom sheet listing the saved addresses, built once in initDialog and shown from the
     * address row only when isNotAddress is true.
     */
    private TDialog mDialog;
    /**
     * Taken from bean.getAttr() in initData.
     */
    private List<CommodityDetailBean.DataBean.AttrBean> attrList;
    private String cartId;
    /**
     * Whether the product is in the collection; checkCollet sets it from the server and the
     * changeLove callbacks flip it, so it chooses between the delete and add requests.
     */
    private boolean isCollect;
    private RelativeLayout mUpdateRl;
    /**
     * 1 means the seckill countdown is counting to its start, so reaching zero must reload the
     * product; 2 is set when an active seckill is sold out. Any value but 1 makes the zero tick
     * only hide the layout.
     */
    private int readly_buy = 0;//准备购买
    /**
     * Remaining seckill seconds, counted down by one on each runnable tick, which is scheduled
     * 1000 ms apart.
     */
    private long time;
    private long group_time;
    private Handler handler = new Handler();
    /**
     * Ticks the seckill countdown. It decrements first, then shows the formatted parts, then
     * reschedules while time is still positive. Example: time = 3 shows 2, 1 and 0 on three ticks,
     * and at 0 it stops rescheduling and hides kill_layout. A start value of 0 or less goes
     * negative on the first tick and neither reschedules nor hides anything.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time--;
            String[] times = TimeUtils.formatLongToTimeStr(time);
            // Only the first three parts reach the three text views. Extra parts are ignored, and
            // if fewer come back the remaining views keep their previous text.
            for (int i = 0; i < times.length; i++) {
                if (i == 0) {
                    tvtime1.setText(times[0]);
                }
                if (i == 1) {
                    tvtime2.setText(times[1]);
                }
                if (i == 2) {
                    tvtime3.setText(times[2]);
                }
            }

            if (time > 0) {
                handler.postDelayed(this, 1000);
            }
            // Checked with == 0 rather than <= 0, so this branch runs exactly once, on the tick
            // that reaches zero.
            if (time == 0) {
                kill_layout.setVisibility(View.GONE);
                if (readly_buy == 1) {
                    //秒杀开始了。刷新商品数据
                    ((GoodsDetailsActivity) getActivity()).getData();
                }
            }
        }
    };
    /**
     * Set only by the second constructor.
     */
    private boolean is_enterprise_upgrade;
    private boolean is_purchse;

    private int giftId;
    private CommodityDetailBean.DataBean bean;
    private int type;
    private int seckillId;
    /**
     * Attribute key sent as "unique" with every stock check; it starts empty and is replaced each
     * time a CheckStockEvent arrives.
     */
    public String unique = "";//用于库存校验
    /**
     * Backs the saved-address dialog. It is replaced by the list from onGetAddressListSuccess, and
     * item clicks rewrite its is_default flags.
     */
    private List<AddressListBean.DataBean> adderssListBean = new ArrayList<>();
    /**
     * Replaced by the bean's description list in initData, which then calls size() on it, so that
     * list must not be null; the hint dialog reads whatever this field holds when it is opened.
     */
    private List<CommodityDetailBean.DataBean.ProductDescriptionBean> hintListBean = new ArrayList<>();
    private Handler group_handler = new Handler();
    /**
     * Same tick pattern for the group-buy countdown, but it always reloads the product on reaching
     * zero. It reschedules itself on handler rather than group_handler, and onDestroy clears both,
     * so either way the ticks stop with the fragment.
     */
    private Runnable group_runnable = new Runnable() {
        @Override
        public void run() {
            group_time--;
            String[] times = TimeUtils.formatLongToTimeStr(group_time);
            for (int i = 0; i < times.length; i++) {
                if (i == 0) {
                    tv_group_time1.setText(times[0]);
                }
                if (i == 1) {
                    tv_group_time2.setText(times[1]);
                }
                if (i == 2) {
                    tv_group_time3.setText(times[2]);
                }
            }

            if (group_time > 0) {
                handler.postDelayed(this, 1000);
            }
            if (group_time == 0) {
                //拼团时间到了。刷新商品数据
                ((GoodsDetailsActivity) getActivity()).getData();
            }
        }
    };
    /**
     * Stays null until getProductCoupon gets a status 200 reply, and while null a click on the
     * coupon row does nothing; claim results from ProductCouponDialog replace it.
     */
    ProductCouponBean productCouponBean;
    /**
     * Created in initData only when bean is non-null, which is why the address click checks it for
     * null.
     */
    private AreaPickerView areaPickerView;
    /**
     * Last selection from the region picker, passed back through setSelect so the picker reopens
     * where the user left it; null until the first pick.
     */
    private int[] selectedIndexes;
    private List<AddressBean> addressBeans;
    /**
     * Default region ids sent with the stock check until the picker, the saved-address dialog or
     * the address list replaces them.
     */
    private String provinceId = "8";
    private String cityId = "9";
    private String districtId = "10";
    private String townId = "11";
    /**
     * Set to true once a non-empty saved address list arrives, so the address row opens the
     * saved-address sheet instead of the region picker.
     */
    private boolean isNotAddress = false;

    /**
     * Leaves bean null and type 0; initView and initData guard on bean, so such an instance shows
     * only the layout defaults.
     */
    public GoodDetailGoodsFragment() {
    }

    /**
     * Stores the product data and display flags that initView and initData read. type 1 turns on
     * the gift-package handling in handleUi, and mSeckillId is stored as seckillId.
     */
    public GoodDetailGoodsFragment(CommodityDetailBean.DataBean data, int type, int mSeckillId, boolean is_enterprise_upgrade, boolean is_purchse, int giftId) {
        this.is_enterprise_upgrade = is_enterprise_upgrade;
        this.is_purchse = is_purchse;
        this.giftId = giftId;
        bean = data;
        this.type = type;
        seckillId = mSeckillId;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_gooddetail_good;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mCouponView = view.findViewById(R.id.coupon_view);
        mCouponHint = view.findViewById(R.id.coupon_hint);
        mCouponLine = view.findViewById(R.id.coupon_line);
        mUpdateRl = view.findViewById(R.id.update_rl);
        mGroupHint = view.findViewById(R.id.group_hint);
        mBrandName = view.findViewById(R.id.brand_name);

        if (bean != null) {
            if (TextUtils.isEmpty(bean.getBrand())) {
                mBrandName.setVisibility(View.GONE);
            } else {
                mBrandName.setVisibility(View.VISIBLE);
                mBrandName.setText(bean.getBrand());
            }
            // A supplier id of 0 hides the address row. initData checks stock only for ids above
            // 0, so a negative id would show the row without any stock check.
            if (bean.getSupplier_product_id() == 0) {
                llAddress.setVisibility(View.GONE);
            } else {
                llAddress.setVisibility(View.VISIBLE);
            }
        }
        //处理特殊类型的UI显示
        handleUi(type);

        initDialog();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        if (bean != null) {
            // Set first for every product; the seckill block further down replaces this with the
            // seckill price.
            tvPrice.setText("￥" + bean.getPrice());
            tvProductName.setText(bean.getProduct_name());
            hintListBean = bean.getProduct_description_list();
            if (hintListBean.size() == 0) {
                mGoodsHintLl.setVisibility(View.GONE);
            } else {
                mGoodsHintLl.setVisibility(View.VISIBLE);
                // Up to three description names are shown inline; any further entries appear only
                // in the hint dialog.
                if (hintListBean.size() > 0) {
                    tvHint1.setText(hintListBean.get(0).getName());
                }
                if (hintListBean.size() > 1) {
                    tvHint2.setText(hintListBean.get(1).getName());
                }
                if (hintListBean.size() > 2) {
                    tvHint3.setText(hintListBean.get(2).getName());
                }
            }


            attrList = bean.getAttr();

            // A non-zero overseas type prefixes a space and puts an image span over that one
            // character. The JD check below runs afterwards, so when both apply the name shows
            // only the JD icon.
            if (bean.getOverseas_purchase_type() == 0) {
                tvProductName.setText(bean.getProduct_name());
            } else {
                SpannableString string = new SpannableString(" " + bean.getProduct_name());
                Drawable drawable = getResources().getDrawable(R.drawable.icon_haiwaiyouxuan);
                // Bounds are required before an ImageSpan can draw a Drawable; the intrinsic
                // minimum size keeps the icon at its natural dimensions.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                string.setSpan(new VerticalImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvProductName.setText(string);
            }

            if (bean.getIs_jd() == 1) {
                SpannableString string = new SpannableString(" " + bean.getProduct_name());
                Drawable drawable = getResources().getDrawable(R.drawable.icon_good_type_jd);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                string.setSpan(new VerticalImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvProductName.setText(string);
            }

            //秒杀倒计时
            handleSecKill();
            //拼团
            handleGroup();
            //售后、海外购、拼团说明入口
            setAgreementLayout();


            // Reads region.json from assets and parses it into nested AddressBean levels, province
            // then city then district then town, which the picker and its callback index into.
            String jsonStr = getJsonFromAssets(mContext);
            addressBeans = new Gson().fromJson(jsonStr, new TypeToken<List<AddressBean>>() {
            }.getType());
            areaPickerView = new AreaPickerView(mContext, R.style.Dialog, addressBeans);
            areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
                @Override
                public void callback(int... indexes) {
                    selectedIndexes = indexes;
                    if (indexes.length == 4) {
                        provinceId = addressBeans.get(indexes[0]).getValue();
                        cityId = addressBeans.get(indexes[0]).getChildren().get(indexes[1]).getValue();
                        districtId = addressBeans.get(indexes[0]).getChildren().get(indexes[1]).getChildren().get(indexes[2]).getValue();
                        townId = addressBeans.get(indexes[0]).getChildren().get(indexes[1]).getChildren().get(indexes[2]).getChildren().get(indexes[3]).getValue();
                        tvAddress.setText(addressBeans.get(indexes[0]).getLabel() + addressBeans.get(indexes[0]).getChildren().get(indexes[1]).getLabel() +
                                addressBeans.get(indexes[0]).getChildren().get(indexes[1]).getChildren().get(indexes[2]).getLabel() +
                                addressBeans.get(indexes[0]).getChildren().get(indexes[1]).getChildren().get(indexes[2]).getChildren().get(indexes[3]).getLabel());
                    } else if (indexes.length == 3) {
                        provinceId = addressBeans.get(indexes[0]).getValue();
                        cityId = addressBeans.get(indexes[0]).getChildren().get(indexes[1]).getValue();
                        districtId = addressBeans.get(indexes[0]).getChildren().get(indexes[1]).getChildren().get(indexes[2]).getValue();
                        townId = "";
                        tvAddress.setText(addressBeans.get(indexes[0]).getLabel() + addressBeans.get(indexes[0]).getChildren().get(indexes[1]).getLabel() +
                                addressBeans.get(indexes[0]).getChildren().get(indexes[1]).getChildren().get(indexes[2]).getLabel());
                    } else {
                        provinceId = addressBeans.get(indexes[0]).getValue();
                        cityId = addressBeans.get(indexes[0]).getChildren().get(indexes[1]).getValue();
                        districtId = "";
                        townId = "";
                        tvAddress.setText(addressBeans.get(indexes[0]).getLabel() + addressBeans.get(indexes[0]).getChildren().get(indexes[1]).getLabel());
                    }
                    // Every picker confirmation re-checks stock with the new ids and the current
                    // unique.
                    checkStock();
                }
            });


            tvSales.setText("已销售: " + bean.getSales());
            tvSales2.setText("已销售: " + bean.getSales());
            //供货商的商品才校验地区库存
            if (bean.getSupplier_product_id() > 0) {

                // When My.is.login() is true the stock check waits for the address list, because
                // onGetAddressListSuccess ends with checkStock. Otherwise the fixed address text
                // is shown and stock is checked at once with the default ids.
                if (My.is.login()) {
                    getP().getAddressList();
                } else {
                    tvAddress.setText("北京市市辖区东城区西长安大街");
                    checkStock();
                }

            }
            // checkCollet runs only when My.is.login() is true; otherwise the heart keeps its
            // layout image and isCollect stays false.
            if (My.is.login()) {
                checkCollet();
            }
            // An empty or null pv is checked first, as in handleGroup; Double.valueOf still throws
            // on a non-numeric pv.
            if (!TextUtils.isEmpty(bean.getPv()) && Double.valueOf(bean.getPv()) > 0) {
                tv_member_msg.setText(getResources().getString(R.string.integral) + bean.getPv());
            } else {
                // With no positive pv the line depends on My.level.isLargeVip(): an earn amount
                // from the preferential price, or the market price struck through in grey.
                if (My.level.isLargeVip()) {//显示赚取
                    tv_member_msg.setText(getResources().getString(R.string.earn_) + "￥" + bean.getPreferential_price());
                } else {//显示价格
                    tv_member_msg.setText("￥" + bean.getMarket_price());
                    // setFlags replaces the whole paint flag set rather than adding to it, so any
                    // other paint flags on this view are dropped.
                    tv_member_msg.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tv_member_msg.setTextColor(Color.parseColor("#ff999999"));
                }
            }
            // Runs after the pv block, so for a seckill product the seckill price wins and the
            // member line is hidden whatever that block chose.
            if (bean.getIs_seckill() == 1) {//是秒杀
                tvPrice.setText("￥" + bean.getSeckill_price());
                tv_member_msg.setVisibility(View.GONE);
            }


            // Labels lay out in a flow layout; a null or empty label list hides the list entirely.
            if (bean.getLabels() != null && bean.getLabels().size() > 0) {
                GoodDetailMemoAdapter adapterMemo = new GoodDetailMemoAdapter();
                memo_recyclerview.setLayoutManager(new FlowLayoutManager());
                memo_recyclerview.setAdapter(adapterMemo);
                adapterMemo.setNewData(bean.getLabels());
            } else {
                memo_recyclerview.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(bean.getInfo())) {
                tv_info.setVisibility(View.GONE);
            } else {
                tv_info.setText(bean.getInfo());
            }

        }
    }

    /**
     * Asks the server whether this product is collected. Only a CheckCollectBean.DataBean reply is
     * used, and only is_collect 1 changes the icon. Any other value leaves the current image,
     * though isCollect is still set false.
     */
    private void checkCollet() {
        net().get(My.net.checkCollect, CheckCollectBean.class, NetGo.Param.apply("collect_id", bean.getId() + "")
                        .add("type", "product"),
                new NetGo.Listener() {
                    @Override
                    public void back(Object data) {
                        if (data instanceof CheckCollectBean.DataBean) {
                            CheckCollectBean.DataBean dataBean = (CheckCollectBean.DataBean) data;
                            isCollect = dataBean.getIs_collect() == 1;
                            if (isCollect) {
                                ivLove.setImageDrawable(getActivity().getDrawable(R.drawable.xin2));
                            }
                        }
                    }
                });
    }

    /**
     * Requests regional stock for this product using unique and the four region ids currently
     * held. It is called from the picker callback, the saved-address dialog,
     * onGetAddressListSuccess, the fallback in initData and onEvent. A has_stock of 1 means in
     * stock, and any other value is shown as out of stock.
     */
    private void checkStock() {
        net().get(My.net.checkAddressStock, CheckStockBean.class, NetGo.Param.apply()
                        .add("product_id", String.valueOf(bean.getId()))
                        .add("unique", unique)
                        .add("province_id", provinceId)
                        .add("city_id", cityId)
                        .add("district_id", districtId)
                        .add("town_id", townId),
                new NetGo.Listener() {
                    @Override
                    public void back(Object data) {
                        if (data instanceof CheckStockBean.DataBean) {
                            CheckStockBean.DataBean dataBean = (CheckStockBean.DataBean) data;
                            int has_stock = dataBean.getHas_stock();
                            // The reply arrives asynchronously, so the view reference is checked
                            // before it is touched.
                            if (tvHasStock != null) {
                                if (data != null) {
                                    tvHasStock.setText(has_stock == 1 ? "当前地区有货" : "当前地区无货");
                                    tvHasStock.setTextColor(has_stock == 1 ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.ff666666));
                                    // The result goes to the host activity only while the fragment
                                    // is attached, because getActivity() is cast and used
                                    // directly.
                                    if (isAdded())
                                        ((GoodsDetailsActivity) getActivity()).setStock(has_stock);
                                }
                            }
                        }
                    }
                });
    }

    /***
     * 售后、海外购、拼团说明入口，最终全部隐藏
     */
    private void setAgreementLayout() {

        // These branches pick visibility by group and overseas type, but the three GONE calls at
        // the end run last, so every entry ends hidden whatever was chosen here.
        if (bean.getIs_group() == 1) {
            group_play_layout.setVisibility(View.VISIBLE);
            after_sale_layout.setVisibility(View.VISIBLE);
        } else {
            group_play_layout.setVisibility(View.GONE);
            after_sale_layout.setVisibility(View.VISIBLE);
        }

        if (bean.getOverseas_purchase_type() == 1) {
            gouhuguoji_layout.setVisibility(View.VISIBLE);
        } else {
            gouhuguoji_layout.setVisibility(View.GONE);
        }

        after_sale_layout.setVisibility(View.GONE);
        gouhuguoji_layout.setVisibility(View.GONE);
        group_play_layout.setVisibility(View.GONE);

    }

    /**
     * Switches between the group-buy and common layouts. For group products it lists open groups
     * with countdowns and fills the group price, growth value and group size. The countdown,
     * growth-value and market-price lines after the if/else run for every product.
     */
    private void handleGroup() {
        if (bean.getIs_group() == 1) {//拼团
            group_layout.setVisibility(View.VISIBLE);
            common_layout.setVisibility(View.GONE);

            // getJoin_group_list() is dereferenced without a null check, so group products are
            // expected to always carry a list.
            if (bean.getJoin_group_list().size() == 0) {//无人拼团
                join_group_list_layout.setVisibility(View.GONE);
            } else {
                join_group_list_layout.setVisibility(View.VISIBLE);
                List<TimeDownBean> timeDownList = new ArrayList<>();
                for (int i = 0; i < bean.getJoin_group_list().size(); i++) {
                    // Remaining time is multiplied by 1000 for TimeDownBean. Example: 90 seconds
                    // left becomes 90000.
                    TimeDownBean timeDownBean = new TimeDownBean(bean.getJoin_group_list().get(i).getRemaining_to_end() * 1000);
                    timeDownBean.setDifference_num(bean.getJoin_group_list().get(i).getDifference_num());
                    timeDownBean.setPic_url(bean.getJoin_group_list().get(i).getHead_pic());
                    timeDownBean.setNick_name(bean.getJoin_group_list().get(i).getNickname());
                    timeDownList.add(timeDownBean);
                }
                ((SimpleItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
                recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
                CountDownAdapter adapter = new CountDownAdapter(getContext(), timeDownList);
                recyclerview.setAdapter(adapter);
                adapter.setItemClickListener(new CountDownAdapter.OnItemClickListener() {
                    @Override
                    public void onItemJoinClick(int position) {
                        if (FastClickUtils.getInstance().isFastClick()) {
                            return;
                        }
                        if (isLogin()) {
                            // position indexes the bean's list directly, which works because
                            // timeDownList was built in the same order.
                            CommodityDetailBean.DataBean.JoinGroupListBean joinGroupListBean = bean.getJoin_group_list().get(position);
                            TogetherGroupActivity.newInstance(getActivity(), "" + joinGroupListBean.getId());
                        } else {
                            HelloActivity.gotoLoginAndFinish(getActivity());
                        }

                    }
                    @Override
                    public void onItemClick(View view, int position) {

                    }
                });
            }

            tv_group_monty.setText("￥" + bean.getGp_price());
            tv_group_title.setText(getResources().getString(R.string.growth_value) + bean.getPv());

            // Type 1 shows the fixed size, for example "3" plus the people and group strings. Type
            // 2 shows a range, for example min 2 and max 5 become "2-5" plus the same strings. Any
            // other type leaves the text as laid out.
            if (bean.getGp_type() == 1) {//固定拼团
                tv_reach_num.setText(bean.getReach_num() + getResources().getString(R.string.people) + getResources().getString(R.string.group));
            } else if (bean.getGp_type() == 2) {//阶梯拼团
                tv_reach_num.setText(bean.getMin_reach_num() + "-" + bean.getMax_reach_num() + getResources().getString(R.string.people) + getResources().getString(R.string.group));
            }

        } else {
            group_layout.setVisibility(View.GONE);
            common_layout.setVisibility(View.VISIBLE);
            join_group_list_layout.setVisibility(View.GONE);
        }

        // The group countdown starts for every product; the time layout sits inside group_layout,
        // so only a group product shows it.
        group_time = Long.valueOf(bean.getRemaining_to_end());
        // A remaining_to_end of 0 or less ticks once to a negative value, which neither
        // reschedules nor triggers the reload.
        group_handler.postDelayed(group_runnable, 1000);
        group_time_layout.setVisibility(View.VISIBLE);

        //成长值与市场价
        if (TextUtils.isEmpty(bean.getPv()) || Double.parseDouble(bean.getPv()) == 0) {
            tv_pv.setVisibility(View.GONE);
        } else {
            tv_pv.setVisibility(View.VISIBLE);
        }

        tv_pv.setText(mContext.getResources().getString(R.string.growth_value) + bean.getPv());
        tv_marker_price.setText("￥" + bean.getMarket_price());
        tv_marker_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_marker_price.setTextColor(Color.parseColor("#ff999999"));
    }


    /**
     * Seckill has three states. Start 0 with end 120 shows a 120-second countdown to the end.
     * Start 0 with end 0 hides the countdown and sets the sold-out title. Start 300 sets
     * readly_buy to 1 and counts down to the start, and reaching zero reloads the product. A
     * negative start matches no branch.
     */
    private void handleSecKill() {
        if (bean.getIs_seckill() == 1) { //是秒杀
            if (bean.getRemaining_to_start() == 0 && bean.getRemaining_to_end() != 0) { //显示距离结束
                kill_layout.setVisibility(View.VISIBLE);
                time = Long.valueOf(bean.getRemaining_to_end());
                handler.postDelayed(runnable, 1000);
                // Sold out during the active window only changes readly_buy; the countdown still
                // runs and the layout is hidden at zero.
                if (bean.getAll_sale() == 1) {//已抢光
                    readly_buy = 2;
                }
            } else if (bean.getRemaining_to_start() == 0 && bean.getRemaining_to_end() == 0) { //已抢光
                kill_layout.setVisibility(View.GONE);
                // The title is set even though kill_layout is hidden in this branch.
                tv_kill_title.setText(getResources().getString(R.string.title16));
            } else if (bean.getRemaining_to_start() >= 0) {
                readly_buy = 1;
                kill_layout.setVisibility(View.VISIBLE);
                tv_kill_title.setText(getResources().getString(R.string.title17));
                time = Long.valueOf(bean.getRemaining_to_start());
                handler.postDelayed(runnable, 1000);//开始倒计时
            }
        } else {
            kill_layout.setVisibility(View.GONE);
        }
    }


    /**
     * type 1 hides the spec selector and member line, then reads the "commodity_attribute" extra.
     * Unless that extra equals "gift_hide_sale", it splits on "￥". Example: "Gift box￥30" shows
     * "Gift box" as the package text and the integral string followed by "30".
     */
    private void handleUi(int type) {
        if (type == 1) {
            llSelectStyle.setVisibility(View.GONE);
            tv_member_msg.setVisibility(View.GONE);
            String commodity_attribute = (String) getActivity().getIntent().getSerializableExtra("commodity_attribute");
            if (commodity_attribute != null) {
                if (!commodity_attribute.equals("gift_hide_sale")) {
                    String[] array = commodity_attribute.split("￥");
                    if (array.length > 0) {
                        if (array[0] != null) {
                            tvAttrGiftPackage.setVisibility(View.VISIBLE);
                            tvAttrGiftPackage.setText(array[0]);
                        }
                        if (array.length > 1) {
                            if (array[1] != null) {
                                tvIntegral.setVisibility(View.VISIBLE);
                                tvIntegral.setText(getString(R.string.integral) + array[1]);
                            }
                        }
                    }
                }
            }
        }
        // Coupons load only for products that are neither group nor seckill and only when
        // My.is.login() is true; in every other case coupon_layout keeps its layout visibility
        // unless the group branch below hides it.
        if (bean != null && bean.getIs_group() != 1 && bean.getIs_seckill() != 1 && My.is.login()) {
            getProductCoupon();
        }

        // Group products hide the coupon row and separator. Without a next level name the upgrade
        // row is hidden, and otherwise the name is formatted into group_update_hint.
        if (bean != null && bean.getIs_group() == 1) {//拼团隐藏优惠券
            coupon_layout.setVisibility(View.GONE);
            mCouponLine.setVisibility(View.GONE);

            if (TextUtils.isEmpty(bean.getNext_level_name())) {
                mUpdateRl.setVisibility(View.GONE);
            } else {
                mGroupHint.setText(String.format(getString(R.string.group_update_hint), bean.getNext_level_name()));
            }
        }
    }

    /**
     * Builds the full-width, half-height bottom sheet of saved addresses. An item click adopts
     * that address's region ids, re-checks stock, marks the item as default in the list and closes
     * the sheet. "tv_other" opens the region picker at the last selection, and iv_btn just closes.
     */
    private void initDialog() {
        mDialog = new TDialog.Builder(getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_address)
                .setScreenWidthAspect(mContext, 1.0f)
                .setScreenHeightAspect(mContext, 0.5f)
                .addOnClickListener(R.id.iv_btn, R.id.tv_other)
                .setDialogAnimationRes(R.style.Animation_Bottom2Top)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        RecyclerView recyclerView = viewHolder.getView(R.id.recyclerView);
                        // adderssListBean is read when bindView runs, not when the builder is set
                        // up, so the adapter uses whatever list the field holds at binding time.
                        DialogAddressAdapter addressAdapter = new DialogAddressAdapter(R.layout.item_address, adderssListBean);
                        recyclerView.setAdapter(addressAdapter);
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                AddressListBean.DataBean dataBean = adderssListBean.get(position);
                                tvAddress.setText(dataBean.getProvince_name() + dataBean.getCity_name() + dataBean.getDistrict_name() + dataBean.getTown_name() + dataBean.getAddress());
                                provinceId = String.valueOf(dataBean.getProvince_id());
                                cityId = String.valueOf(dataBean.getCity_id());
                                districtId = String.valueOf(dataBean.getDistrict_id());
                                townId = String.valueOf(dataBean.getTown_id());
                                checkStock();


                                // Only the clicked entry gets is_default 1 in the in-memory list,
                                // so the adapter can redraw which address is chosen.
                                for (int i = 0; i < adderssListBean.size(); i++) {
                                    if (i == position) {
                                        adderssListBean.get(i).setIs_default(1);
                                    } else {
                                        adderssListBean.get(i).setIs_default(0);
                                    }
                                }
                                addressAdapter.notifyDataSetChanged();
                                mDialog.dismiss();

                            }
                        });
                    }
                }).setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        if (FastClickUtils.getInstance().isFastClick()) {
                            return;
                        }
                        switch (view.getId()) {
                            case R.id.iv_btn:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_other:

                                areaPickerView.setSelect(selectedIndexes);
                                areaPickerView.show();

                                tDialog.dismiss();
                                break;

                        }
                    }
                })
                .setCancelableOutside(true)
                .setGravity(Gravity.BOTTOM)
                .create();
    }

    /**
     * Builds and shows a separate dialog, so mDialog stays the address sheet used by the address
     * row's isNotAddress branch.
     */
    private void initHintDialog() {
        // Each call builds a new dialog at 70% of the screen height, listing every description
        // entry, and only tv_finish closes it from inside.
        new TDialog.Builder(getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.dlg_goods_hint)
                .setScreenWidthAspect(mContext, 1.0f)
                .setScreenHeightAspect(mContext, 0.7f)
                .addOnClickListener(R.id.tv_finish)
                .setDialogAnimationRes(R.style.Animation_Bottom2Top)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        RecyclerView recyclerView = viewHolder.getView(R.id.recyclerView);
                        DialogHintAdapter adapter = new DialogHintAdapter(R.layout.item_dialog_hint, hintListBean);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    }
                }).setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        if (FastClickUtils.getInstance().isFastClick()) {
                            return;
                        }
                        switch (view.getId()) {
                            case R.id.tv_finish:
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .setCancelableOutside(true)
                .setGravity(Gravity.BOTTOM)
                .create()
                .show();
    }


    @OnClick({R.id.ll_select_style, R.id.iv_love, R.id.ll_address, R.id.goods_hint_Ll, R.id.gouhuguoji_layout, R.id.group_play_layout, R.id.after_sale_layout, R.id.coupon_layout, R.id.tv_group_checkall,R.id.update_rl})
    public void onViewClicked(View view) {
        // A single fast-click guard covers every bound view before the switch.
        if (FastClickUtils.getInstance().isFastClick()) {
            return;
        }
        switch (view.getId()) {

            // Opens the coupon dialog only after getProductCoupon has stored data. The listener's
            // bean parameter shadows the field, and a non-null result replaces productCouponBean
            // so the next opening shows the claimed state.
            case R.id.coupon_layout:
                if (productCouponBean == null) {
                    return;
                }
                ProductCouponDialog dialog = new ProductCouponDialog(getFragmentManager(), productCouponBean, bean.getAll_full_reduction(), bean.getId());
                dialog.show();
                dialog.setOnCompletedListener(new ProductCouponDialog.OnCompletedListener() {
                    @Override
                    public void onGetCouponed(ProductCouponBean bean) {
                        if (bean != null) {
                            productCouponBean = bean;
                        }
                    }
                });
                break;
            case R.id.ll_select_style: //规格选择
                // For seckill products "not started" is checked before "ended or sold out", so a
                // product not yet started gets that message even if it also reports sold out;
                // other products go straight to the cart.
                if (bean.getIs_seckill() == 1) { //是秒杀
                    //未开始
                    if (bean.getRemaining_to_start() > 0) {
                        toast("秒杀活动还未开始");
                        return;
                    }

                    //已结束或抢空了
                    if (bean.getRemaining_to_end() == 0 || bean.getAll_sale() == 1) {
                        toast("已抢光");
                        return;
                    }
                }

                // joinCart forwards a quantity of 1 to the host activity.
                joinCart(1);
                break;

            case R.id.iv_love:
                if (isLogin()) {
                    changeLove();
                } else {
                    HelloActivity.gotoLoginAndFinish(getActivity());
                }
                break;

            case R.id.ll_address:
                // With saved addresses the sheet is offered. Otherwise the region picker opens,
                // and it is null only when initData had no bean.
                if (isNotAddress) {
                    mDialog.show();
                } else {
                    if (areaPickerView != null) {
                        areaPickerView.setSelect(selectedIndexes);
                        areaPickerView.show();
                    }
                }
                break;
            case R.id.goods_hint_Ll:
                // An empty description list makes the row do nothing.
                if (hintListBean.size() == 0) {
                    return;
                }
                initHintDialog();
                break;

            case R.id.after_sale_layout:
                startActivity(new Intent(getContext(), RuleActivity.class).putExtra("type", "after_sale"));
                break;
            case R.id.gouhuguoji_layout:
                startActivity(new Intent(getContext(), RuleActivity.class).putExtra("type", "overseas_purchase"));
                break;
            case R.id.group_play_layout:
                startActivity(new Intent(getContext(), RuleActivity.class).putExtra("type", "group_purchasing"));
                break;
            case R.id.tv_group_checkall://查看更多商家立团

                // Passes the product id and the "group_purchasing" type to the activity listing
                // further open groups.
                startActivity(new Intent(getContext(), ImmediateDelegationActivity.class).putExtra("product_id", bean.getId())
                        .putExtra("type", "group_purchasing"));
                break;
            case R.id.update_rl: //升级优惠券 点击去开通
                if (isLogin()) {
                    PrivilegeDetailActivity.newInstance(getActivity());
                } else {
                    HelloActivity.gotoLoginAndFinish(getActivity());
                }
                break;
        }
    }

    /**
     * Loads coupons as raw JSON and acts only when status is 200. The row is shown if any of
     * full_reduction, coupon_list or member_coupon_list is non-empty. Full reductions take
     * priority: the hint is hidden and a horizontal list of all_full_reduction appears, each item
     * opening the coupon dialog. Otherwise a non-empty coupon_list shows the hint.
     */
    private void getProductCoupon() {
        HttpUtil.ProductCoupon(bean.getId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> datas) {
                String result = datas.body();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("status") == 200) {
                        productCouponBean = new Gson().fromJson(result, ProductCouponBean.class);
                        // The single | evaluates all three size() calls with no short-circuit, so
                        // all three lists must be non-null. Example: 0 reductions, 2 coupons and 0
                        // member coupons shows the row with the coupon hint.
                        if (bean.getFull_reduction().size() > 0 | productCouponBean.getData().getCoupon_list().size() > 0 | productCouponBean.getData().getMember_coupon_list().size() > 0) {
                            coupon_layout.setVisibility(View.VISIBLE);
                            mCouponView.setVisibility(View.VISIBLE);
                            // The test uses getFull_reduction() while the adapter shows
                            // getAll_full_reduction(), so the row's contents come from the second
                            // list.
                            if (bean.getFull_reduction().size() > 0) {
                                mCouponHint.setVisibility(View.GONE);
                                GoodDetailDiscountAdapter adapter = new GoodDetailDiscountAdapter();
                                LinearLayoutManager manager = new LinearLayoutManager(getContext());
                                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                discount_recyclerview.setLayoutManager(manager);
                                discount_recyclerview.setAdapter(adapter);
                                adapter.setNewData(bean.getAll_full_reduction());
                                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                        ProductCouponDialog dialog = new ProductCouponDialog(getFragmentManager(), productCouponBean, bean.getAll_full_reduction(), bean.getId());
                                        dialog.setOnCompletedListener(new ProductCouponDialog.OnCompletedListener() {
                                            @Override
                                            public void onGetCouponed(ProductCouponBean bean) {
                                                if (bean != null) {
                                                    productCouponBean = bean;
                                                }
                                            }
                                        });
                                        dialog.show();
                                    }
                                });
                            } else if (productCouponBean.getData().getCoupon_list().size() > 0) {

                                mCouponHint.setVisibility(View.VISIBLE);
                                mCouponView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            coupon_layout.setVisibility(View.GONE);
                            mCouponView.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Toggles the collection. The heart is disabled until the request ends, so repeated taps
     * cannot stack requests. Removing sends member_collect_ids through a delete request, and
     * adding sends collect_ids through a post; each success updates isCollect, the icon and the
     * personal-centre counts.
     */
    private void changeLove() {
        ivLove.setEnabled(false);
        if (isCollect) {
            net().del(My.net.delCollect, NullBean.class, NetGo.Param.apply("member_collect_ids", bean.getId() + "")
                            .add("type", "product"),
                    new NetGo.Listener() {
                        @Override
                        public void back(Object data) {
                            isCollect = false;
                            My.operate.updatePersonalCenter();
                            ivLove.setImageDrawable(getActivity().getDrawable(R.drawable.xin1));
                            My.anim.zoomInAndOut(ivLove);
                            toast(getResources().getString(R.string.cancel_collection_success));
                        }

                        @Override
                        protected void ending() {
                            super.ending();
                            // Re-enabled in ending(), which the listener overrides for both
                            // requests.
                            ivLove.setEnabled(true);
                        }
                    });

        } else {
            net().post(My.net.addCollect, NullBean.class, NetGo.Param.apply("collect_ids", bean.getId() + "")
                            .add("type", "product"),
                    new NetGo.Listener() {
                        @Override
                        public void back(Object data) {
                            isCollect = true;
                            //刷新收藏数
                            My.operate.updatePersonalCenter();
                            ivLove.setImageDrawable(getActivity().getDrawable(R.drawable.xin2));
                            My.anim.zoomInAndOut(ivLove);
                            toast(getResources().getString(R.string.collection_success));
                        }

                        @Override
                        protected void ending() {
                            super.ending();
                            ivLove.setEnabled(true);
                        }
                    });
        }
    }

    /**
     * Casting assumes the host is always a GoodsDetailsActivity, and the call always passes 1 to
     * it.
     */
    private void joinCart(int cartNum) {

        ((GoodsDetailsActivity) getActivity()).joinCart(1);

    }

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    public void onDestroy() {
        // removeCallbacksAndMessages(null) drops every pending tick on each handler, so neither
        // countdown can touch views or call the activity after destruction.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        group_handler.removeCallbacksAndMessages(null);
    }


    /**
     * Adds the product to the cart as a new group-buy entry with group_record_id and the attribute
     * unique. A cart id in the reply opens FillOrderActivity with flag "0" and then finishes the
     * host activity; handle() toasts the server's message.
     */
    private void joinGroup(String product_id, String num, String unique, String group_id) {

        /*进行拼团流程*/
        net().post(My.net.add_cart, AddCartBean.class, NetGo.Param.apply()
                        .add("product_id", product_id)
                        .add("is_group", "1")
                        .add("cart_num", num + "")
                        .add("is_new", "1")
                        .add("group_record_id", group_id)
                        .add("product_attr_unique", unique)
                , new NetGo.Listener() {
                    @Override
                    public void back(Object data) {
                        if (data != null) {
                            if (data instanceof AddCartBean.DataBean) {
                                AddCartBean.DataBean addCartBean = (AddCartBean.DataBean) data;
                                int cartId = addCartBean.getCart_id();
                                startActivityForResult(new Intent(getContext(), FillOrderActivity.class).putExtra("cart_ids", cartId + "").putExtra("flag", "0"), 1000);
                                getActivity().finish();
                            }
                        }
                    }

                    @Override
                    protected void handle(String string) {
                        super.handle(string);
                        toast(string);
                    }
                });

    }

    /**
     * Reads the asset line by line and joins the lines without separators. On an IOException the
     * trace is printed and whatever was read so far is returned.
     */
    public static String getJsonFromAssets(Context context) {//包含省、市、县、镇
        String fileName = "region.json";
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Required by AddressView; this fragment ignores add, edit and label results.
     */
    @Override
    public void onAddAddress(SimpleBean data) {

    }

    @Override
    public void onEditAddress(SimpleBean data) {

    }

    @Override
    public void onGetLabelSuccess(LabelBean data) {

    }

    /**
     * A non-empty list becomes the sheet's data, turns on the saved-address path and makes the
     * first entry the current address and region ids. An empty list shows the fixed address text
     * and keeps the current ids. Both cases end with a stock check.
     */
    @Override
    public void onGetAddressListSuccess(AddressListBean data) {
        if (data.getData().size() > 0) {
            adderssListBean = data.getData();
            isNotAddress = true;
            AddressListBean.DataBean dataBean = data.getData().get(0);
            tvAddress.setText(dataBean.getProvince_name() + dataBean.getCity_name() + dataBean.getDistrict_name() + dataBean.getTown_name() + dataBean.getAddress());
            provinceId = String.valueOf(dataBean.getProvince_id());
            cityId = String.valueOf(dataBean.getCity_id());
            districtId = String.valueOf(dataBean.getDistrict_id());
            townId = String.valueOf(dataBean.getTown_id());
        } else {
            tvAddress.setText("北京市市辖区东城区西长安大街");
        }
        checkStock();
    }

    /**
     * Delivered on the main thread. It stores the event's unique and re-checks stock with it and
     * the region ids already held.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CheckStockEvent event) {
        unique = event.getUnique();
        checkStock();
    }
}
