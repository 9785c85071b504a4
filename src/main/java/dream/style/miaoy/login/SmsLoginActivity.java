/*
 * Runs the SMS-code login screen: it prefills the phone field, and one click handler routes each
 * tappable view to its action. A successful code login or WeChat login stores the returned access
 * and refresh tokens. It then launches MainActivity, or posts ChangeMainTabToOneEvent if one is
 * already open. The area code picked in the dialog is kept in a field and sent with both the code
 * request and the login request. The "phone" preference carries the typed number between this
 * screen and password login.
 */
package dream.style.miaoy.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import dream.style.club.miaoy.base.AppManager;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.com.Sim;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.SpGo;
import dream.style.club.miaoy.data.SuperNet;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.LoginBean;
import dream.style.miaoy.bean.WxLoginBean;
import dream.style.miaoy.dialog.SelectAreaCodeDialog;
import dream.style.miaoy.event.ChangeMainTabToOneEvent;
import dream.style.miaoy.main.MainActivity;
import dream.style.miaoy.main.aftersale.aftermarket.RuleActivity;
import dream.style.miaoy.util.SPUtils;
import dream.style.miaoy.util.StringUtils;
import dream.style.miaoy.util.ToastUtil;
import dream.style.miaoy.util.play.LogUtils;
import dream.style.miaoy.wxapi.WxTool;

public class SmsLoginActivity extends BaseActivity {

