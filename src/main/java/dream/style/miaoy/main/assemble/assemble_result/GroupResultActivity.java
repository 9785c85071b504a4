/*
 * Shows the result screen after a group-buy payment, with labels chosen by the "type" extra that
 * newInstance packs together with a goods id and a master order number. initData reads the extras,
 * binds the views, sets the title and labels, then attaches the listeners. The back control and
 * the home button both post a ChangeMainTabToOneEvent on the default EventBus and leave this
 * screen open. The second button behaves in one of two ways. For type 1 it fetches share data and
 * opens a WeChat share dialog once the product image has downloaded; for any other type it opens
 * the order detail screen and finishes this one.
 */
package dream.style.miaoy.main.assemble.assemble_result;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.ShareProductBean;
import dream.style.miaoy.dialog.ShareGroupDialog;
import dream.style.miaoy.event.ChangeMainTabToOneEvent;
import dream.style.miaoy.login.LoginHelper;
import dream.style.miaoy.main.order.OrderDetailActivity;
import dream.style.miaoy.util.play.HttpUtil;
import dream.style.miaoy.util.play.ViewUtil;
import dream.style.miaoy.wxapi.WxTool;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class GroupResultActivity extends BaseActivity {
    private TextView mSuccess;
    private TextView mTvTopTitle;
    private LinearLayout mLlTopBack;
    private TextView mGoHome;
    private TextView mShare;
    /**
     * Both are read once in initData; a missing goods_id extra leaves 0, which is still sent to
     * the share request.
     */
    private int mGoods_id;
    private int mType;

    /**
     * Written on the main thread after the worker thread's download, and read later by the
     * dialog's share callback; it holds null when the download returned nothing.
     */
    private Bitmap mShareBitmap;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_group_result;
    }

    /**
     * masterOrderSn is read only when the second button takes the order-detail path, that is for
     * any type other than 1.
     */
    public static void newInstance(Context context, int goods_id, int type, String masterOrderSn) {
        Intent intent = new Intent(context, GroupResultActivity.class);
        intent.putExtra("goods_id", goods_id);
        intent.putExtra("type", type);
        intent.putExtra("master_order_sn", masterOrderSn);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mGoods_id = getIntent().getIntExtra("goods_id", 0);
        // With no extra the type defaults to 1, so a caller that omits it gets the started-group
        // labels and the share behaviour.
        mType = getIntent().getIntExtra("type", 1);
        //type 1 开团成功  2参团成功
        initView();
        setData();
        // Types 2 and 3 differ only in the success text. Any other value leaves the layout's own
        // texts in place, but the click handler still treats it as not 1 and opens order detail.
        switch (mType) {
            case 1:
                mGoHome.setText(getString(R.string.back_home));
                mShare.setText(getString(R.string.invite_friends));
                mSuccess.setText("开团成功");
                break;
            case 2:
                mGoHome.setText(getString(R.string.back_home));
                mShare.setText(getString(R.string.check_order));
                mSuccess.setText("参团成功");
                break;
            case 3:
                mGoHome.setText(getString(R.string.back_home));
                mShare.setText(getString(R.string.check_order));
                mSuccess.setText("开团成功");
                break;
        }
        setListener();
    }


    private void setData() {
        // Runs after initView because it dereferences the bound title view.
        mTvTopTitle.setText(getString(R.string.pay_result2));
    }

    private void setListener() {
        mLlTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only posts the event, so switching the main tab is up to whatever subscribes to
                // it, and this activity is not finished here.
                EventBus.getDefault().post(new ChangeMainTabToOneEvent());
            }
        });

        mGoHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ChangeMainTabToOneEvent());
            }
        });

        mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share request is sent on every tap, so repeated taps each start a new
                // request and thread.
                if (mType == 1) {//分享
                    HttpUtil.shareProductInfo(mGoods_id, new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                // The status is checked before the full Gson parse; a body that is
                                // not JSON or lacks "status" throws into the catch below, and the
                                // tap then shows nothing.
                                int status = jsonObject.getInt("status");
                                if (status == 200) {
                                    final ShareProductBean shareProductBean = new Gson().fromJson(body, ShareProductBean.class);
                                    //需要启动线程先生成bitmap 否则爆炸
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The bitmap is loaded on a worker thread, and the
                                            // dialog opens on the main thread once it has loaded.
                                            final Bitmap bitmap = ViewUtil.returnBitMap(shareProductBean.getData().getImage());
                                            // The dialog and the fragment manager must be touched
                                            // on the main thread, so the downloaded bitmap is
                                            // handed back here.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        // The field is set before the dialog exists, so the
                                                        // share callback sees the bitmap from the latest
                                                        // successful download.
                                                        mShareBitmap = bitmap;
                                                        // Any exception from building or showing the dialog
                                                        // is dropped by the empty catch, and no dialog
                                                        // appears.
                                                        ShareGroupDialog.init(getSupportFragmentManager())
                                                                .setListener(new ShareGroupDialog.WxListener() {
                                                                    @Override
                                                                    public void shareToWxFriends(boolean isMoment) {
                                                                        // If the image failed to load, the tap does
                                                                        // nothing at all.
                                                                        if (mShareBitmap == null) {
                                                                            return;
                                                                        }
                                                                        // The product name is passed twice, in the first two
                                                                        // text positions, and isMoment comes from the dialog
                                                                        // unchanged.
                                                                        WxTool.shareTextBitmap(shareProductBean.getData().getProduct_name(), shareProductBean.getData().getProduct_name(), shareProductBean.getData().getShare_url(), mShareBitmap, isMoment);
                                                                    }
                                                                })
                                                                .show();
                                                    } catch (Exception e) {
                                                    }
                                                }
                                            });
                                        }
                                    }).start();
                                } else if (status == 40001) {
                                    // A status of 40001 sends the user to SMS login; any other
                                    // non-200 status is ignored with no message.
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
                } else {
                    // The master order number is forwarded as stored in the intent, and it is null
                    // if the activity was started without that extra. finish() then removes this
                    // result screen, so going back from order detail does not return here.
                    startActivity(new Intent(GroupResultActivity.this, OrderDetailActivity.class)
                            .putExtra("master_order_sn", getIntent().getStringExtra("master_order_sn")));
                    finish();
                }
            }
        });
    }

    /**
     * Must run before setData and the label switch, since both dereference these fields.
     */
    private void initView() {
        mTvTopTitle = (TextView) findViewById(R.id.tv_top_title);
        mLlTopBack = (LinearLayout) findViewById(R.id.ll_top_back);
        mGoHome = (TextView) findViewById(R.id.go_home);
        mShare = (TextView) findViewById(R.id.share);
        mSuccess = (TextView) findViewById(R.id.success);
    }


}
