/*
 * Entry screen for signing in, offering phone registration, password login, WeChat login and a
 * close button, all dispatched by view id in onViewClicked. On creation it makes the status bar
 * immersive, asks for storage write permission and pads the close button below the status bar. The
 * WeChat path takes a code from WxTool, posts it with type "app", and then either saves the
 * returned tokens and leaves only MainActivity open, or passes the returned unionid to
 * BindPhoneActivity. Each resume clears the "phone" preference.
 */
package dream.style.miaoy.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import dream.style.club.miaoy.base.AppManager;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.SpGo;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.WxLoginBean;
import dream.style.miaoy.event.ChangeMainTabToOneEvent;
import dream.style.miaoy.main.MainActivity;
import dream.style.miaoy.util.SPUtils;
import dream.style.miaoy.util.ToastUtil;
import dream.style.miaoy.util.play.LogUtils;
import dream.style.club.miaoy.view.StatusBarUtil;
import dream.style.miaoy.wxapi.WxTool;

public class HelloActivity extends BaseActivity  {

    @BindView(R.id.tv_wechat_login)
    TextView tvWechatLogin;
    @BindView(R.id.ll_wechat_login)
    LinearLayout llWechatLogin;
    @BindView(R.id.tv_mobile_number_registration)
    TextView tvMobileNumberRegistration;
    @BindView(R.id.tv_existing_account_login)
    TextView tvExistingAccountLogin;
    private ImageView mCenterLogo;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_hello;
    }

    /**
     * 是否沉浸状态栏
     **/
    @Override
    protected boolean adjust_status_bar() {
        // Returns false; initData calls StatusBarUtil.immersive itself instead.
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        StatusBarUtil.immersive(this);
        // requestPermissions is asynchronous, so initView runs at once without waiting for the
        // user's answer.
        checkPermission();
        initView();
    }

    private void initView() {

        // Pads the close button by the status bar height so it sits below the bar; on a notched
        // Huawei device setMargin20 is applied as well.
        StatusBarUtil.setPadding(this, findViewById(R.id.fr_close));
        if (StatusBarUtil.hasNotchAtHuawei(this)){
            StatusBarUtil.setMargin20(this,findViewById(R.id.fr_close));
        }
        mCenterLogo = (ImageView) findViewById(R.id.center_logo);
    }

    /**
     * 启动
     */
    public static void launch(BaseActivity baseActivity) {
        // Leaves the caller on the back stack, unlike gotoLoginAndFinish, which finishes the
        // caller so Back does not return to it.
        baseActivity.startActivity(new Intent(baseActivity, HelloActivity.class));
    }

    public static void gotoLoginAndFinish(Activity activity) {
        activity.startActivity(new Intent(activity, HelloActivity.class));
        activity.finish();
    }

    /**
     * A single handler for the four clickable ids; HelloActivity_ViewBinding attaches the
     * listeners that call it.
     */
    @OnClick({R.id.tv_mobile_number_registration, R.id.tv_existing_account_login, R.id.ll_wechat_login, R.id.fr_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mobile_number_registration:
                LoginHelper.gotoRegister();
                break;
            case R.id.tv_existing_account_login:
                LoginHelper.gotoPswLogin();
                break;
            case R.id.ll_wechat_login:
                // WxTool hands an authorization code to this lambda; it is posted with type "app",
                // and the reply is parsed as WxLoginBean before the listener gets it.
                WxTool.wxLoginRequest((WxTool.WxBack<String>) code -> net()
                        .post(My.net.wechatLogin, WxLoginBean.class, NetGo.Param.apply("code", code).add("type", "app"), new NetGo.Listener() {
                            @Override
                            public void back(Object o) {
                                if (o instanceof WxLoginBean.DataBean) {
                                    WxLoginBean.DataBean re = (WxLoginBean.DataBean) o;
                                    String unionid = re.getUnionid();

                                    // An empty unionid in the reply counts as a finished login,
                                    // and the tokens are saved under the label "微信登录". A non-empty
                                    // unionid is passed to BindPhoneActivity instead, and nothing
                                    // is saved.
                                    if (TextUtils.isEmpty(unionid)) {
                                        ToastUtil.showSuccessShortToastCenter(getString(R.string.login_success));
                                        LogUtils.e("微信登录成功：" + o);
                                        SpGo.user().saveToken("微信登录", re.getAccess_token(), re.getRefresh_token());
                                        // This activity finishes first, then the event is posted
                                        // on the default EventBus, and then
                                        // killAllActivityExceptOne is called with
                                        // MainActivity.class.
                                        finish();
                                        EventBus.getDefault().post(new ChangeMainTabToOneEvent());
                                        AppManager.getAppManager().killAllActivityExceptOne(MainActivity.class);
                                    } else {
                                        BindPhoneActivity.newInstance(HelloActivity.this, unionid);
                                    }
                                } else {
                                    // Any reply that is not a DataBean is shown as a toast of its
                                    // toString text.
                                    String s = o.toString();
                                    toast(s);
                                }
                            }

                            @Override
                            protected void handle(String errorStr) {
                                // Base handling runs first, then the error text appears in a
                                // failure toast.
                                super.handle(errorStr);
                                ToastUtil.showFaildShortToastCenter(errorStr);
                            }
                        }));
                break;
            case R.id.fr_close:
                finishAc();
                break;
        }
    }

    /**
     * 检查权限
     */
    private void checkPermission() {
        // 动态申请权限
        int hasWriteStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is the value that the case 1 branch of onRequestPermissionsResult
            // matches.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //重置微信绑定号码缓存
        SPUtils.put("phone","");
    }
}
