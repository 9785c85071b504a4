/*
 * Last step of a password reset. The user types a new password twice, and it is sent by PUT to the
 * reset endpoint with the area code, mobile and verification code taken from the intent extras.
 * The phone and area-code views are disabled, and the mobile number appears only as the phone
 * field's hint. On success it shows a toast and routes to SMS login.
 */
package dream.style.miaoy.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.com.Sim;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.NullBean;
import dream.style.miaoy.R;

public class ReSetPswActivity extends BaseActivity {

    @BindView(R.id.tv_login_top_title)
    TextView tvLoginTopTitle;
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.et_psw)
    EditText etPsw;

    @BindView(R.id.et_psw1)
    EditText etPsw1;
    @BindView(R.id.btn_main)
    TextView btnMain;
    private TextView mTvAreaCode;
    private EditText mEtPhone;

    @Override
    protected void initData(Bundle savedInstanceState) {
        baseSet();
        initView();
        setData();
    }

    /**
     * Needs initView to have run first, or mTvAreaCode and mEtPhone are still null here.
     */
    private void setData() {
        mTvAreaCode.setEnabled(false);
        mEtPhone.setEnabled(false);
        // Setting the hint rather than the text leaves the disabled field empty while it still
        // shows the number.
        mEtPhone.setHint(getIntent().getStringExtra("mobile"));
    }

    private void initView() {
        mTvAreaCode = (TextView) findViewById(R.id.tv_area_code);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
    }

    private void baseSet() {
        tvLoginTopTitle.setText(R.string.reset_password);
       btnMain.setText(R.string.change_password);

        if (DEBUG) {
            etPsw.setText("00000000");
            etPsw1.setText("00000000");
        }
    }

    @OnClick({R.id.btn_main, R.id.ll_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_main:
                // Sim.setPswTask gets both password fields and the configured minimum length, and
                // calls back with one password. That password is sent as both password and
                // repassword.
                Sim.setPswTask(
                        this,
                        etPsw, // 密码
                        etPsw1, // 重复密码
                        My.config.password_must_have_at_least_digits,
                        psw -> {
                            // getStringExtra returns null for any of these extras that the
                            // launching intent did not set.
                            net().put(My.net.resetPassword, NullBean.class,
                                    NetGo.Param.apply()
                                            .add("area_code", getIntent().getStringExtra("area_code"))
                                            .add("mobile", getIntent().getStringExtra("mobile"))
                                            .add("verification_code", getIntent().getStringExtra("verification_code"))
                                            .add("password", psw).add("repassword", psw),
                                    new NetGo.Listener() {
                                        @Override
                                        public void back(Object data) {
                                            toast(R.string.successfully_modified);
                                            // This goes through LoginHelper's shared one-second
                                            // debounce, so a LoginHelper call made just before can
                                            // block the navigation. This screen is not finished
                                            // here.
                                            LoginHelper.gotoSmsLogin();
                                        }
                                    });
                        });
                break;
            case R.id.ll_top_back:
                finishAc();
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_reset_psw;
    }
}
