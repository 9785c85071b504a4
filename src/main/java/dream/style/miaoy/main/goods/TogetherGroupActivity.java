/*
 * Shows one group-buy record and lets the user join it. initData reads the record id, finds the
 * views, registers listeners and asks the presenter for details. The presenter answers through
 * getGroupDetailInfoResult, which stores the bean and calls setData. setData fills the texts and
 * images, loads the HTML description into a WebView and starts a once-a-second countdown. The buy
 * button posts an add-to-cart request marked as a group, immediate purchase, then opens
 * FillOrderActivity with the returned cart id. onDestroy stops the countdown and tears down the
 * WebView.
 */
package dream.style.miaoy.main.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.NetGo;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.AddCartBean;
import dream.style.miaoy.bean.TogetherGroupDetailBean;
import dream.style.miaoy.main.classification.FillOrderActivity;
import dream.style.miaoy.mvp.presenter.TogetherGroupPresenter;
import dream.style.miaoy.mvp.view.TogetherGroupView;
import dream.style.miaoy.util.CommonUtils;
import dream.style.miaoy.util.TimeUtils;
import dream.style.miaoy.util.ToastUtil;
import dream.style.miaoy.util.play.GlideUtil;
import dream.style.miaoy.util.view.NestedScrollWebView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * 拼团页面
 */
public class TogetherGroupActivity extends BaseActivity<TogetherGroupPresenter> implements TogetherGroupView {

    private LinearLayout mLlTopBack;
    private TextView mTvTopTitle;
    private NestedScrollWebView mWebView;
    /**
     * Record id taken from the launching intent's "id" extra and sent to the presenter as
     * record_id.
     */
    private String mId;
    /**
     * Countdown subscription. It is set in onSubscribe and disposed when the end time passes or in
     * onDestroy.
     */
    private Disposable mDisposable;
    private ImageView mGoodsIv;
    private TextView mGoodsName;
    private TextView mGoodsCount;
    private TextView mGoodsSize;
    private TextView mGoodsPrice;
    private TextView mCount;
    private TextView mEndTime;
    private ImageView mIcon;
    private TextView mName;
    private TextView mBuyNow;
    /**
     * End of the group. setData assigns it before it calls starTimer, so onNext never reads it as
     * null.
     */
    private Date mEndDate;
    /**
     * Null until a successful detail result arrives. setData and the buy button both return early
     * while it is null.
     */
    private TogetherGroupDetailBean mBean;
    private HashMap<String, String> mRequestHashMap;

    @Override
    protected void initData(Bundle savedInstanceState) {
        mId = getIntent().getStringExtra("id");
        // CommonUtils supplies the base request map, and record_id is added to it before the
        // presenter call.
        mRequestHashMap = CommonUtils.getRequestHashMap();
        mRequestHashMap.put("record_id", mId);
        initView();
        // mBean is still null at this point, so this call returns at once. The views are filled
        // later, when the presenter's result arrives.
        setData();
        setListener();
        // The request goes out last, after initView, because its result writes into the views
        // found there.
        getP().getGroupDetailInfo(mRequestHashMap);
    }

