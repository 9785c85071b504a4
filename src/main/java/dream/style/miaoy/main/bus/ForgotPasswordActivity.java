/*
 * Starts a pay-password reset by verifying an SMS code for the stored user phone. The phone field
 * is filled from SpGo.user() and locked against editing. The user requests a code, types it in,
 * and submits. After the server verifies it, SetPayPswActivity is opened with type 1 plus the area
 * code, mobile and code, and this screen finishes. A TextWatcher keeps the submit button enabled
 * only while both fields have text. onSmsVerify performs the same hand-off when it is given status
 * 200.
 */
package dream.style.miaoy.main.bus;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.com.Sim;
import dream.style.club.miaoy.data.AreaCodeBean;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.NullBean;
import dream.style.club.miaoy.data.SpGo;
import dream.style.club.miaoy.data.SuperNet;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.SimpleBean;
import dream.style.miaoy.dialog.NotReceivedCodeDialog;
import dream.style.miaoy.dialog.SelectAreaCodeDialog;
import dream.style.miaoy.mvp.view.ForgotPwdView;
import dream.style.miaoy.util.view.GetCodeTextView;

/**
 * 忘记密码
 */

public class ForgotPasswordActivity extends BaseActivity implements ForgotPwdView, TextWatcher {
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.tv_area_code)
    TextView tv_areaCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    GetCodeTextView tvGetCode;
    @BindView(R.id.btn_main)
    TextView btnMain;
    @BindView(R.id.tv_no_get_code)
    TextView tvNoGetCode;

    private String mobile, verificationCode;
    /**
     * Set to "1" once onSendSms reports a sent code.
     */
    private String isRepeatSend = "0";
    /**
     * Starts from My.config.default_area_code and is replaced by the code chosen in
     * SelectAreaCodeDialog. It is sent with the code request and with verification.
     */
    String areaCode = My.config.default_area_code;

    int mType = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTopTitle.setText(R.string.fill_in_the_verification_code);
        btnMain.setText(R.string.submit);
        // Falls back to 1 when the starting intent has no "type" extra.
        mType = getIntent().getIntExtra("type", 1);
        etPhone.addTextChangedListener(this);
        etCode.addTextChangedListener(this);
        // Focus is disabled so the number cannot be edited. It is set after the listeners are
        // attached, so afterTextChanged runs and sets the button state: a filled phone with an
        // empty code leaves the button disabled.
        etPhone.setFocusable(false);
        etPhone.setFocusableInTouchMode(false);
        etPhone.setText(SpGo.user().getUserPhone());
    }


    @Override
    public void onSendSms(SimpleBean simpleBean) {
        isRepeatSend = "1";
    }


    @Override
    public void onSmsVerify(SimpleBean simpleBean) {
        // Any status other than 200 leaves the user on this screen.
        if (simpleBean.getStatus() == 200) {
            Intent intent = myIntent(SetPayPswActivity.class);
            intent.putExtra("type", 1);//1重置支付密码
            intent.putExtra("area_code", areaCode);
            intent.putExtra("mobile", mobile);
            intent.putExtra("verification_code", verificationCode);
            startActivity(intent);
            finish();
        }
    }

    /**
     * The dialog's only action, the confirm tap, just closes it.
     */
    private void showHintDialog() {
        NotReceivedCodeDialog notReceivedCodeDialog = new NotReceivedCodeDialog(getSupportFragmentManager());
        notReceivedCodeDialog.setOnViewClickListener(new NotReceivedCodeDialog.OnViewClickListener() {
            @Override
            public void onSureClick() {
                notReceivedCodeDialog.dismiss();
            }
        });
        notReceivedCodeDialog.show();
    }

    @OnClick(value = {R.id.ll_top_back, R.id.tv_get_code, R.id.tv_no_get_code, R.id.btn_main, R.id.tv_area_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.tv_get_code:
                // Passes the current areaCode, so an area code picked later affects only later
                // requests. "login" and the reacquire label are passed as given.
                SuperNet.getCode(net(), etPhone, etCode, tvGetCode, getString(R.string.reacquire), "login", areaCode ,this);
                break;
            case R.id.tv_no_get_code:
                showHintDialog();
                break;
            case R.id.btn_main:
                // Sim.setTelTask takes both fields and calls back with the phone and code. Those
                // values, with areaCode, form the verify request.
                Sim.setTelTask(this, etPhone, etCode, (phone, code) -> {
                    net().get(My.net.verify, NullBean.class, NetGo.Param.apply()
                                    .add("area_code", areaCode)
                                    .add("mobile", phone)
                                    .add("verification_code", code)
                            , new NetGo.Listener() {
                                @Override
                                public void back(Object data) {
                                    // The data object passed to back is ignored; the hand-off uses
                                    // only the values captured from the request.
                                    Intent intent = myIntent(SetPayPswActivity.class);
                                    intent.putExtra("type", 1);//1重置支付密码
                                    intent.putExtra("mobile", phone);
                                    intent.putExtra("area_code", areaCode);
                                    intent.putExtra("verification_code", code);
                                    startActivity(intent);
                                    finish();
                                }

                            });

                });
                break;
            case R.id.tv_area_code:
                SelectAreaCodeDialog dialog = new SelectAreaCodeDialog(getSupportFragmentManager());
                dialog.show();
                // Stores the code without a plus and shows it with one: "86" becomes "+86".
                dialog.setOnViewClickListener((AreaCodeBean selectBean) -> {
                    areaCode = selectBean.getArea_code();
                    tv_areaCode.setText("+" + areaCode);
                });
                break;

            default:
                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Shared by both fields' watchers, so it re-reads both texts whichever one changed.
        String sPhone = etPhone.getText().toString();
        String sCode = etCode.getText().toString();
        if (!TextUtils.isEmpty(sPhone) && !TextUtils.isEmpty(sCode)) {
            btnMain.setEnabled(true);
        } else {
            btnMain.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips the cancel call when the field is already null at destroy time.
        if (tvGetCode != null) {
            tvGetCode.cancel();
        }
    }
}
