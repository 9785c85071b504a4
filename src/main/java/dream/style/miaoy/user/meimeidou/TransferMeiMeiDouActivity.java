/*
 * Transfers part of the user's balance to another account identified by phone number and area
 * code, confirmed by an SMS code sent to the user's own phone and by the pay password. initData
 * reads the balance passed in by newInstance and the stored pay-password flag, looks up the views,
 * fills in the balance and the account phone, and then wires the listeners. The transfer button
 * checks the inputs in order. It then either opens a password dialog whose callback sends the
 * request through the presenter's withdraw, or prompts the user to set a pay password first. The
 * presenter answers through onWithDrawResult, which opens the result screen only on status 200.
 */
package dream.style.miaoy.user.meimeidou;

import android.content.Context;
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
import dream.style.club.miaoy.base.BaseDialog;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.AreaCodeBean;
import dream.style.club.miaoy.data.NetDo;
import dream.style.club.miaoy.data.SpGo;
import dream.style.club.miaoy.data.SuperNet;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.SimpleBean;
import dream.style.miaoy.dialog.HintSetPayPwdDialog;
import dream.style.miaoy.dialog.SelectAreaCodeDialog;
import dream.style.miaoy.dialog.TransferInputPwdDialog;
import dream.style.miaoy.main.bus.SetPayPswActivity;
import dream.style.miaoy.mvp.presenter.TransferMeiMeiDouPresenter;
import dream.style.miaoy.mvp.view.TransferMeiMeiDouView;
import dream.style.miaoy.user.AccountDetailActivity;
import dream.style.miaoy.util.CommonUtils;
import dream.style.miaoy.util.ToastUtil;

import java.util.HashMap;

public class TransferMeiMeiDouActivity extends BaseActivity<TransferMeiMeiDouPresenter> implements TransferMeiMeiDouView {

    private LinearLayout mLlTopBack;
    private TextView mTvTopTitle;
    private TextView mTvTopRight;
    private TextView mTvCountTitle;
    private EditText mEtMeiMeiDou;
    private TextView mTvCount;
    private TextView mTvTransfer;
    private EditText mEtPhone;
    /**
     * Balance text that is shown to the user and compared with the entered amount; initData
     * replaces this default with the "myCount" extra.
     */
    private String mMyCount = "0";
    //true代表已经设置支付密码，false代表没有设置过支付密码
    private boolean mUserHasSetPayPsw;
    /**
     * Created once in initData and reused for every transfer attempt, so each submission
     * overwrites the same five keys put in onInputFinish.
     */
    private HashMap<String, Object> mRequestHashMap;
    private TextView mTvAreaCode;
    /**
     * Area code of the recipient; it starts at the configured default and changes only through the
     * area-code dialog.
     */
    private String areaCode = My.config.default_area_code;

    @Override
    protected TransferMeiMeiDouPresenter createPresenter() {
        return new TransferMeiMeiDouPresenter(this);
    }

    /**
     * The balance travels as a string under the "myCount" extra, which initData reads back.
     */
    public static void newInstance(Context context, String myCount) {
        Intent intent = new Intent(context, TransferMeiMeiDouActivity.class);
        intent.putExtra("myCount", myCount);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mMyCount = getIntent().getStringExtra("myCount");
        //这里要获取用户信息里面是否已经设置过支付密码
        mUserHasSetPayPsw = SpGo.user().isUserHasSetPayPsw();
        mRequestHashMap = CommonUtils.getObjectRequestHashMap();
        // initView must run before setData and setListener, because both use the view fields it
        // assigns.
        initView();
        setData();
        setListener();
    }

    private void setData() {
        mTvCount.setText(mMyCount);
        // tvPhone is filled by the ButterKnife binding, not by initView; it shows the account's
        // own phone, which is also where the verification code is sent.
        tvPhone.setText(SpGo.user().getUserPhone());
    }

