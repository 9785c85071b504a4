/*
 * Binds a WeChat unionid to a phone number together with an EC account and password that the user
 * enters. newInstance packs the unionid, area code, mobile and verification code into the intent,
 * and initData reads them back. Views are then found by id, titled, and given click listeners, in
 * that order. The main button requires both fields to be non-empty, then posts them with
 * is_ex_user "1" and the carried values to bind_mobile; a DataBean reply saves the tokens and
 * posts ChangeMainTabToOneEvent.
 */
package dream.style.miaoy.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.SpGo;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.BindMobileBean;
import dream.style.miaoy.event.ChangeMainTabToOneEvent;
import dream.style.miaoy.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class LoginECActivity extends BaseActivity {

    private LinearLayout mLlTopBack;
    private TextView mTvTopTitle;
    private EditText mEtAccount;
    private EditText mEtPwd;
    private TextView mBtnMain;
    /**
     * These four values are filled from the intent extras in initData and sent unchanged in
     * bindPhone.
     */
    private String mUnionid;
    private String mVerification_code;
    private String mMobile;
    private String mAreaCode;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login_ec;
    }
    /**
     *
     * @param context 上下文
     * @param unionid 微信
     * @param mobile 电话
     * @param verification_code 验证码
     */
    public static void newInstance(Context context, String unionid, String mAreaCode, String mobile, String verification_code){
        Intent intent = new Intent(context, LoginECActivity.class);
        intent.putExtra("unionid",unionid);
        intent.putExtra("areaCode",mAreaCode);
        intent.putExtra("mobile", mobile);
        intent.putExtra("verification_code",verification_code);
        context.startActivity(intent);
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        mVerification_code = getIntent().getStringExtra("verification_code");
        mMobile = getIntent().getStringExtra("mobile");
        mAreaCode = getIntent().getStringExtra("areaCode");
        mUnionid = getIntent().getStringExtra("unionid");
        // initView must run before setData and setListener, because both of them use the views
        // that it looks up.
        initView();
        setData();
        setListener();
    }

    private void setListener() {
        mLlTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtnMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks stop at the first empty field, so only one error toast shows at a
                // time; the text is not trimmed, so a field holding only spaces passes.
                if (TextUtils.isEmpty(mEtAccount.getText().toString())){
                    ToastUtil.showFaildShortToastCenter("EC账号不能为空");
                    return;
                }

                if (TextUtils.isEmpty(mEtPwd.getText().toString())){
                    ToastUtil.showFaildShortToastCenter("EC账号密码不能为空");
                    return;
                }
                bindPhone();

            }
        });
    }

    /**
     * 绑定电话
     */
    private void bindPhone() {
        // Account and password are read again at send time, and is_ex_user is always the string
        // "1" here.
        net().post(My.net.bind_mobile, BindMobileBean.class, new NetGo.Param("area_code", mAreaCode)
                        .add("mobile", mMobile)
                        .add("verification_code", mVerification_code)
                        .add("unionid", mUnionid)
                        .add("is_ex_user","1")
                        .add("user_code_dw",mEtAccount.getText().toString())
                        .add("user_password",mEtPwd.getText().toString()),
                new NetGo.Listener() {
                    @Override
                    public void back( Object o) {

                        ToastUtil.showSuccessShortToastCenter(getResources().getString(R.string.wechat_successfully_binds_mobile_number));
                        if (o instanceof BindMobileBean.DataBean) {
                            BindMobileBean.DataBean re = (BindMobileBean.DataBean) o;
                            // Tokens are saved under the label "微信注册", the same label that
                            // InvitationCodeActivity uses for its WeChat bind.
                            SpGo.user().saveToken("微信注册", re.getAccess_token(), re.getRefresh_token());
                            ToastUtil.showSuccessShortToastCenter(getString(R.string.wechat_successfully_binds_mobile_number));
                            EventBus.getDefault().post(new ChangeMainTabToOneEvent());
                        } else {
                            ToastUtil.showFaildShortToastCenter(o.toString());
                        }
                    }

                    @Override
                    protected void handle(String s) {
                        // Base error handling runs first, then the message appears in a failure
                        // toast.
                        super.handle(s);
                        ToastUtil.showFaildShortToastCenter(s);
                    }
                });
    }

    private void setData() {
        mTvTopTitle.setText(getString(R.string.account_info_ec));
        mBtnMain.setText(getString(R.string.bind));
    }

    private void initView() {
        // Views are found directly by id; the password field comes from et_psw.
        mLlTopBack = findViewById(R.id.ll_top_back);
        mTvTopTitle = findViewById(R.id.tv_top_title);
        mEtAccount = findViewById(R.id.et_account);
        mEtPwd = findViewById(R.id.et_psw);
        mBtnMain = findViewById(R.id.btn_main);
    }
}
