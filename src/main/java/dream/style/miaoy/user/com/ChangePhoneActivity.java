/*
 * Handles the second step of changing the bound phone number. The verification code from the old
 * number arrives as an extra and goes into a request map that is built once. Each submit adds the
 * new number, the selected area code and the new code, then sends the map through
 * ChangePhonePresenter, which answers in changePhoneResult. The get-code button checks the number
 * with Sim.checkTel, then asks SuperNet.getCode to send a code with the type "register" and the
 * selected area code. On success the screen finishes and also closes AccountManageActivity and
 * SettingActivity through AppManager.
 */
package dream.style.miaoy.user.com;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import dream.style.club.miaoy.base.AppManager;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.com.Sim;
import dream.style.club.miaoy.data.SuperNet;
import dream.style.miaoy.R;
import dream.style.miaoy.dialog.NotReceivedCodeDialog;
import dream.style.miaoy.dialog.SelectAreaCodeDialog;
import dream.style.miaoy.mvp.presenter.ChangePhonePresenter;
import dream.style.miaoy.mvp.view.ChangePhoneView;
import dream.style.miaoy.util.CommonUtils;
import dream.style.miaoy.util.ToastUtil;

import java.util.HashMap;

public class ChangePhoneActivity extends BaseActivity<ChangePhonePresenter> implements ChangePhoneView {
    private LinearLayout mLlTopBack;
    private TextView mTvTAopTitle;
    private TextView mTvAreaCode;
    private EditText mEtPhone;
    private EditText mEtCode;
    private TextView mTvGetCode;
    private TextView mHint;
    private Button mTvSubmit;
    /**
     * The old number's code, taken from the launch extra.
     */
    private String mOldPhoneCode;
    /**
     * Starts from CommonUtils.getRequestHashMap plus the keys added here. Each submit overwrites
     * the same keys, so a retry sends the latest input.
     */
    private HashMap<String, String> mRequestHashMap;
    /**
     * Uses the configured default until the user picks another code in SelectAreaCodeDialog.
     */
    private String areaCode= My.config.default_area_code;

    @Override
    protected ChangePhonePresenter createPresenter() {
        return new ChangePhonePresenter(this);
    }

    /**
     * verificationCode must be the code already sent to the current number. It becomes the
     * verification_code field of the request.
     */
    public static void newInstance(Context context, String verificationCode) {
        Intent intent = new Intent(context, ChangePhoneActivity.class);
        intent.putExtra("verification_code", verificationCode);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //获取旧手机验证码
        mOldPhoneCode = getIntent().getStringExtra("verification_code");
        //请求的map
        mRequestHashMap = CommonUtils.getRequestHashMap();
        // Put only once, so every later submit reuses the same old-number code.
        mRequestHashMap.put("verification_code", mOldPhoneCode);

        //初始化界面
        initView();

        //设置点击事件
        setListener();
    }

    private void setListener() {
        mTvAreaCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectAreaCodeDialog selectAreaCodeDialog = new SelectAreaCodeDialog(getSupportFragmentManager());
                selectAreaCodeDialog.show();
                // Stores the bare area code for the request and shows it with a plus sign, so
                // picking 86 stores "86" and displays "+86".
                selectAreaCodeDialog.setOnViewClickListener(bean -> {
                    String areaCode = bean.getArea_code();
                    ChangePhoneActivity.this.areaCode = areaCode;
                    mTvAreaCode.setText("+" + areaCode);
                });
            }
        });
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //验证数据
                //验证手机号
                if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
                    ToastUtil.showFaildShortToastCenter("请输入新手机号");
                    return;
                }
                //验证验证码
                if (TextUtils.isEmpty(mEtCode.getText().toString().trim())) {
                    ToastUtil.showFaildShortToastCenter("请输入验证码");
                    return;
                }
                mRequestHashMap.put("new_mobile", mEtPhone.getText().toString().trim());
                mRequestHashMap.put("new_area_code",areaCode);
                mRequestHashMap.put("new_verification_code", mEtCode.getText().toString().trim());

                // The result comes back through changePhoneResult.
                getP().changePhone(mRequestHashMap);
            }
        });
        mHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHintDialog();
            }
        });
        mTvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The send-code call is passed to Sim.checkTel as its callback, and the selected
                // area code is sent with it.
                Sim.checkTel(mEtPhone, s -> SuperNet.getCode(net(), mEtPhone, mEtCode, mTvGetCode,getString(R.string.reacquire),"register",areaCode,ChangePhoneActivity.this));
            }
        });
        mLlTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAc();
            }
        });
    }

    /**
     * The dialog only informs the user. Its confirm button just dismisses it.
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

    private void initView() {
        mTvTAopTitle = (TextView) findViewById(R.id.tv_top_title);
        // The title is deliberately blank on this screen.
        mTvTAopTitle.setText("");
        mLlTopBack = (LinearLayout) findViewById(R.id.ll_top_back);
        mTvAreaCode = (TextView) findViewById(R.id.tv_area_code);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtCode = (EditText) findViewById(R.id.et_code);
        mTvGetCode = (TextView) findViewById(R.id.tv_get_code);
        mHint = (TextView) findViewById(R.id.hint);
        mTvSubmit = (Button) findViewById(R.id.tv_submit);
    }

    @Override
    public void changePhoneResult(boolean success, String message) {
        // Besides finishing itself, the screen tells AppManager to close AccountManageActivity and
        // SettingActivity as well.
        if (success) {
            ToastUtil.showSuccessShortToastCenter("修改成功");
            finish();
            AppManager.getAppManager().killActivity(AccountManageActivity.class);
            AppManager.getAppManager().killActivity(SettingActivity.class);
        } else {
            // The message from the presenter is shown exactly as received.
            ToastUtil.showFaildShortToastCenter(message);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_set_phone;
    }
}