    @BindView(R.id.btn_main)
    TextView btnMain;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_login_top_title)
    TextView tvLoginTopTitle;
    @BindView(R.id.tv_password_login)
    TextView tvPasswordLogin;
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_we_chat)
    TextView tvWeChat;
    @BindView(R.id.tv_area_code)
    TextView tv_areaCode;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sms_login;
    }

    /**
     * Shared by the code request and the login request; only the area-code dialog changes it after
     * creation.
     */
    private String areaCode = My.config.default_area_code;
    @Override
    protected void initData(Bundle savedInstanceState) {
        baseSet();
        tvLoginTopTitle.setText(R.string.mobile_number_login);
        // When DEBUG is set a fixed number is prefilled; a saved phone read below overrides it.
        if (DEBUG) {
            etPhone.setText("13200000000");
        }
        // "phone" is written when the user switches to password login and cleared after a WeChat
        // login, so the number survives the switch. An empty value leaves the field unchanged.
        String p = (String) SPUtils.get("phone","");
        if(!StringUtils.isEmpty(p)){
            etPhone.setText(p);
        }
    }

    private void baseSet() {
        btnMain.setText(R.string.login);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // SmsLoginActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent. A missing "phone" extra yields null,
        // which clears the field.
        setIntent(intent);
        etPhone.setText(getIntent().getStringExtra("phone"));
    }

    @OnClick({R.id.btn_main,R.id.tv_password_login,R.id.tv_we_chat,R.id.ll_top_back
            ,R.id.tv_area_code,R.id.tv_get_code,R.id.tv_user_rule,R.id.tv_yinsi_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.tv_we_chat://微信登录
                // The string s handed to the callback is posted as "code", together with type
                // "app", to the WeChat login endpoint.
                WxTool.wxLoginRequest(s -> {
                    net().post(My.net.wechatLogin, WxLoginBean.class
                            , NetGo.Param.apply("code", s).add("type","app")
                            , new NetGo.Listener() {
                                @Override
                                public void back(Object data) {
                                    // Only a WxLoginBean.DataBean payload is acted on; any other
                                    // payload is ignored.
                                    if (data instanceof WxLoginBean.DataBean) {
                                        WxLoginBean.DataBean bean = (WxLoginBean.DataBean) data;
                                        String unionid = bean.getUnionid();
                                        // An empty unionid is treated as a finished login: the
                                        // saved phone is cleared and the tokens stored. A
                                        // non-empty unionid opens BindPhoneActivity with it as an
                                        // extra instead.
                                        if (TextUtils.isEmpty(unionid)) {
                                            LogUtils.e("微信登录成功："+data);
                                            SPUtils.clear("phone");
                                            SpGo.user().saveToken("微信登录", bean.getAccess_token(), bean.getRefresh_token());
                                            // If AppManager already tracks a MainActivity, none is
                                            // launched; the event is posted to it instead.
                                            if (AppManager.getAppManager().getActivityByClass(MainActivity.class) == null) {
                                                MainActivity.launch(SmsLoginActivity.this);
                                            } else {
                                                EventBus.getDefault().post(new ChangeMainTabToOneEvent());
                                            }
                                        } else {
                                            LogUtils.e("微信需要绑定："+unionid);
                                            Intent intent = new Intent(SmsLoginActivity.this, BindPhoneActivity.class);
                                            intent.putExtra("unionid",unionid);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            });
                });
                break;
            case R.id.tv_area_code:
                SelectAreaCodeDialog dialog = new SelectAreaCodeDialog(getSupportFragmentManager());
                dialog.show();
                // The listener is set after show(). A picked code replaces areaCode and is shown
                // with a leading "+", so 86 appears as "+86".
                dialog.setOnViewClickListener(data -> {
                    areaCode = data.getArea_code();
                    tv_areaCode.setText("+"+areaCode);
                });
                break;
            case R.id.tv_get_code:
                // SuperNet.getCode runs only inside Sim.checkTel's callback. It uses the "login"
                // scene and the current areaCode, so a newly picked area code applies to the next
                // request.
                Sim.checkTel(etPhone, s -> SuperNet.getCode(net(),etPhone,etCode,tvGetCode,getString(R.string.reacquire),"login",areaCode,this));
                break;
            case R.id.tv_password_login:
                // Saves the trimmed number under "phone" before leaving; initData reads the same
                // key when this screen is created again.
                SPUtils.put("phone",etPhone.getText().toString().trim());
                LoginHelper.gotoPswLoginAndFinish(this);
                break;
            case R.id.tv_user_rule://服务协议
                startActivity(new Intent(getApplicationContext(), RuleActivity.class).putExtra("type", "user"));
                break;
            case R.id.tv_yinsi_rule://隐私政策
                startActivity(new Intent(getApplicationContext(), RuleActivity.class).putExtra("type", "privacy_policy"));
                break;
            case R.id.btn_main:
                // An empty code stops here with a toast before any request is made.
                // Whitespace-only input still passes this check.
                if (etCode.getText().toString().equals("")) {
                    toast(dream.style.miaoy.R.string.title65);
                    return;
                }
                Sim.setTelTask(this, etPhone, etCode, (s, s1) -> {
                    // area_code, mobile and verification_code come from areaCode and the callback
                    // arguments s and s1, not from a fresh read of the views.
                    net().post(My.net.mobileLogin, LoginBean.class
                            , NetGo.Param.apply().add("area_code", areaCode).add("mobile", s).add("verification_code", s1)
                            , new NetGo.Listener() {
                                @Override
                                public void back(Object data) {
                                    // A LoginBean.DataBean payload triggers the success toast,
                                    // token storage and navigation, in that order; other payloads
                                    // do nothing.
                                    if (data instanceof LoginBean.DataBean) {
                                        ToastUtil.showSuccessShortToastCenter(getString(R.string.login_success));
                                        LoginBean.DataBean bean = (LoginBean.DataBean) data;
                                        SpGo.user().saveToken("手机登录", bean.getAccess_token(), bean.getRefresh_token());
                                        if (AppManager.getAppManager().getActivityByClass(MainActivity.class) == null) {
                                            MainActivity.launch(SmsLoginActivity.this);
                                        } else {
                                            EventBus.getDefault().post(new ChangeMainTabToOneEvent());
                                        }
                                    }
                                }

                                @Override
                                protected void handle(String msg) {
                                    super.handle(msg);
                                    toast(msg);
                                }
                            });
                });

                break;
            default:
                break;
        }
    }
}
