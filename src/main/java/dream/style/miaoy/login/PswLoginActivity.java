/*
 * Password login screen, where the user logs in with area code, phone and password, or through a
 * WeChat authorization code. Both ways save the access and refresh tokens and clear the remembered
 * phone. They then either launch MainActivity when none is alive or post ChangeMainTabToOneEvent
 * to the existing one. The phone is remembered under the "phone" key when switching to SMS login
 * and read back in initData, so the number carries between the two screens. onCreate binds the
 * annotated view fields once super.onCreate returns.
 */
package dream.style.miaoy.login;

import android.content.Intent;
import android.os.Bundle;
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

public class PswLoginActivity extends BaseActivity {

    @BindView(R.id.tv_login_top_title)
    TextView tv_login_top_title;
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.tv_password_login)
    TextView tvPasswordLogin;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.btn_main)
    TextView btnMain;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_area_code)
    TextView tv_areaCode;
    @BindView(R.id.tv_we_chat)
    TextView tvWeChat;
    /**
     * Area code sent with the login request; it starts at the configured default and changes when
     * the user picks one in SelectAreaCodeDialog.
     */
    private String areaCode = My.config.default_area_code;
    private TextView mTv_password_login;

    @Override
    protected void initData(Bundle savedInstanceState) {
        baseSet();
        mTv_password_login = (TextView) findViewById(R.id.tv_password_login);
        tv_login_top_title.setText(R.string.mobile_number_login);
        tvForgetPassword.setVisibility(View.VISIBLE);
        // The tv_password_login view switches to the other login mode, so on this screen it is
        // labelled for code login.
        mTv_password_login.setText(R.string.verification_code_login);
        // Restores a phone saved under "phone", as the tv_password_login case below does before
        // switching. The empty default leaves the field unchanged.
        String phone = (String) SPUtils.get("phone", "");
        if (!StringUtils.isEmpty(phone)) {
            etPhone.setText(phone);
        }
    }

    private void baseSet() {
        btnMain.setText(R.string.login);

        // When DEBUG is set, the form is prefilled so login can be tried without typing.
        if (DEBUG) {
            etPhone.setText("13200000000");
            etPsw.setText("000000");
        }
    }

    /**
     * One handler serves every listed id. Each id needs a matching case below and is wired through
     * the generated binding.
     */
    @OnClick({R.id.btn_main, R.id.ll_top_back, R.id.tv_user_rule, R.id.tv_yinsi_rule, R.id.tv_area_code, R.id.tv_forget_password, R.id.tv_password_login, R.id.tv_we_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_main:
                // Checks run in order, empty and then shorter than 6 characters, and each stops
                // with its own toast before any network call. For example, "12345" passes the
                // first check and fails the second.
                if (etPsw.getText().toString().equals("")) {
                    ToastUtil.showFaildShortToastCenter(getString(R.string.title64));
                    return;
                }
                if (etPsw.getText().toString().length() < 6) {
                    ToastUtil.showFaildShortToastCenter(getString(R.string.title66));
                    return;
                }
                // Sim.setTelTask gets both fields and the configured minimum length, and calls
                // back with phone and password. These are posted together with the current
                // areaCode.
                Sim.setTelTask(this, (EditText) findViewById(R.id.et_phone), (EditText) findViewById(R.id.et_psw), My.config.password_must_have_at_least_digits,
                        (phone, psw) -> {
                            net().post(My.net.login, LoginBean.class,
                                    NetGo.Param.apply().add("area_code", areaCode).add("mobile", phone).add("password", psw),
                                    new NetGo.Listener() {
                                        @Override
                                        public void back(Object data) {
                                            ToastUtil.showSuccessShortToastCenter(getString(R.string.login_success));
                                            // The listener receives the result as Object; here it
                                            // is cast to LoginBean.DataBean.
                                            LoginBean.DataBean bean = (LoginBean.DataBean) data;
                                            // Clears the remembered phone after a login, so a
                                            // later login screen does not prefill it.
                                            SPUtils.clear("phone");
                                            SpGo.user()
                                                    .saveToken("密码登录", bean.getAccess_token(), bean.getRefresh_token());
                                            // AppManager tells whether a MainActivity is alive. If
                                            // not, one is launched; if so, it is told through
                                            // EventBus to switch tabs rather than a second copy
                                            // being stacked.
                                            if (AppManager.getAppManager().getActivityByClass(MainActivity.class) == null) {
                                                MainActivity.launch(PswLoginActivity.this);
                                            } else {
                                                EventBus.getDefault().post(new ChangeMainTabToOneEvent());
                                            }
                                        }

                                        @Override
                                        protected void handle(String s) {
                                            super.handle(s);
                                            toast(s);
                                        }
                                    });
                        });
                break;
            case R.id.tv_forget_password:

                launch(ForgetPasswordActivity.class);
                break;
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.tv_password_login:
                // The number is saved before switching so the SMS screen can prefill it. If
                // LoginHelper debounces the switch, the number is still saved but this screen
                // stays open.
                SPUtils.put("phone", etPhone.getText().toString().trim());
                LoginHelper.gotoSmsLoginAndFinish(this);
                break;
            case R.id.tv_area_code:
                // The listener is set after show(). A pick updates both the sent areaCode and the
                // label, which gets a leading +, so 86 shows as "+86".
                SelectAreaCodeDialog dialog = new SelectAreaCodeDialog(getSupportFragmentManager());
                dialog.show();
                dialog.setOnViewClickListener(areaCodeBean -> {
                    areaCode = areaCodeBean.getArea_code();
                    tv_areaCode.setText("+" + areaCode);
                });
                break;
            case R.id.tv_we_chat:
                // WxTool supplies an authorization code, which is posted with type "app" to the
                // WeChat login endpoint.
                WxTool.wxLoginRequest(new WxTool.WxBack<String>() {
                    @Override
                    public void data(String code) {
                        net().post(My.net.wechatLogin, WxLoginBean.class, NetGo.Param.apply("code", code).add("type", "app"), new NetGo.Listener() {
                            @Override
                            public void back(Object data) {
                                // Only a WxLoginBean.DataBean counts as success; any other result
                                // is shown as a toast through its toString.
                                if (data instanceof WxLoginBean.DataBean) {
                                    WxLoginBean.DataBean bean = (WxLoginBean.DataBean) data;
                                    String openId = bean.getUnionid();
                                    ToastUtil.showSuccessShortToastCenter(getString(R.string.login_success));
                                    LogUtils.e("微信登录成功：" + data);
                                    SPUtils.clear("phone");
                                    SpGo.user()
                                            .saveToken("微信登录", bean.getAccess_token(), bean.getRefresh_token());
                                    if (AppManager.getAppManager().getActivityByClass(MainActivity.class) == null) {
                                        MainActivity.launch(PswLoginActivity.this);
                                    } else {
                                       EventBus.getDefault().post(new ChangeMainTabToOneEvent());
                                    }

                                } else {
                                    toast(data.toString());
                                }
                            }
                        });
                    }
                });
                break;
            case R.id.tv_user_rule:
                startActivity(new Intent(getApplicationContext(), RuleActivity.class).putExtra("type", "user"));
                break;
            case R.id.tv_yinsi_rule:
                startActivity(new Intent(getApplicationContext(), RuleActivity.class).putExtra("type", "privacy_policy"));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * When the instance is reused, the new intent replaces the stored one. If it has extras, its
     * "phone" extra overwrites the phone field, and a missing key gives null, which clears it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (getIntent().getExtras() != null) {
            etPhone.setText(getIntent().getExtras().getString("phone"));
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_psw_login;
    }
}