    /**
     * Text that cannot be parsed counts as zero, so input such as "1.2.3" is rejected by the zero
     * check on submit and does not throw.
     */
    private double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void setListener() {
        mEtMeiMeiDou.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    //获得焦点后将hint置为空
                    mEtMeiMeiDou.setHint("");
                } else {
                    mEtMeiMeiDou.setHint(getString(R.string.please_enter_the_number_of_p_coins_to_withdrawn));
                }
            }
        });
        mEtMeiMeiDou.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit checks the amount against the balance again. With a balance of "50",
                // typing "60" hides the count title and replaces the balance with an over-limit
                // warning, and deleting back to "40" restores both. Empty input counts as within
                // the limit.
                if (!TextUtils.isEmpty(mEtMeiMeiDou.getText().toString().trim())
                        && parseAmount(mEtMeiMeiDou.getText().toString().trim()) > Double.parseDouble(mMyCount)) {
                    mTvCountTitle.setVisibility(View.GONE);
                    mTvCount.setText("输入拼币超出转账数额，请重新输入");
                } else {
                    mTvCountTitle.setVisibility(View.VISIBLE);
                    mTvCount.setText("" + mMyCount);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mTvTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order and stop at the first failure, each with a toast:
                // phone empty, code empty, phone shorter than 11 characters, amount empty, amount
                // zero or unparseable.
                if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
                    ToastUtil.showFaildShortToastCenter("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtil.showFaildShortToastCenter("请输入验证码");
                    return;
                }
                // Only the length is checked, so any text of 11 or more characters passes.
                if (mEtPhone.getText().toString().trim().length() < 11) {
                    ToastUtil.showFaildShortToastCenter("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(mEtMeiMeiDou.getText().toString().trim())) {
                    ToastUtil.showFaildShortToastCenter("请输入拼币数额");
                    return;
                }
                if (parseAmount(mEtMeiMeiDou.getText().toString().trim()) == 0) {
                    ToastUtil.showFaildShortToastCenter("请输入拼币数量");
                    return;
                }
                // An amount above the balance stops here without a toast; the warning already put
                // in mTvCount by the text watcher is the only feedback.
                if (!TextUtils.isEmpty(mEtMeiMeiDou.getText().toString().trim())&&parseAmount(mEtMeiMeiDou.getText().toString().trim()) > Double.parseDouble(mMyCount)) {
                    return;
                }
                // This flag is read again in onResume, so it reflects a password set in
                // SetPayPswActivity.
                if (mUserHasSetPayPsw) {
                    TransferInputPwdDialog dialog = new TransferInputPwdDialog(getSupportFragmentManager(), mEtMeiMeiDou.getText().toString(), new TransferInputPwdDialog.OnViewClickListener() {
                        @Override
                        public void onInputFinish(BaseDialog dialog, String psw) {
                            dialog.dismiss();
                            // The input fields are read when the password is entered. The mobile
                            // number and the code are trimmed, but the amount is sent exactly as
                            // typed.
                            mRequestHashMap.put("mobile", mEtPhone.getText().toString().trim());
                            mRequestHashMap.put("area_code", areaCode);
                            mRequestHashMap.put("transfer_money", mEtMeiMeiDou.getText().toString());
                            // The pay password is encrypted with NetDo.toRSA before it goes into
                            // the request; the plain text is not stored.
                            mRequestHashMap.put("pay_password", NetDo.toRSA(psw));
                            mRequestHashMap.put("verification_code", etCode.getText().toString().trim());
                            // The outcome comes back through onWithDrawResult.
                            getP().withdraw(mRequestHashMap);
                        }
                    });
                    dialog.show();

                } else {
                    HintSetPayPwdDialog hintSetPayPwdDialog = new HintSetPayPwdDialog(getSupportFragmentManager(), new HintSetPayPwdDialog.OnViewClickListener() {
                        @Override
                        public void onPositiveClick(BaseDialog dialog) {
                            dialog.dismiss();
                            Intent intent = new Intent(getApplicationContext(), SetPayPswActivity.class);
                            // The pay-password flag is picked up in onResume when this screen
                            // comes back to the front, not from the result of request code 2000.
                            startActivityForResult(intent, 2000);
                        }
                    });
                    hintSetPayPwdDialog.show();
                }
            }
        });
        mLlTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAc();
            }
        });
        mTvAreaCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooseAreaCodeDialog();
            }
        });
        mTvTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AccountDetailActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored flag is read again on every resume, so a newly set pay password takes effect
        // without reopening this screen.
        mUserHasSetPayPsw = SpGo.user().isUserHasSetPayPsw();
    }

    private void initView() {
        mLlTopBack = (LinearLayout) findViewById(R.id.ll_top_back);
        mTvTopTitle = (TextView) findViewById(R.id.tv_top_title);
        mTvTopRight = (TextView) findViewById(R.id.tv_top_right);
        mTvTopTitle.setText(getString(R.string.my_account));
        mTvTopRight.setText("明细");
        mTvTopRight.setVisibility(View.VISIBLE);
        mTvCountTitle = (TextView) findViewById(R.id.tv_count_title);
        mEtMeiMeiDou = (EditText) findViewById(R.id.et_meimeidou);
        mTvCount = (TextView) findViewById(R.id.tv_count);
        mTvTransfer = (TextView) findViewById(R.id.tv_transfer);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mTvAreaCode = (TextView) findViewById(R.id.tv_area_code);
    }

    private void showChooseAreaCodeDialog() {
        SelectAreaCodeDialog selectAreaCodeDialog = new SelectAreaCodeDialog(getSupportFragmentManager());
        selectAreaCodeDialog.show();
        // The selected code is stored without a prefix and shown with a leading "+", so code "X"
        // is displayed as "+X".
        selectAreaCodeDialog.setOnViewClickListener(areaCodeBean -> {
            AreaCodeBean.DataBean item = areaCodeBean;
            areaCode = item.getArea_code();
            mTvAreaCode.setText("+" + areaCode);
        });
    }

    @Override
    public void onWithDrawResult(SimpleBean bean) {
        // Only status 200 counts as success. Any other status shows a generic failure toast and
        // leaves the inputs as they are. On success this screen stays open; TransferResultActivity
        // closes it later through AppManager.
        if (bean.getStatus() == 200) {
            //开启转账成功页面
            TransferResultActivity.newInstance(this);
        } else {
            ToastUtil.showFaildShortToastCenter("转账失败");
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_transfer_mei_mei_dou;
    }

    /**
     * ButterKnife fields cannot be private, because the generated binding assigns them directly.
     */
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    @OnClick(R.id.tv_get_code)
    public void onViewClicked() {
        // Nothing is requested while the account phone shown in tvPhone is empty.
        if (TextUtils.isEmpty(tvPhone.getText().toString().trim())){
            return;
        }
        // The code is requested for the account phone with the "login" type and the account's own
        // area code; the selected area code belongs to the recipient.
        SuperNet.getCode(net(), tvPhone, etCode, tvGetCode, getString(R.string.reacquire), "login",SpGo.user().getUserPhoneAreaCode(), this);
    }
}
