/*
 * Drives mobile-number registration: it checks the phone, code and password fields, asks the
 * server whether a referrer is required, and sends the registration. register_has_parent,
 * refreshed by getRegisterConfig, picks the path taken once the verification code is accepted.
 * With "1" the referrer is looked up by the invite phone, confirmed in a dialog and registration
 * follows; with "0" it registers directly. Two area codes are kept apart, one for the user's own
 * number and one for the referrer's, each changed through its own selection dialog.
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
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.com.Sim;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.NullBean;
import dream.style.club.miaoy.data.SpGo;
import dream.style.club.miaoy.data.SuperNet;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.ReferrerBean;
import dream.style.miaoy.bean.RegisterBean;
import dream.style.miaoy.bean.SystemConfigBean;
import dream.style.miaoy.dialog.RecommenderInformationConfirmationDialog;
import dream.style.miaoy.dialog.SelectAreaCodeDialog;
import dream.style.miaoy.event.ChangeMainTabToOneEvent;
import dream.style.miaoy.main.aftersale.aftermarket.RuleActivity;
import dream.style.miaoy.util.StringUtils;
import dream.style.miaoy.util.ToastUtil;
import dream.style.miaoy.util.play.HttpUtil;
import dream.style.miaoy.util.play.SerializableUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.referrer_Ll)
    LinearLayout referrer_Ll;
    @BindView(R.id.tv_login_top_title)
    TextView tvLoginTopTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.btn_main)
    TextView btnMain;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.et_invite_phone)
    EditText et_invite_phone;
    @BindView(R.id.et_psw)
    EditText et_psw;
    @BindView(R.id.et_psw1)
    EditText et_psw1;
    /**
     * Starts at "0", so if the config request fails or has not answered yet, the verify step goes
     * straight to register().
     */
    String register_has_parent = "0";

    private String phone;
    private String area;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Extras are optional; a passed-in phone becomes a fixed referrer number further down.
        if (getIntent().getExtras() != null) {
            phone = getIntent().getExtras().getString("phone");
            area = getIntent().getExtras().getString("area");
        }
        baseSet();
        // The cached config only sets the referrer row's first visibility; it never writes
        // register_has_parent, so the path chosen after verification depends on getRegisterConfig
        // alone.
        mBean = (SystemConfigBean.DataBean) SerializableUtil.readObject("sys_team_config");
        if (mBean != null && !TextUtils.isEmpty(mBean.getRegister_has_parent()) && "1".equals(mBean.getRegister_has_parent())) {
            //注册是否需要填写推荐人
            referrer_Ll.setVisibility(View.VISIBLE);
        } else {
            referrer_Ll.setVisibility(View.GONE);
        }
        getRegisterConfig();
        // A supplied phone locks the referrer fields: the number and its area code are shown, and
        // the user can no longer edit the number or reselect the code.
        if (!StringUtils.isEmpty(phone)) {
            tv_invite_area_code.setText("+"+area);
            // inviteAreaCode is replaced only for a non-empty area; otherwise the default stays.
            if (!StringUtils.isEmpty(area)) inviteAreaCode = area;
            et_invite_phone.setText(phone);
            tv_invite_area_code.setClickable(false);
            et_invite_phone.setEnabled(false);

        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_register;
    }

    private SystemConfigBean.DataBean mBean;


    /**
     * The body is parsed as JSON, and on status 200 its data member, itself a JSON string, is
     * parsed a second time to read register_has_parent.
     */
    private void getRegisterConfig() {
        HttpUtil.RegisterConfig(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                // Any parse error or missing key is swallowed, leaving register_has_parent and the
                // row visibility as they were.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("status") == 200) {
                        JSONObject map = new JSONObject(jsonObject.getString("data"));
                        register_has_parent = map.getString("register_has_parent");
                        // Only "1" and "0" change visibility; any other value is stored, leaves
                        // the row as it was, and later makes the verify callback call neither
                        // register path.
                        if (register_has_parent.equals("1")) {
                            referrer_Ll.setVisibility(View.VISIBLE);
                        } else if (register_has_parent.equals("0")) {
                            referrer_Ll.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void baseSet() {
        tvLoginTopTitle.setText(R.string.mobile_number_registration);
        btnMain.setText(R.string.complete);
        // When DEBUG is set, the phone field is prefilled so the flow can be run without typing.
        if (DEBUG)
            etPhone.setText("13200000000");
    }

    /**
     * Area code of the user's own number, used by the code request, the verify call and
     * registration.
     */
    private String areaCode = My.config.default_area_code;
    /**
     * Area code of the referrer's number, sent as parent_area_code.
     */
    private String inviteAreaCode = My.config.default_area_code;

    @OnClick({R.id.ll_top_back, R.id.tv_get_code, R.id.btn_main,
            R.id.tv_area_code, R.id.tv_invite_area_code, R.id.tv_user_rule, R.id.tv_yinsi_rule
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.tv_user_rule:
               startActivity(new Intent(getApplicationContext(), RuleActivity.class).putExtra("type", "user"));
                break;
            case R.id.tv_yinsi_rule:
               startActivity(new Intent(getApplicationContext(), RuleActivity.class).putExtra("type", "privacy_policy"));
                break;
            // Only a blank phone is rejected here; the request itself and any change to tvGetCode,
            // which receives the resend label, are left to SuperNet.getCode with the register
            // purpose.
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtil.showFaildShortToastCenter(getString(R.string.enter_your_phone_number));
                    return;
                }
                SuperNet.getCode(net(), etPhone, etCode, tvGetCode, getString(R.string.reacquire), "register", areaCode, this);
                break;
            case R.id.btn_main:
                // Checks stop at the first failure in this order: phone, both passwords, code,
                // then password match. Emptiness is tested on trimmed text but the match compares
                // raw text, so "abc " and "abc" pass the empty checks yet count as different.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtil.showFaildShortToastCenter(getString(R.string.enter_your_phone_number));
                    return;
                }
                if (TextUtils.isEmpty(et_psw.getText().toString().trim()) || TextUtils.isEmpty(et_psw1.getText().toString().trim())) {
                    ToastUtil.showFaildShortToastCenter(getString(R.string.title64));
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtil.showFaildShortToastCenter(getString(R.string.enter_the_verification_code));
                    return;
                } else if (!et_psw.getText().toString().equals(et_psw1.getText().toString())) {
                    ToastUtil.showFaildShortToastCenter(getResources().getString(R.string.passwords_are_inconsistent));
                    return;
                }
                // The two strings from Sim.setTelTask are sent as mobile and verification_code;
                // the server checks the code first, and registration starts only from the success
                // callback.
                Sim.setTelTask(this, etPhone, etCode, (s, s1) -> {net().get(My.net.verify, NullBean.class,
                NetGo.Param.apply()
                        .add("area_code", areaCode)
                        .add("mobile", s)
                        .add("verification_code", s1),
                new NetGo.Listener(){
                    @Override
                    public void back(Object o) {
                        // Reads register_has_parent when the verify reply arrives, not when the
                        // button was pressed.
                        if (register_has_parent.equals("1")){
                            inviteRegister();
                        }else if (register_has_parent.equals("0")){
                            register();
                        }
                    }
                    @Override
                    protected void handle(String message) {
                        super.handle(message);
                        toast(message);
                    }
                });});
                break;
            case R.id.tv_area_code:
                // Each press builds a new dialog; the chosen code updates both areaCode and its
                // "+"-prefixed label.
                SelectAreaCodeDialog dialog = new SelectAreaCodeDialog(getSupportFragmentManager());
                dialog.show();
                dialog.setOnViewClickListener(bean -> {
                    areaCode = bean.getArea_code();
                    tv_areaCode.setText("+" + areaCode);
                });
                break;
            case R.id.tv_invite_area_code:
                // Same as above for the referrer's code; the user's own areaCode is untouched.
                SelectAreaCodeDialog areaCodeDialog = new SelectAreaCodeDialog(getSupportFragmentManager());
                areaCodeDialog.show();
                areaCodeDialog.setOnViewClickListener(bean -> {
                    inviteAreaCode = bean.getArea_code();
                    tv_invite_area_code.setText("+" + inviteAreaCode);
                });
                break;
        }
    }

    @BindView(R.id.tv_area_code)
    TextView tv_areaCode;
    @BindView(R.id.tv_invite_area_code)
    TextView tv_invite_area_code;
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;

    /**
     * 邀请注册：先确认推荐人信息再注册
     */
    final void inviteRegister() {
        // Reads the referrer phone and the area code label. The label carries a leading "+", which
        // is stripped before the referrer lookup, e.g. "+44" becomes "44".
        Sim.setTelTask(this, et_invite_phone, tv_invite_area_code, new Sim.SSListener() {
            @Override
            public void todoTask(String mobile, String area_code) {
                if (area_code.startsWith("+")) area_code = area_code.substring(1);
                net().get(My.net.referrer, ReferrerBean.class,
                new NetGo.Param()
                        .add("mobile", mobile)
                        .add("area_code", area_code),
                new NetGo.Listener(){
                    @Override
                    public void back(Object o) {
                        // Only a ReferrerBean.DataBean reply opens the confirmation dialog; any
                        // other reply ends the flow without registering.
                        if (o instanceof ReferrerBean.DataBean){
                            RecommenderInformationConfirmationDialog dialog =
                                    RecommenderInformationConfirmationDialog.init(getSupportFragmentManager(), (ReferrerBean.DataBean) o);
                            dialog.show();
                            dialog.setOnViewClickListener(new RecommenderInformationConfirmationDialog.OnViewClickListener() {
                                // Only the right button registers; the left one runs no code here,
                                // so nothing is sent.
                                @Override
                                public void onRightBrn() {
                                    register();
                                }

                                @Override
                                public void onLefBtn() {
                                }
                            });
                        }
                    }

                    @Override
                    protected void handle(String message) {
                        super.handle(message);
                        toast(message);
                    }
                });
            }
        });
    }

    /**
     * 注册
     */
    final void register() {
        // Every form value is posted, including the referrer phone and inviteAreaCode on the
        // direct path, where the referrer row may be hidden and the phone empty.
        net().post(My.net.register, RegisterBean.class,
                new NetGo.Param("area_code", areaCode)
                        .add("mobile", etPhone.getText().toString())
                        .add("verification_code", etCode.getText().toString())
                        .add("password", et_psw.getText().toString())
                        .add("repassword", et_psw1.getText().toString())
                        .add("parent_mobile", et_invite_phone.getText().toString())
                        .add("parent_area_code", inviteAreaCode),
                new NetGo.Listener() {
                    @Override
                    public void back(Object o) {
                        // The toast shows for any success reply; tokens are saved and the
                        // tab-change event is posted only when the reply is a
                        // RegisterBean.DataBean.
                        ToastUtil.showSuccessShortToastCenter("注册成功！");
                        if (o instanceof RegisterBean.DataBean) {
                            RegisterBean.DataBean bean = (RegisterBean.DataBean) o;
                            SpGo.user().saveToken("手机注册", bean.getAccess_token(), bean.getRefresh_token());
                            EventBus.getDefault().post(new ChangeMainTabToOneEvent());
                        }
                    }

                    @Override
                    protected void handle(String message) {
                        super.handle(message);
                        toast(message);
                    }
                });
    }

    /**
     * Stores the new intent so later getIntent calls read its extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }
}
