/*
 * Shows one product's detail page and drives buying, carting, group buying, favouriting, sharing
 * and customer chat from it. initData reads the product, seckill and spree extras that the static
 * launch helpers write and shapes the bottom bar. It then fires separate requests for the detail,
 * the recommendations, the favourite state and the share setting. The detail response fills
 * dataBean, which the fragments, most click handlers and joinCart read afterwards. Buy and cart
 * taps open the attribute dialog, whose callbacks either post a group cart entry or, given a
 * returned cart id, open the order form and close this screen.
 */
package dream.style.miaoy.main.goods.detail;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.NullBean;
import dream.style.miaoy.R;
import dream.style.club.miaoy.ad.FrAdapter;
import dream.style.miaoy.bean.AddCartBean;
import dream.style.miaoy.bean.CheckCollectBean;
import dream.style.miaoy.bean.CommodityDetailBean;
import dream.style.miaoy.bean.EchantSignBean;
import dream.style.miaoy.bean.LevelSettingBean;
import dream.style.miaoy.bean.ProductChannelListBean;
import dream.style.miaoy.bean.ShareProductBean;
import dream.style.miaoy.dialog.ChooseGroupCountDialog;
import dream.style.miaoy.dialog.CommodityAttrsDialog;
import dream.style.miaoy.dialog.CommodityAttrsPop;
import dream.style.miaoy.dialog.CommodityShareUpdateDialog;
import dream.style.miaoy.event.ShoppingCarEvent;
import dream.style.miaoy.login.HelloActivity;
import dream.style.miaoy.login.LoginHelper;
import dream.style.miaoy.main.assemble.assemble_result.GroupResultActivity;
import dream.style.miaoy.main.classification.FillOrderActivity;
import dream.style.miaoy.main.goods.GoodDetailCommentFragment;
import dream.style.miaoy.main.goods.GoodDetailTopFragment;
import dream.style.miaoy.main.goods.ShoppingCartActivity;
import dream.style.miaoy.main.goods.invalid.InvalidGoodActivity;
import dream.style.miaoy.main.store.StoreActivity;
import dream.style.miaoy.user.EChatActivity;
import dream.style.miaoy.user.pro.BigGiftPackageActivity;
import dream.style.miaoy.user.pro.GiftPackageActivity;
import dream.style.miaoy.user.pro.GiftPackagePoolActivity;
import dream.style.miaoy.util.SPUtils;
import dream.style.miaoy.util.ToastUtil;
import dream.style.miaoy.util.play.HttpUtil;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The NestedScrollView listener interface is implemented with an empty body, so scroll-driven
 * header styling comes from the anonymous listener set on sv in initData. View clicks for the back
 * and share icons arrive through onClick, and the remaining buttons through the ButterKnife-bound
 * onViewClicked.
 */
