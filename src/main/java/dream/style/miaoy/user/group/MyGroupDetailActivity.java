/*
 * Shows one group-buy order: product, store, order time, status and participants, with a countdown
 * while the group is open. initData reads the order id, builds the request map, sets up views and
 * listeners, and asks the presenter for the details. setData is also called there, but it does
 * nothing until getMyGroupDetail has stored mBean. Status 1 starts a one-second timer that updates
 * the hint until the end time passes and then posts GroupOverEvent. The invite button fetches
 * share data for the product, downloads its image in the background and opens a share dialog.
 */
package dream.style.miaoy.user.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.MyGroupPersonAdapter;
import dream.style.miaoy.bean.MyGroupDetailBean;
import dream.style.miaoy.bean.ShareProductBean;
import dream.style.miaoy.dialog.ShareGroupDialog;
import dream.style.miaoy.event.ChangeMainTabToOneEvent;
import dream.style.miaoy.event.GroupOverEvent;
import dream.style.miaoy.login.LoginHelper;
import dream.style.miaoy.mvp.presenter.MyGroupDetailPresenter;
import dream.style.miaoy.mvp.view.MyGroupDetailView;
import dream.style.miaoy.util.CommonUtils;
import dream.style.miaoy.util.TimeUtils;
import dream.style.miaoy.util.play.GlideUtil;
import dream.style.miaoy.util.play.HttpUtil;
import dream.style.club.miaoy.view.StatusBarUtil;
import dream.style.miaoy.util.play.ViewUtil;
import dream.style.miaoy.wxapi.WxTool;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MyGroupDetailActivity extends BaseActivity<MyGroupDetailPresenter> implements MyGroupDetailView {

    private String mOrder_id;
    private TextView mInviteFriends;
    private LinearLayout mPersonLl;
    private RecyclerView mPersonRv;
    private TextView mGoodsStatus;
    private TextView mHint;
    private TextView mStoreName;
    private TextView mGoodsCount;
    private TextView mGoodsSize;
    private TextView mGoodsPrice;
    private TextView mGoodsName;
    private ImageView mGoodsIv;
    private TextView mOrderTime;
    private MyGroupPersonAdapter mMyGroupPersonAdapter;
    private TextView mBackHome;
    private List<MyGroupDetailBean.DataBean.ChildListBean> mDatas = new ArrayList<>();
    /**
     * Last successful detail response; null until getMyGroupDetail runs, and read by setData and
     * the invite listener.
     */
    private MyGroupDetailBean mBean;
    /**
     * Parameters from CommonUtils plus the order id under "id".
     */
    private HashMap<String, String> mRequestHashMap;
    /**
     * Filled by a background thread when invite is tapped, and stays null until that download
     * stores a result.
     */
    private Bitmap mShareBitmap;
    /**
     * Group end time, set in setData from the response's end_time and read on every timer tick.
     */
    private Date mEndDate;
    /**
     * Handle for the countdown subscription, disposed when time runs out or in onDestroy.
     */
    private Disposable mDisposable;
    private TextView mTvTopBack;

    @Override
    protected MyGroupDetailPresenter createPresenter() {
        return new MyGroupDetailPresenter(this);
    }


    /**
     * Starts this screen with the order id extra that initData reads back under "order_id".
     */
    public static void newInstance(Context context, String order_id) {
        Intent intent = new Intent(context, MyGroupDetailActivity.class);
        intent.putExtra("order_id", order_id);
        context.startActivity(intent);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtil.immersive(this);
        mOrder_id = getIntent().getStringExtra("order_id");
        mRequestHashMap = CommonUtils.getRequestHashMap();
        mRequestHashMap.put("id",  mOrder_id);
        initView();
        // mBean is still null at this point, so this call returns at once; the screen is filled
        // when getMyGroupDetail runs.
        setData();
        setListener();
        getP().getArticleDetail(mRequestHashMap);
    }

    private void setListener() {
        mBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts an event instead of starting an activity; whatever subscribes to
                // ChangeMainTabToOneEvent decides what happens.
                EventBus.getDefault().post(new ChangeMainTabToOneEvent());
            }
        });
        mTvTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mInviteFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setData shows this button only when the status is 1.
                HttpUtil.shareProductInfo(mBean.getData().getProduct_id(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            int status = jsonObject.getInt("status");
                            // Status 200 means share data came back and 40001 sends the user to
                            // SMS login. Any other status does nothing, and so does any exception
                            // thrown while parsing.
                            if (status == 200) {
                                ShareProductBean shareProductBean = new Gson().fromJson(body, ShareProductBean.class);
                                // The download runs off the main thread and only stores the
                                // bitmap; the dialog opens straight away without waiting for it.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mShareBitmap = ViewUtil.returnBitMap(shareProductBean.getData().getImage());
                                    }
                                }).start();
                                ShareGroupDialog.init(getSupportFragmentManager()).setListener(new ShareGroupDialog.WxListener() {
                                    @Override
                                    public void shareToWxFriends(boolean isCirclrFriend) {
                                        // Until the downloaded bitmap is in place, choosing a
                                        // share target does nothing.
                                        if (mShareBitmap == null) {
                                            return;
                                        }
                                        WxTool.shareTextBitmap(shareProductBean.getData().getProduct_name(), shareProductBean.getData().getProduct_name(), shareProductBean.getData().getShare_url(), mShareBitmap, isCirclrFriend);

                                    }
                                }).show();
                            } else if (status == 40001) {
                                LoginHelper.gotoSmsLogin();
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
        });
    }

    private void setData() {
        // Covers the early call from initData, made before any response has arrived.
        if (mBean == null) {
            return;
        }
        // Only status 1 starts the countdown; a value other than 1, 2 or 3 leaves the status and
        // hint text as they were.
        int status = mBean.getData().getStatus();
        switch (status) {
            //开团中
            case 1:
                mGoodsStatus.setText("开团成功");
                // Ticks are delivered on the main thread, so the first one runs after this setData
                // call returns, by which time mEndDate below has been assigned.
                starTimer();
                break;
            //已成团
            case 2:
                mGoodsStatus.setText(getString(R.string.group_success1));
                mHint.setText("");
                break;
            //未成团
            case 3:
                mGoodsStatus.setText("未成团");
                mHint.setText(getString(R.string.group_flase));
                break;
        }
        // end_time is turned into a date string and parsed back into a Date, which the timer
        // compares against the current time.
        mEndDate = TimeUtils.stringToDate(TimeUtils.timestamp2Date(mBean.getData().getEnd_time() + ""));
        mInviteFriends.setVisibility(mBean.getData().getStatus() == 1 ? View.VISIBLE : View.GONE);

        GlideUtil.loadPhoto(this, mGoodsIv, mBean.getData().getProduct_image());
        mGoodsName.setText(mBean.getData().getProduct_name());
        mGoodsCount.setText(String.format(getString(R.string.item_num), mBean.getData().getTotal_num() + ""));
        mGoodsSize.setText(getString(R.string.style) + mBean.getData().getProduct_attr_value());
        mGoodsPrice.setText("￥" + mBean.getData().getGp_price());
        mStoreName.setText(mBean.getData().getMerchant_name());
        mOrderTime.setText(mBean.getData().getAdd_time());
    }

    private void starTimer() {
        // Emits at once and then every 1000 ms, observed on the main thread so the hint view can
        // be updated directly.
        Observable.interval(0, 1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so that onNext and onDestroy can stop the ticks.
                mDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                // Once the end time has passed, the hint shows the end text, the timer disposes
                // itself and GroupOverEvent is posted.
                if (mEndDate.getTime() < new Date().getTime()) {
                    mHint.setText("已结束");
                    if (mDisposable != null) {
                        mDisposable.dispose();
                    }
                    EventBus.getDefault().post(new GroupOverEvent());
                    return;
                }
                // Otherwise the time left between now and mEndDate is inserted into the only1
                // format string.
                String distanceTime = TimeUtils.getDistanceTime(mEndDate, new Date());
                mHint.setText(String.format(getString(R.string.only1), distanceTime));
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected boolean adjust_status_bar() {
        // Returns false; initView pads the top bar for the status bar itself.
        return false;
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that ticks no longer update views after the screen is gone.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    private void initView() {

        LinearLayout topLayout = findViewById(R.id.top_layout);
        // After immersive mode is turned on in initData, the top bar gets status-bar padding, plus
        // an extra margin when StatusBarUtil's notch check passes.
        topLayout.setBackgroundResource(R.color.main_color1);
        StatusBarUtil.setPadding(this, topLayout);
        if (StatusBarUtil.hasNotchAtHuawei(this)) {
            StatusBarUtil.setMargin20(this, topLayout);
        }
        mInviteFriends = findViewById(R.id.invite_friends);
        mTvTopBack = findViewById(R.id.tv_top_back);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; the arrow goes in the right-hand slot.
        Drawable drawable = getResources().getDrawable(R.drawable.arrow_left_ff);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvTopBack.setCompoundDrawables(null, null, drawable, null);
        mPersonRv = findViewById(R.id.person_rv);
        // Participants are laid out four per row.
        mPersonRv.setLayoutManager(new GridLayoutManager(this, 4));
        mMyGroupPersonAdapter = new MyGroupPersonAdapter(this, mDatas);
        mPersonRv.setAdapter(mMyGroupPersonAdapter);
        mGoodsStatus = findViewById(R.id.goods_status);
        mHint = findViewById(R.id.hint);
        mPersonLl = findViewById(R.id.person_Ll);

        mStoreName = findViewById(R.id.store_name);
        mGoodsIv = findViewById(R.id.goods_iv);
        mGoodsName = findViewById(R.id.goods_name);
        mGoodsCount = findViewById(R.id.goods_count);
        mGoodsSize = findViewById(R.id.goods_size);
        mGoodsPrice = findViewById(R.id.goods_price);
        mOrderTime = findViewById(R.id.order_time);
        mBackHome = findViewById(R.id.back_home);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_group_detail;
    }

    @Override
    public void getMyGroupDetail(MyGroupDetailBean resultBeanData, boolean isSuccess) {
        // A failed response leaves the screen as initView set it up.
        if (isSuccess) {
            mBean = resultBeanData;
            setData();
            // An empty participant list hides the whole participant section.
            if (resultBeanData.getData().getChild_list().size() == 0) {
                mPersonLl.setVisibility(View.GONE);
            }
            // Rows are appended to mDatas before the adapter is told to redraw.
            mDatas.addAll(resultBeanData.getData().getChild_list());
            mMyGroupPersonAdapter.notifyDataSetChanged();
        }
    }

}
