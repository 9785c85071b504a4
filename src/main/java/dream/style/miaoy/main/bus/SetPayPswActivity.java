/*
 * Collects a payment password from a keypad grid and sends it RSA-encrypted to
 * FirstSetPayPwdPresenter. PayPswAdapter fills the six slot views and calls handlePassword with
 * the finished entry. In type 0, the default, the user types the password twice and a mismatch
 * restarts from the first entry. In type 1 a single entry is sent together with the area code,
 * mobile and verification code taken from the intent. The presenter reports back through
 * onFirstSetPayPwd or onMobileResetPayPwd, and status 200 ends the screen.
 */
package dream.style.miaoy.main.bus;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.data.SpGo;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.PayPswAdapter;
import dream.style.miaoy.bean.SimpleBean;
import dream.style.miaoy.event.UpdateBusinessEvent;
import dream.style.miaoy.mvp.presenter.FirstSetPayPwdPresenter;
import dream.style.miaoy.mvp.view.FirstSetPayPwdView;
import dream.style.miaoy.util.play.EncryptUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SetPayPswActivity extends BaseActivity<FirstSetPayPwdPresenter> implements FirstSetPayPwdView {

    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.dialog_tv_title)
    TextView dialogTvTitle;
    @BindView(R.id.dialog_tv_content)
    TextView dialogTvContent;
    @BindView(R.id.tv_pass1)
    TextView tvPass1;
    @BindView(R.id.tv_pass2)
    TextView tvPass2;
    @BindView(R.id.tv_pass3)
    TextView tvPass3;
    @BindView(R.id.tv_pass4)
    TextView tvPass4;
    @BindView(R.id.tv_pass5)
    TextView tvPass5;
    @BindView(R.id.tv_pass6)
    TextView tvPass6;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.dialog_input_pay)
    LinearLayout dialogInputPay;
    @BindView(R.id.gv_pass)
    GridView gvPass;

    /**
     * The six slot views in display order, handed to PayPswAdapter along with the keypad.
     */
    private TextView[] mTvPass;
    private PayPswAdapter payPswAdapter;
    /**
     * Holds the first entry in type 0 until the confirming entry arrives; null means the next
     * entry counts as the first one.
     */
    private String firstPsw = null;
    /**
     * 0 is first-time setup with confirmation and 1 is the mobile-verified reset; any other value
     * encrypts and clears the entry but sends no request.
     */
    private int mType = 0;
    /**
     * The three mobile fields are read only when the intent carries "type" and are used only by
     * the type 1 request.
     */
    private String areaCode;
    private String mobile;
    private String verificationCode;

    @Override
    protected FirstSetPayPwdPresenter createPresenter() {
        return new FirstSetPayPwdPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The forgot-password link is hidden on this screen.
        tvForget.setVisibility(View.GONE);
        dialogTvTitle.setText(R.string.set_up_payment_password);
        dialogTvContent.setText(R.string.please_set_a_payment_password);
        mTvPass = new TextView[]{tvPass1, tvPass2, tvPass3, tvPass4, tvPass5, tvPass6};
        payPswAdapter = new PayPswAdapter(this, mTvPass);
        payPswAdapter.setOnCompletedListener(new PayPswAdapter.OnCompletedListener() {
            @Override
            public void onCompleted(String psw) {
                handlePassword(psw);
            }
        });
        gvPass.setAdapter(payPswAdapter);
        // Without a "type" extra, mType stays 0 and the mobile fields stay null.
        if (getIntent().hasExtra("type")) {
            mType = getIntent().getIntExtra("type", 0);
            areaCode = getIntent().getStringExtra("area_code");
            mobile = getIntent().getStringExtra("mobile");
            verificationCode = getIntent().getStringExtra("verification_code");
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_set_pay_psw;
    }

    @Override
    public void onFirstSetPayPwd(SimpleBean data) {
        // Status 200 records locally that the pay password is set and posts UpdateBusinessEvent
        // for subscribers. On failure the server message is shown and the screen stays open, but
        // firstPsw is kept, so in type 0 the next entry must match the earlier one.
        if (data.getStatus() == 200) {
            toast(R.string.set_pay_pwd_success);
            SpGo.user().setUserHasSetPayPsw(1);
            EventBus.getDefault().post(new UpdateBusinessEvent());
            finish();
        } else {
            toast(data.getMsg());
        }
    }

    @Override
    public void onMobileResetPayPwd(SimpleBean data) {
        // The reset path neither updates the local flag nor posts an event.
        if (data.getStatus() == 200) {
            toast(R.string.set_pay_pwd_success);
            finish();
        } else {
            toast(data.getMsg());
        }
    }

    @OnClick({R.id.ll_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
        }
    }

    /**
     * 处理输入的密码
     */
    private void handlePassword(String psw) {
        // Example in type 0: "123456" is stored and the title asks again; a second "123456" falls
        // to the request branch, while "654321" clears firstPsw and starts over. In type 1 the
        // first two branches never apply.
        if (mType == 0 && firstPsw == null) {
            //第一次输入密码
            firstPsw = psw;
            //清空后重新输入
            cleanPass();
            dialogTvTitle.setText(R.string.set_the_payment_password_again);
            return;
        } else if (mType == 0 && !firstPsw.equals(psw)) {
            //两次密码不同
            toast(getString(R.string.different_passwords_entered_twice));
            firstPsw = null;
            //清空后重新输入
            cleanPass();
            toast(getString(R.string.different_passwords_entered_twice));
            dialogTvTitle.setText(R.string.set_up_payment_password);
            return;
        } else {
            //接口校验
            String miPsw = EncryptUtils.toRSA(psw);
            //输入完毕后清空输入密码
            cleanPass();
            if (mType == 0) {
                getP().firstSetPayPwd(miPsw);
            } else if (mType == 1) {
                // These keys are the parameter names handed to the presenter for the reset
                // request.
                HashMap<String, String> map = new HashMap<>();
                map.put("area_code", areaCode);
                map.put("mobile", mobile);
                map.put("verification_code", verificationCode);
                map.put("pay_password", miPsw);
                getP().mobileResetPayPwd(map);
            }

        }
    }

    /**
     * 清空密码键盘
     */
    private void cleanPass() {
        payPswAdapter.clearPassword();
    }
}