    private void setListener() {
        mLlTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before a successful detail result arrives, a click does nothing.
                if (mBean == null) {
                    return;
                }
                joinGroup(mBean.getData().getProduct_id(), mBean.getData().getBuy_num(),
                        mBean.getData().getProduct_attr_unique(), mBean.getData().getRecord_id());
            }
        });
    }

    /**
     * 参团
     *
     * @param productId       商品ID
     * @param buyNum          加入团数量
     * @param productAttrUniq 商品属性id
     */
    private void joinGroup(String productId, String buyNum, String productAttrUniq, String recordId) {
        // Posts to add_cart with is_group=1, is_new=1 and the record as group_record_id. The
        // listener receives the parsed response data.
        net().post(My.net.add_cart, AddCartBean.class,
                NetGo.Param
                        .apply()
                        .add("product_id", productId)//商品id
                        .add("is_group", "1")//等于1 为拼团
                        .add("cart_num", buyNum)//商品数量
                        .add("is_new", "1")//是否立即购买:1=是,0 = 否
                        .add("group_record_id", recordId)
                        .add("product_attr_unique", productAttrUniq), new NetGo.Listener() {
                    @Override
                    public void back(Object data) {
                        // Only an AddCartBean.DataBean result opens the order screen. Any other
                        // data is ignored without a message.
                        if (data instanceof AddCartBean.DataBean) {
                            AddCartBean.DataBean bean = (AddCartBean.DataBean) data;
                            // The cart id is turned into a String for cart_ids, and the order
                            // screen starts with request code 1000, flag "0" and isOpenGroup
                            // false.
                            startActivityForResult(new Intent(getApplicationContext(), FillOrderActivity.class)
                                    .putExtra("cart_ids", "" + bean.getCart_id()).putExtra("flag", "0").putExtra("isOpenGroup", false), 1000);
                        }
                    }

                    @Override
                    protected void handle(String msg) {
                        super.handle(msg);
                        // A failure first runs the base handling, then shows the message passed to
                        // handle as a centered toast.
                        ToastUtil.showFaildShortToastCenter(msg);
                    }
                });
    }

    private void setData() {
        if (mBean == null) {
            return;
        }
        // The description is wrapped in a full HTML page whose viewport meta tag and img rule keep
        // pictures within the screen width.
        String style = "<html>" +
                "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, user-scalable=no\">" +
                "<style>img {max-width:100% ;width:auto;height:auto;}</style>" +
                "</head>" +
                "<body >" + mBean.getData().getDescription() + "</body></html>";
        mWebView.loadDataWithBaseURL(null, style, "text/html", "UTF-8", null);
        GlideUtil.loadPhoto(this, mGoodsIv, mBean.getData().getImage());
        mGoodsName.setText(mBean.getData().getName());
        mGoodsCount.setText(String.format(getString(R.string.item_num), mBean.getData().getBuy_num()));
        mGoodsSize.setText(getString(R.string.style) + mBean.getData().getProduct_attr_values());
        mGoodsPrice.setText("￥" + mBean.getData().getGp_price());

        GlideUtil.loadCirclePhoto(this, mIcon, mBean.getData().getHead_info().getHead_pic(), R.drawable.ic_default_portrait);
        mName.setText(mBean.getData().getHead_info().getNickname());
        // The end timestamp is turned into a date string by TimeUtils and then parsed back into
        // the Date that the countdown compares with the clock.
        mEndDate = TimeUtils.stringToDate(TimeUtils.timestamp2Date(mBean.getData().getEnd_timestamp()));
        mCount.setText(mBean.getData().getDifference_num());
        starTimer();
    }

    private void starTimer() {
        // interval emits its first tick at once and then one every 1000 ms on RxJava's computation
        // scheduler. observeOn moves each tick to the main thread so that it can set TextView
        // text.
        Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // With the end at time T, each tick before T writes the remaining time
                        // into the only1 format, and a tick exactly at T still does. The first
                        // tick after T writes 已结束 and disposes the subscription, so no more ticks
                        // arrive.
                        if (mEndDate.getTime() < (new Date()).getTime()) {
                            mEndTime.setText("已结束");
                            if (mDisposable != null) {
                                mDisposable.dispose();
                            }
                        } else {
                            String currentTime = TimeUtils.getDistanceTime(mEndDate, new Date());
                            mEndTime.setText(String.format(getString(R.string.only1), currentTime));
                        }
                    }

                    // Errors from the interval are ignored, and the last text stays on screen.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initView() {
        mLlTopBack = findViewById(R.id.ll_top_back);

        mTvTopTitle = findViewById(R.id.tv_top_title);
        mTvTopTitle.setText(getString(R.string.together_group));

        mWebView = findViewById(R.id.webView);
        mWebView.setNestedScrollingEnabled(false);
        // On KITKAT and later, images load together with the page. On older versions, automatic
        // image loading is turned off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            mWebView.getSettings().setLoadsImagesAutomatically(false);
        }

        WebSettings settings = mWebView.getSettings();

        //支持javascript
        settings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode lays the page out at its viewport width and
        // zooms it out to fit the screen.
        settings.setUseWideViewPort(true);
        //支持dom
        settings.setDomStorageEnabled(true);
        //内容缩放至屏幕宽度
        settings.setLoadWithOverviewMode(true);

        mWebView.setVerticalScrollBarEnabled(false);//隐藏垂直滚动条
        mWebView.setVerticalScrollbarOverlay(false);
        mWebView.setHorizontalScrollBarEnabled(false);//隐藏水平滚动条
        mWebView.setHorizontalScrollbarOverlay(false);

        mGoodsIv = findViewById(R.id.goods_iv);
        mGoodsName = findViewById(R.id.goods_name);
        mGoodsCount = findViewById(R.id.goods_count);
        mGoodsSize = findViewById(R.id.goods_size);
        mGoodsPrice = findViewById(R.id.goods_price);
        mCount = findViewById(R.id.count);
        mEndTime = findViewById(R.id.end_time);
        mIcon = findViewById(R.id.icon);
        mName = findViewById(R.id.name);
        mBuyNow = findViewById(R.id.buy_now);
    }

    /**
     * Starts the activity rather than returning one. The id goes into the "id" extra that initData
     * reads.
     */
    public static void newInstance(Context context, String id) {
        Intent intent = new Intent(context, TogetherGroupActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_together_group;
    }

    @Override
    protected TogetherGroupPresenter createPresenter() {
        return new TogetherGroupPresenter(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing here stops ticks that would otherwise keep writing to mEndTime after the
        // screen is gone.
        if (mDisposable != null) {
            mDisposable.dispose();
        }

        //销毁WebView
        if (mWebView != null) {
            // The WebView is removed from its parent before it is stopped and destroyed. The field
            // is nulled afterwards so that nothing uses the destroyed instance.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public void getGroupDetailInfoResult(TogetherGroupDetailBean bean, boolean isOk) {
        // A failed result leaves mBean and the views as they were. On the first load, the screen
        // stays unfilled and the buy button does nothing.
        if (isOk) {
            mBean = bean;
            setData();
        }
    }
}