public class GoodsDetailsActivity extends BaseActivity implements NestedScrollView.OnScrollChangeListener, View.OnClickListener {
    /**
     * Two alternative bottom bars: llBottom111 holds the separate cart and buy buttons, and
     * llBottom112 holds the single tvToBuy1 button. handleAgentZone and getData switch which one
     * is visible.
     */
    @BindView(R.id.ll_bottom111)
    LinearLayout llBottom111;
    @BindView(R.id.ll_bottom112)
    LinearLayout llBottom112;
    @BindView(R.id.buy_layout)
    LinearLayout buy_layout;
    @BindView(R.id.collection_layout)
    LinearLayout collection_layout;
    @BindView(R.id.group_layout)
    LinearLayout group_layout;
    @BindView(R.id.tv_to_buy)
    TextView tvToBuy;
    @BindView(R.id.tv_to_buy1)
    TextView tvToBuy1;
    @BindView(R.id.tv_group_lone_buy)
    TextView tv_group_lone_buy;
    @BindView(R.id.recommend_recyclerView)
    ViewPager recommend_recyclerView;
    /**
     * Covers the page until the first detail response arrives, then is hidden in getData whether
     * or not the response carried a product.
     */
    @BindView(R.id.loading_view)
    NestedScrollView loading_view;
    @BindView(R.id.tv_title)
    TextView tvtitle;
    @BindView(R.id.tv_add_to_cart)
    TextView tv_add_to_cart;
    GoodDetailGoodsFragment goodDetailGoodsFragment;
    GoodDetailCommentFragment goodDetailCommentFragment;
    GoodDetailTopFragment goodDetailTopFragment;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    /**
     * Null until getData receives a product. joinCart, the share click and the store click check
     * for null, but the buy-button branch of onViewClicked reads it directly.
     */
    CommodityDetailBean.DataBean dataBean;
    /**
     * Looked up by id in initView rather than bound, and restyled by the scroll listener, so
     * initView must run before any scroll event.
     */
    private RelativeLayout mHeaderParent;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_collection)
    ImageView tv_collection;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.tv_kefu)
    LinearLayout llKeFu;
    @BindView(R.id.frame_layout)
    RelativeLayout frame_layout;
    /**
     * Declared here but never assigned in this class.
     */
    private CommodityAttrsPop mCommodityAttrsPop;

    /**
     * productId starts at 1 but initData overwrites it from the extras, where 0 means absent. type
     * holds the "spree" extra: 1 shows a single back button, 2 shows a single add-to-cart button,
     * anything else shows the normal bar.
     */
    private int productId = 1, seckillId = 0, type = 0;
    private int gift_id;
    private boolean is_enterprise_upgrade, is_purchase;
    /**
     * Set from the cart id the attribute dialog returns and forwarded to FillOrderActivity as its
     * cart_ids extra.
     */
    private String cartId;
    /**
     * Filled by the checkCollect response and flipped by changeLove after each successful add or
     * delete. changeLove reads it to choose between the two requests, so before the first response
     * it is false and a tap posts an add.
     */
    private boolean isCollect;
    private String unique = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_good_details2;
    }

    /**
     * The steps run in order: extras first, then handleAgentZone and initView (which need the
     * bound views), then the network calls. Those calls are asynchronous, so their callbacks can
     * finish in any order relative to each other.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        Intent intent = getIntent();
        // A missing extra yields 0, which getData sends as null instead of "0".
        productId = intent.getIntExtra("product_id", 0);
        seckillId = intent.getIntExtra("seckill_id", 0);

        sv.setVerticalScrollBarEnabled(false);

        // handleAgentZone reads further extras itself and must run before getData, because
        // getData's seckill branch may override the bar it chose.
        handleAgentZone();
        initView();
        getData();
        getRecommentData();
        // Request code 100 links this request to the annotated success and fail methods, which
        // only log. The result reaches them through onRequestPermissionsResult.
        PermissionGen.with(this)
                .addRequestCode(100)
                .permissions(
                        Manifest.permission.EXPAND_STATUS_BAR,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).request();
        levelSetting();
        // Sends the product id as collect_id with type "product". The callback ignores any payload
        // that is not the expected bean, so the icon keeps its default look when the call fails.
        net().get(My.net.checkCollect, CheckCollectBean.class, NetGo.Param.apply("collect_id", ""+productId).add("type","product"), new NetGo.Listener() {
            @Override
            public void back(Object data) {
                if (data instanceof CheckCollectBean.DataBean) {
                    // The response can arrive after the activity is gone, and touching resources
                    // or views then is skipped.
                    if (isDestroyed()) return;
                    isCollect = ((CheckCollectBean.DataBean) data).getIs_collect() == 1;
                    Drawable drawable=null;
                    if (isCollect){
                        drawable = getResources().getDrawable(R.drawable.icon_gooddetail_collection_color);
                    }else {
                        drawable = getResources().getDrawable(R.drawable.icon_gooddetail_collection);
                    }
                    drawable.setBounds( 0 , 0 , drawable.getMinimumWidth() , drawable.getMinimumHeight());
                    tv_collection.setImageDrawable( drawable );
                }
            }
        });

        // Only the exact top position (scrollY 0) gets the transparent header and the light icons;
        // any offset, even 1 pixel, switches to a white header and the dark icons.
        sv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == 0) {
                    mHeaderParent.setBackgroundResource(R.color.transparent);
                    iv_back.setBackgroundResource(R.drawable.icon_gooddetail_left2);
                    iv_share.setBackgroundResource(R.drawable.icon_gooddetail_share);
                } else {
                    mHeaderParent.setBackgroundResource(R.color.white);
                    iv_back.setBackgroundResource(R.drawable.icon_gooddetail_back);
                    iv_share.setBackgroundResource(R.drawable.share_goods);
                }
            }
        });

    }

    /**
     * Shows the share icon only when a response with status 200 carries is_share equal to 1. Any
     * other status, or a body that fails to parse, leaves the icon as it was, because the
     * exception is swallowed.
     */
    private void levelSetting()
    {
        HttpUtil.levelSetting(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (isDestroyed()) return;
                String body = response.body();
                try{
                    JSONObject object = new JSONObject(body);
                    int status = object.getInt("status");
                    if(status == 200){
                        Gson gson = new Gson();
                        LevelSettingBean levelSettingBean = gson.fromJson(body,LevelSettingBean.class);
                        if(levelSettingBean.getData().getIs_share() == 1){
                            iv_share.setVisibility(View.VISIBLE);
                        }else{
                            iv_share.setVisibility(View.GONE);
                        }
                    }
                }catch (Exception ex){}
            }
        });
    }

    /**
     * Stores the gift-related extras in fields so initFragment and joinCart can pass them on
     * later.
     */
    private void handleAgentZone() {
        type = getIntent().getIntExtra("spree", 0);
        is_enterprise_upgrade = getIntent().getBooleanExtra("is_enterprise_upgrade", false);
        is_purchase = getIntent().getBooleanExtra("is_purchase", false);
        gift_id = getIntent().getIntExtra("gift_id", 0);
        switch (type) {
            case 1:
                llBottom111.setVisibility(View.GONE);
                llBottom112.setVisibility(View.VISIBLE);
                tvToBuy1.setText(R.string.back);
                tvToBuy1.setBackgroundResource(R.drawable.bf_btn_fe4542);
                // This listener replaces any click listener already on tvToBuy1, so in modes 1 and
                // 2 the button runs this code instead of the buy branch of onViewClicked.
                tvToBuy1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishAc();
                    }
                });
                break;

            case 2:
                llBottom111.setVisibility(View.GONE);
                llBottom112.setVisibility(View.VISIBLE);
                tvToBuy1.setText(R.string.add_to_shopping_cart);
                tvToBuy1.setBackgroundResource(R.drawable.bf_btn_fea803);
                tvToBuy1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes buy type 2, the same value that the add-to-cart button uses in
                        // onViewClicked.
                        joinCart(2);
                    }
                });
                break;

            case 0:
            default:
                llBottom111.setVisibility(View.VISIBLE);
                llBottom112.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * A logged-out user sees neither the title nor the pager. Otherwise the first page of 10
     * products is split into groups of three, with one GoodDetailViewPagerFragment per group. For
     * example, 10 products become 4 pages holding 3, 3, 3 and 1.
     */
    private void getRecommentData() {
        // 推荐商品
        if (!My.is.login()) {
            tvtitle.setVisibility(View.GONE);
            recommend_recyclerView.setVisibility(View.GONE);
            return;
        }
        net().get(My.net.recommend_roducts, ProductChannelListBean.class, NetGo.Param.apply().add("page", "1").add("size","10"), new NetGo.Listener() {
            @Override
            public void back(Object data) {
                if (data instanceof ProductChannelListBean.DataBean) {
                    if (isDestroyed()) return;
                    ProductChannelListBean.DataBean dataBean = (ProductChannelListBean.DataBean) data;
                    List<List<ProductChannelListBean.DataBean.ListBean>> listData = getConingData(dataBean.getList());
                    List<Fragment> list = new ArrayList<>();
                    for (int i = 0; i < listData.size(); i++) {
                        list.add(new GoodDetailViewPagerFragment(listData.get(i)));
                    }

                    FrAdapter fragmentAdapter = new FrAdapter(getSupportFragmentManager(), list);
                    recommend_recyclerView.setAdapter(fragmentAdapter);
                    // The offscreen limit equals the page count, so every recommendation page
                    // stays alive once created; with 4 pages the limit is 4.
                    recommend_recyclerView.setOffscreenPageLimit(listData.size());
                }
            }
        });
    }

    /**
     * A successful response enables the buy and cart buttons that initView disabled, then builds
     * the fragments, the web view and the bottom-bar state from dataBean. The order matters:
     * setKillLayout resets readly_buy before joinCart can read it.
     */
    public void getData() {
        net().get(My.net.product_detail, CommodityDetailBean.class, NetGo.Param.apply("product_id", productId == 0 ? null : "" + productId)
                .add("seckill_id", seckillId == 0 ? null : "" + seckillId), new NetGo.Listener() {
            @Override
            public void back(Object data) {
                if (isDestroyed()) return;
                if (data instanceof CommodityDetailBean.DataBean) {
                    tvToBuy.setEnabled(true);
                    tv_add_to_cart.setEnabled(true);
                    dataBean = (CommodityDetailBean.DataBean) data;
                    // finish() does not return early, so the remaining steps still run on this
                    // activity while InvalidGoodActivity starts.
                    if (dataBean.getIs_show()==0){
                        startActivity(new Intent(getApplicationContext(), InvalidGoodActivity.class));
                        finish();
                    }
                    frame_layout.setVisibility(View.VISIBLE);
                    initFragment();
                    initWebView(dataBean.getH5_url());
                    // Exchange products (is_exchange 1) hide the add-to-cart button. The seckill
                    // and group branches below may hide it again.
                    if (dataBean.getIs_exchange() == 1) {
                        tv_add_to_cart.setVisibility(View.GONE);
                    } else {
                        tv_add_to_cart.setVisibility(View.VISIBLE);
                    }
                    setKillLayout();
                    setGroupLayout();
                    // For a seckill product, a start time still in the future gives tvToBuy1 a
                    // pending label. An ended or fully sold sale disables it and marks it sold
                    // out. In both cases the single-button bar replaces the two-button bar.
                    if (dataBean.getIs_seckill() == 1) {
                        if (dataBean.getRemaining_to_start() > 0) {
                            tvToBuy1.setBackground(getResources().getDrawable(R.drawable.bg_r20_ff9b0103));
                            tvToBuy1.setText("即将开枪");
                        } else if (dataBean.getRemaining_to_end() == 0 || dataBean.getAll_sale() == 1) {
                            tvToBuy1.setEnabled(false);
                            tvToBuy1.setText("已抢光");
                        }
                        tv_add_to_cart.setVisibility(View.GONE);
                        tvToBuy.setVisibility(View.GONE);
                        tvToBuy1.setVisibility(View.VISIBLE);
                        llBottom111.setVisibility(View.GONE);
                        llBottom112.setVisibility(View.VISIBLE);
                    }
                    if (dataBean.getIs_group() == 1){
                        tv_add_to_cart.setVisibility(View.GONE);
                    }
                }
                loading_view.setVisibility(View.GONE);
            }

            @Override
            protected void handle(String data) {
                super.handle(data);
                startActivity(new Intent(getApplicationContext(), InvalidGoodActivity.class));
                finishAc();
            }
        });
    }

    /**
     * JavaScript and mixed-content settings are applied after loadUrl is called. Any download the
     * page triggers is handed to the system as an ACTION_VIEW intent for its URL, so another app
     * handles it.
     */
    private void initWebView(String url){
        webView.loadUrl(url);//加载url
        webView.getSettings().setJavaScriptEnabled(true);//允许使用js
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }

    /**
     * The clients are detached and JavaScript is turned off before destroy(), so page callbacks
     * cannot reach this activity while it is being torn down; super.onDestroy runs last.
     */
    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * is_group 1 shows the group bar and 0 shows the normal buy bar. Any other value leaves both
     * bars as the layout had them. The solo-buy button appears only when min_reach_num is exactly
     * 1.
     */
    private void setGroupLayout(){
        if(dataBean.getIs_group() ==1) {
            buy_layout.setVisibility(View.GONE);
            group_layout.setVisibility(View.VISIBLE);
        }else if(dataBean.getIs_group() ==0){
            buy_layout.setVisibility(View.VISIBLE);
            group_layout.setVisibility(View.GONE);
        }

        if(dataBean.getMin_reach_num() ==1){
            tv_group_lone_buy.setVisibility(View.VISIBLE);
        }else{
            tv_group_lone_buy.setVisibility(View.GONE);
        }

    }

    int readly_buy = 0;
    /**
     * readly_buy is passed to the attribute dialog. It is 1 when the sale has not started and 2
     * when it is running but sold out; otherwise it is 0, also after a reload once the sale starts.
     */
    private void setKillLayout() {
        readly_buy = 0;
        // Only seckill products change the buy button here. With 0 remaining to start and time
        // left to end, it is greyed out only when all_sale is 1; otherwise it keeps the normal
        // label and stays clickable.
        if (dataBean.getIs_seckill() == 1) {
            tv_add_to_cart.setVisibility(View.GONE);
            if (dataBean.getRemaining_to_start() == 0 && dataBean.getRemaining_to_end() != 0) {
                if (dataBean.getAll_sale() == 1) {
                    tvToBuy.setText(getResources().getString(R.string.buy_end));
                    tvToBuy.setBackground(getResources().getDrawable(R.drawable.bf_btn_ff999999));
                    tvToBuy.setClickable(false);
                    readly_buy = 2;
                }

            } else if (dataBean.getRemaining_to_start() == 0 && dataBean.getRemaining_to_end() == 0) {
                tvToBuy.setText(getResources().getString(R.string.buy_end));
                tvToBuy.setBackground(getResources().getDrawable(R.drawable.bf_btn_ff999999));
                tvToBuy.setClickable(false);
            } else if (dataBean.getRemaining_to_start() >= 0) {
                readly_buy = 1;
                tvToBuy.setText(getResources().getString(R.string.realdy_buy));
                tvToBuy.setBackground(getResources().getDrawable(R.drawable.bf_btn_ff999999));
                tvToBuy.setClickable(false);
                tv_add_to_cart.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Each call adds new fragment instances to the three containers and commits them in one
     * transaction. The goods fragment receives the mode and gift fields that handleAgentZone
     * stored.
     */
    private void initFragment() {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        goodDetailGoodsFragment = new GoodDetailGoodsFragment(dataBean,type,seckillId,is_enterprise_upgrade,is_purchase,gift_id);
        fragmentTransaction.add(R.id.good_fragment, goodDetailGoodsFragment);
        goodDetailCommentFragment = new GoodDetailCommentFragment(dataBean);
        fragmentTransaction.add(R.id.comment_fragment, goodDetailCommentFragment);
        goodDetailTopFragment = new GoodDetailTopFragment(dataBean,this);
        fragmentTransaction.add(R.id.top_fragment, goodDetailTopFragment);
        fragmentTransaction.commit();


    }



    private void initView() {
        // Both buttons stay disabled until getData receives a product, so they cannot act on a
        // null dataBean.
        tvToBuy.setEnabled(false);
        tv_add_to_cart.setEnabled(false);

        mHeaderParent = findViewById(R.id.headerParent);

        iv_back.setBackgroundResource(R.drawable.icon_gooddetail_left2);
        iv_share.setBackgroundResource(R.drawable.icon_gooddetail_share);

        // The stored flag defaults to 0, so the customer-service entry is hidden unless the flag
        // was saved as non-zero.
        if((int) SPUtils.get("is_show_customer_service",0) == 0){
            llKeFu.setVisibility(View.GONE);
        }else{
            llKeFu.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.iv_share).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }


    /**
     * Wraps an HTML fragment in a page with a device-width viewport and CSS that caps images at
     * 100% width. Every occurrence of the text "width" in the fragment is removed, so inline width
     * attributes no longer override that cap.
     */
    private String changeImageWidth(String html) {
        String result = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                "<style> *{margin:0;padding:0;} img {max-width:100% ;width:auto;height:auto;}</style></head>" +
                "<body >" + (html.replace("width", "")) + "</body></html>";
        return result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Share asks the server for share info on the current product. Status 200 opens the
            // share dialog with that info and the market price, and status 40001 sends the user to
            // SMS login. Other statuses and parse errors do nothing.
            case R.id.iv_share:
                if (dataBean == null) return;
                HttpUtil.shareProductInfo(dataBean.getId(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        try{
                            JSONObject jsonObject = new JSONObject(body);
                            int status = jsonObject.getInt("status");

                            if(status == 200){
                                Gson gson = new Gson();
                                ShareProductBean shareProductBean = gson.fromJson(body,ShareProductBean.class);
                                CommodityShareUpdateDialog updateDialog = new CommodityShareUpdateDialog(getSupportFragmentManager(),dataBean.getId(),shareProductBean,dataBean.getMarket_price());
                                updateDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.NiceDialog);
                                updateDialog.show();
                            }else if(status ==40001){
                                LoginHelper.gotoSmsLogin();
                            }
                        }catch (Exception ex){}
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

                break;
        }
    }

    /**
     * Collecting and adding to cart require login, and a logged-out tap goes to the login screen.
     * The buy buttons skip that check here.
     */
    @OnClick({R.id.collection_layout,R.id.tv_cart,R.id.tv_group_lone_buy, R.id.tv_to_buy, R.id.tv_add_to_cart, R.id.tv_to_buy1, R.id.tv_kefu, R.id.tv_kefu1, R.id.tv_start_group,R.id.tv_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.collection_layout:
                if (!isLogin()){
                    HelloActivity.gotoLoginAndFinish(this);
                    break;
                }
                changeLove();
                break;
            case R.id.tv_add_to_cart:
            // Starting a group goes through the same attribute dialog as adding to cart, with buy
            // type 2. The group-specific path is chosen later by the dialog's group listener.
            case R.id.tv_start_group:
                if (!isLogin()){
                    HelloActivity.gotoLoginAndFinish(this);
                    break;
                }
                joinCart(2);
                break;
            case R.id.tv_group_lone_buy:
            case R.id.tv_to_buy:
            case R.id.tv_to_buy1:
                // For seckill products the purchase is blocked with a toast until the sale starts,
                // and again once it has ended or sold out. These rules match the labels getData
                // put on tvToBuy1.
                if (dataBean.getIs_seckill() == 1) {
                    if (dataBean.getRemaining_to_start() > 0) {
                        toast("秒杀活动还未开始");
                        return;
                    } else if (dataBean.getRemaining_to_end() == 0 || dataBean.getAll_sale() == 1) {
                        toast("已抢光");
                        return;
                    }
                }
                // Buy type 3 is passed into GoodsHelper's intent for the attribute dialog, in
                // contrast to the cart buttons' 2.
                joinCart(3);
                break;
            case R.id.tv_cart:
                launch(ShoppingCartActivity.class);
                break;
            case R.id.tv_kefu:
                openService();
                break;
            case R.id.tv_kefu1:
                openService();
                break;
            case R.id.tv_store:
                if (dataBean == null) return;
                startActivity(new Intent(getApplicationContext(), StoreActivity.class).putExtra("merchant_id",Integer.valueOf(dataBean.getMerchant_id())));
                break;
        }

    }
    /**
     * Posts a group cart entry, always marked new and grouped, with the chosen quantity, attribute
     * key and group size. Group type 1 then opens the group result screen; other types open the
     * order form with the returned cart id and isOpenGroup. Either way the attribute dialog is
     * dismissed and this activity finishes.
     */
    private void startGroup(int reach_num, int cart_num, String product_attr_unique) {
        String product_id = productId + "";
        String is_new = 1 + "";
        String num = cart_num + "";
        int is_group = 1;
        Log.e("groupDebug", "333333333333333333333333");
        net().post(My.net.add_cart, AddCartBean.class, NetGo.Param.apply()
                .add("product_id", product_id).add("is_group", is_group+"")
                .add("cart_num", num).add("is_new", is_new)
                .add("product_attr_unique", product_attr_unique).add("reach_num", reach_num+""), new NetGo.Listener() {
            @Override
            public void back(Object data) {
                if (data instanceof AddCartBean.DataBean) {
                    AddCartBean.DataBean bean = (AddCartBean.DataBean) data;
                    int Cart_id = bean.getCart_id();
                    if(dataBean.getGroup_type() == 1){
                        GroupResultActivity.newInstance(GoodsDetailsActivity.this,dataBean.getId(),1,"");
                    }else{
                        startActivityForResult(new Intent(GoodsDetailsActivity.this, FillOrderActivity.class)
                                        .putExtra("cart_ids", "" + Cart_id).putExtra("flag", "0").putExtra("isOpenGroup", true),
                                1000);
                    }
                    if (mCommodityAttrsDialog != null) {
                        mCommodityAttrsDialog.dismiss();
                    }
                    finish();
                }
            }

            @Override
            protected void handle(String data) {
                super.handle(data);
                // A handle response is only shown as a toast, and the screen stays open.
                toast(data);
            }
        });
    }

    /**
     * Kept so that startGroup can dismiss the dialog after the group cart entry succeeds.
     */
    public BaseDialog mCommodityAttrsDialog;

    /**
     * Does nothing until dataBean is loaded. Passes the product's attributes, if any, into the
     * dialog's intent along with the ids, mode flags and readly_buy. The results come back through
     * the group listener or the back-intent callback.
     */
    public void joinCart(int buyType) {
        if (dataBean == null) {
            return;
        }
        Serializable serializableExtra = null;
        if (dataBean.getAttr() != null) {
            serializableExtra = (Serializable) dataBean.getAttr();
        }
        // This local shadows the type field, so the mode checks below must use this.type. Mode 2
        // opens the dialog as "single_product".
        String type = "commodity_details";
        if (this.type == 2) {
            type = "single_product";
        }
        mCommodityAttrsDialog = CommodityAttrsDialog.init(getSupportFragmentManager(), type, readly_buy, dataBean)
        .setListener(new CommodityAttrsDialog.OnGroupClickListener() {
            @Override
            public void onGroupClick(boolean is_new_group,int cart_num, String product_attr_unique) {
                // gp_type 1 always uses the product's fixed reach_num. For gp_type 2, a new group
                // starts with a reach of 1; otherwise the user picks a size between min_reach_num
                // and max_reach_num first.
                if(dataBean.getGp_type() ==1){
                    startGroup(dataBean.getReach_num(), cart_num, product_attr_unique);
                }else if(dataBean.getGp_type() ==2){
                    if(is_new_group){
                        startGroup(1, cart_num, product_attr_unique);
                    }else{
                        ChooseGroupCountDialog.init(getSupportFragmentManager(),dataBean.getMin_reach_num(),dataBean.getMax_reach_num())
                                .setListener(new ChooseGroupCountDialog.OnSureClickListener(){
                                    @Override
                                    public void onSureClick(int reach_num) {
                                        startGroup(reach_num, cart_num, product_attr_unique);
                                    }
                                })
                                .show();
                    }
                }

            }
        }).setIntent(GoodsHelper.getStyleIntent(buyType, productId, seckillId, is_enterprise_upgrade, is_purchase, gift_id, serializableExtra)).getBackIntent((intentBack) ->
        {
            int cart_id = intentBack.getIntExtra("cart_id", 0);
            // In mode 2 the result code is set on every dialog return, whether or not a cart id
            // came back.
            if (this.type == 2) {
                setResult(My.operate.refresh_data);
            }
            // A cart id of 0 means nothing was added, so no toast, event or navigation follows. A
            // non-zero id is broadcast through ShoppingCarEvent, and with is_new equal to 1 the
            // order form opens and this screen closes.
            if (cart_id != 0) {
                cartId = cart_id + "";
                if (intentBack.getBooleanExtra("isNeedToShowToast", false)) {
                    ToastUtil.showSuccessShortToastCenter(getString(R.string.add_to_cart_successful));
                }
                EventBus.getDefault().post(new ShoppingCarEvent());
                if (intentBack.getIntExtra("is_new", 0) == 1) {
                    startActivityForResult(new Intent(getApplicationContext(), FillOrderActivity.class)
                                    .putExtra("cart_ids", cartId).putExtra("flag", "0"),
                            1000);
                    finishAc();
                }
            }
        })
                .show();

    }

    /**
     * @param context
     * @param productId 商品ID 参数必传
     */
    static void launch(Context context, int productId) {
        // Opens a plain product page: buy type 0, no seckill, and no serializable, so no attribute
        // extra is written.
        context.startActivity(getCommodityIntent(context, 0, productId, 0, false, false, 0, null));
    }

    static void launchForResult(Activity activity, int productId, int requestCode) {
        activity.startActivityForResult(getCommodityIntent(activity, 0, productId, 0, false, false, 0, null), requestCode);
    }

    /**
     * @param context
     * @param productId 商品ID 参数必传
     * @param seckillId 秒杀ID 参数必传
     */
    static void launch(Context context, int productId, int seckillId) {
        context.startActivity(getCommodityIntent(context, 0, productId, seckillId, false, false, 0, null));
    }

    /**
     * Buy type 1 is ignored when a context is given. The type string travels as the serializable
     * argument, so it is also stored as the commodity_attribute extra and, from
     * BigGiftPackageActivity, the value "gift_hide_sale" selects mode 1.
     */
    static void launch(Context context, int productId, String type) {
        context.startActivity(getCommodityIntent(context, 1, productId, 0, false, false, 0, type));
    }

    static void launchForResult(Activity activity, int productId, boolean is_enterprise_upgrade, boolean is_purchase, int gift_id, int requestCode) {
        activity.startActivityForResult(getCommodityIntent(activity, 1, productId, 0, is_enterprise_upgrade, is_purchase, gift_id, null), requestCode);
    }

    /**
     * With no context, the result is a bare Intent without a target component, and the caller must
     * set one. buy_type and the gift extras are added only when buyType is positive.
     */
    static Intent launch(int buyType, int productId, int seckillId, boolean is_enterprise_upgrade, boolean is_purchase, int gift_id, Serializable serializable) {
        return getCommodityIntent(null, buyType, productId, seckillId, is_enterprise_upgrade, is_purchase, gift_id, serializable);
    }

    /**
     * With a context, the spree mode comes from the caller's class name. The two gift-package
     * activities give mode 1. BigGiftPackageActivity gives mode 1 for "gift_hide_sale" and
     * otherwise mode 2 with the upgrade, purchase and gift extras. Any other caller writes no
     * spree, and initData then reads 0. A zero product or seckill id is left out.
     */
    private static Intent getCommodityIntent(Context context, int buyType, int productId, int seckillId,
                                             boolean is_enterprise_upgrade, boolean is_purchase, int gift_id, Serializable serializable) {
        Intent intent;
        if (context != null) {
            intent = new Intent(context, GoodsDetailsActivity.class);
            String className = context.getClass().getName();
            if (className.equals(GiftPackageActivity.class.getName())) {
                intent.putExtra("spree", 1);
            } else if (className.equals(GiftPackagePoolActivity.class.getName())) {
                intent.putExtra("spree", 1);
            }else if (className.equals(BigGiftPackageActivity.class.getName())) {
                if(serializable!=null &&serializable.equals("gift_hide_sale")){
                    intent.putExtra("spree", 1);
                }else{
                    intent.putExtra("spree", 2);
                    intent.putExtra("is_enterprise_upgrade",is_enterprise_upgrade);
                    intent.putExtra("is_purchase",is_purchase);
                    intent.putExtra("gift_id",gift_id);
                }

            }

        } else {
            intent = new Intent();
            if (buyType > 0) {
                intent.putExtra("buy_type", buyType);
                intent.putExtra("is_enterprise_upgrade", is_enterprise_upgrade);
                intent.putExtra("is_purchase", is_purchase);
                intent.putExtra("gift_id", gift_id);
            }
        }
        if (productId != 0) {
            intent.putExtra("product_id", productId);
        }
        if (seckillId != 0) {
            intent.putExtra("seckill_id", seckillId);
        }

        if (serializable != null) {
            intent.putExtra("commodity_attribute", serializable);
        }
        return intent;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to PermissionGen is what routes the result to the methods annotated for
        // request code 100.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void requestPermissionsSuccess() {
        Log.e("权限", "Success");
    }

    @PermissionFail(requestCode = 100)
    public void requestPermissionsFail() {
        Log.e("权限", "Fail");
    }

    /**
     * Splits the list into pages of three, with any remainder on a final shorter page. For 8
     * items, chu is 2 and yu is 2, giving pages [0,1,2], [3,4,5] and then [7,6], since the
     * remainder is added last item first. An empty list yields no pages.
     */
    private List<List<ProductChannelListBean.DataBean.ListBean>> getConingData(List<ProductChannelListBean.DataBean.ListBean> list) {
        List<List<ProductChannelListBean.DataBean.ListBean>> listData = new ArrayList<>();
        int yu = list.size() % 3;
        int chu = list.size() / 3;
        for (int i = 0; i < chu; i++) {
            List<ProductChannelListBean.DataBean.ListBean> listBeans = new ArrayList<>();
            listBeans.addAll(list.subList(0 + i * 3, 3 + i * 3));
            listData.add(listBeans);
        }
        if (yu > 0) {
            List<ProductChannelListBean.DataBean.ListBean> listBeans = new ArrayList<>();
            //每页3个，这里为最后一页，只有一个数据的情况
            if (yu == 1) {
                listBeans.add(list.get(list.size() - 1));
            }
            //每页3个，这里为最后一页， 有两个数据的情况
            if (yu == 2) {
                listBeans.add(list.get(list.size() - 1));
                listBeans.add(list.get(list.size() - 2));
            }
            listData.add(listBeans);
        }
        return listData;
    }
    
    /**
     * The layout is disabled until the request's ending callback re-enables it, so repeated taps
     * cannot send overlapping add and delete requests. Each success flips isCollect, swaps the
     * icon, refreshes the personal center and shows a toast.
     */
    private void changeLove() {
        collection_layout.setEnabled(false);
        if (isCollect) {
            net().del(My.net.delCollect,NullBean.class, NetGo.Param.apply("member_collect_ids",""+productId).add("type","product"), new NetGo.Listener() {
                @Override
                public void back(Object data) {
                    isCollect = false;
                    My.operate.updatePersonalCenter();
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_gooddetail_collection);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_collection.setImageDrawable(drawable);
                    ToastUtil.showSuccessShortToastCenter(getResources().getString(R.string.cancel_collection_success));
                }

                @Override
                protected void ending() {
                    super.ending();
                    collection_layout.setEnabled(true);
                }

            });
        } else {
            net().post(My.net.addCollect,NullBean.class, NetGo.Param.apply("collect_ids",""+productId).add("type","product"), new NetGo.Listener() {
                @Override
                public void back(Object data) {
                    isCollect = true;
                    My.operate.updatePersonalCenter();
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_gooddetail_collection_color);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_collection.setImageDrawable(drawable);
                    ToastUtil.showSuccessShortToastCenter(getResources().getString(R.string.collection_success));
                }
                @Override
                protected void ending() {
                    super.ending();
                    collection_layout.setEnabled(true);
                }
            });
        }
    }

    /**
     * The chat opens only if the camera permission is fully granted and the product has loaded.
     * Product fields are packed into a JSON visitor event and URL-encoded as UTF-8, and a signing
     * request then supplies the metadata that EChatActivity receives. If encoding throws, visEvt
     * is passed as null.
     */
    private void openService(){
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            if(dataBean==null) return;
                            String url="https://store.example#/pages/product/product?id="+dataBean.getId();
                            // Products whose supplier_product_id is 1 route to the "cooperation"
                            // tag, and all others to "pre_sales".
                            String eChatTag = dataBean.getSupplier_product_id()==1?"cooperation":"pre_sales";

                            JSONObject kfValue = new JSONObject();
                            String encodeString = null;
                            try {
                                kfValue.putOpt("eventId", dataBean.getId());
                                kfValue.put("title",dataBean.getProduct_name());
                                kfValue.put("content",  dataBean.getPrice());
                                kfValue.put("imageUrl", dataBean.getImage());
                                kfValue.put("urlForVisitor", "http('"+url+"','inner')");
                                kfValue.put("urlForStaff", "apiUrl(123,'hash')");
                                kfValue.put("memo", dataBean.getBrand());
                                encodeString = URLEncoder.encode(kfValue.toString(), "UTF-8");
                            }catch (Exception ex){}

                            String finalEncodeString = encodeString;
                            String finalEChatTag = eChatTag;
                            HttpUtil.echatSign(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    // The body is parsed without a status check, so any bean that
                                    // Gson produces is used as is.
                                    EchantSignBean bean = new Gson().fromJson(response.body(), EchantSignBean.class);
                                    Intent intent = new Intent(getApplicationContext(), EChatActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("companyId", "COMPANY_ID");
                                    bundle.putString("pushInfo", "ewrwer");
                                    bundle.putString("metaData",  bean.getData().getMetadata());
                                    bundle.putString("visEvt",  finalEncodeString);
                                    bundle.putString("echatTag", finalEChatTag);
                                    bundle.putString("routeEntranceId", "");
                                    bundle.putString("type", "chat");
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            });

                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // When quick is true, the user is told the camera permission is needed and
                        // sent to the app's permission settings. Otherwise the result is only
                        // printed.
                        if (quick) {
                            toast("星购需要照相机权限,请开启权限");
                            XXPermissions.gotoPermissionSettings(GoodsDetailsActivity.this);
                        } else {
                            System.out.println("测试失败了");
                        }
                    }
                });

    }

    /**
     * A stock of 0 disables both the cart and buy buttons, and any other value enables them. This
     * can re-enable buttons that initView disabled.
     */
    public void setStock(int stock) {
        if (stock == 0) {
            tv_add_to_cart.setEnabled(false);
            tvToBuy.setEnabled(false);
        } else {
            tv_add_to_cart.setEnabled(true);
            tvToBuy.setEnabled(true);
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

    }

    // Orientation change requests are ignored
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
    }
}
