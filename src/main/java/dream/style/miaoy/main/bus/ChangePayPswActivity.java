/*
 * Runs a three-step pay-password change on one six-cell entry grid: verify the old password, enter
 * a new one, then enter it again to confirm. PayPswAdapter receives the six TextViews and calls
 * handlePassword through its completion listener, and the flags mIsNewPwd and newPasswordSecond
 * decide which step that entry belongs to. The presenter checks the RSA-encrypted old password and
 * answers through onCheckPayPwdSuccess, which moves the screen to the new-password step. After
 * confirmation the presenter resets the password, and onResetPayPwdSuccess either closes the
 * screen or shows the server message.
 */
package dream.style.miaoy.main.bus;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.view.LinDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.adapter.PayPswAdapter;
import dream.style.miaoy.bean.SimpleBean;
import dream.style.miaoy.mvp.presenter.ReSetPayPwdPresenter;
import dream.style.miaoy.mvp.view.ReSetPayPwdView;
import dream.style.miaoy.util.play.EncryptUtils;

public class ChangePayPswActivity extends BaseActivity<ReSetPayPwdPresenter> implements ReSetPayPwdView {
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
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
     * The six entry cells in display order, handed to the adapter in initData.
     */
    private TextView[] mTvPass;
    private PayPswAdapter payPswAdapter;
    /**
     * False while the entry is the old password; set true only after the server accepts it, so
     * later entries count as new passwords.
     */
    private boolean mIsNewPwd = false;
    /**
     * RSA-encrypted old password, kept from the check so it can be sent again alongside the new
     * one in reSetPayPwd.
     */
    private String mOldPwd;

    public static void newInstance(Context cxt) {
        Intent intent = new Intent(cxt, ChangePayPswActivity.class);
        cxt.startActivity(intent);
    }

    @Override
    protected ReSetPayPwdPresenter createPresenter() {
        return new ReSetPayPwdPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        dialogTvTitle.setText(R.string.change_password);
        tvForget.setVisibility(View.VISIBLE);
        dialogTvContent.setText(R.string.please_input_payment_password_verification_identity);
        mTvPass = new TextView[]{tvPass1, tvPass2, tvPass3, tvPass4, tvPass5, tvPass6};
        payPswAdapter = new PayPswAdapter(this, mTvPass);
        payPswAdapter.setOnCompletedListener(new PayPswAdapter.OnCompletedListener() {
            @Override
            public void onCompleted(String psw) {
                handlePassword(psw);
            }
        });
        gvPass.setAdapter(payPswAdapter);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_change_pay_psw;
    }

    @Override
    public void onCheckPayPwdSuccess(SimpleBean bean) {
        // Status 200 moves to the new-password step: the grid is cleared and newPasswordSecond is
        // reset, so the next entry counts as the first copy of the new password.
        if (bean.getStatus() == 200) {//验证原密码
            cleanPass();
            newPasswordSecond = false;
            mIsNewPwd = true;
            dialogTvTitle.setText(R.string.new_password);
            dialogTvContent.setText(R.string.set_up_new_password);
            tvForget.setVisibility(View.GONE);
        } else {
            // Any other status stays on the old-password step and offers two exits: open
            // ForgotPasswordActivity with type 1, or retry.
            tvForget.setVisibility(View.VISIBLE);
            LinDialog.showTwoCenter(this, getString(R.string.payment_password_is_incorrect), new LinDialog.Call() {
                @Override
                protected void handleTwo(TextView cancel, TextView confirm) {
                    super.handleTwo(cancel, confirm);
                    myui1(cancel, confirm);
                    cancel.setText(getString(R.string.forgot_to_pay_the_password));
                    confirm.setText(getString(R.string.retry));
                }

                @Override
                protected void handleLeftEvent(Dialog dialog) {
                    super.handleLeftEvent(dialog);
                    Intent intent = myIntent(ForgotPasswordActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }

                @Override
                protected void handler(int which, Dialog dialog) {
                    // Clears the cells so the old password can be typed again; mIsNewPwd is still
                    // false, so the next entry is checked again.
                    cleanPass();
                }
            });
        }
    }

    @Override
    public void onResetPayPwdSuccess(SimpleBean bean) {
        // Only status 200 ends the flow. On failure the cells are cleared but both step flags and
        // newPassword stay set, so the next entry is compared with the stored copy again.
        if (bean.getStatus() == 200) {
            toast(R.string.set_pay_pwd_success);
            finishAc();
        } else {
            cleanPass();
            toast(bean.getMsg());
        }
    }

    @OnClick({R.id.ll_top_back, R.id.tv_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.tv_forget:
                cleanPass();
                Intent intent = myIntent(ForgotPasswordActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                // Unlike the dialog's forgot button, this path also closes the change screen after
                // starting the recovery screen.
                finish();
                break;
        }
    }


    /**
     * Handles one finished entry according to the current step. Example: after the old password is
     * accepted, 123456 is stored and newPasswordSecond becomes true. Entering 123456 again opens
     * the confirm dialog, while 123457 shows the mismatch toast and returns to the first
     * new-password entry.
     */
    private void handlePassword(String newPassword) {
        if (mIsNewPwd == false) {
            mOldPwd = EncryptUtils.toRSA(newPassword);
            getP().checkPayPwd(mOldPwd);
        } else {
            tvForget.setVisibility(View.GONE);
            if (newPasswordSecond == false) {
                cleanPass();
                dialogTvTitle.setText(R.string.set_up_new_password);
                dialogTvContent.setText(R.string.title29);
                newPasswordSecond = true;
                // Stored as typed, not encrypted, so the confirmation entry can be compared with
                // plain equals.
                this.newPassword = newPassword;
            } else {
                if (this.newPassword.equals(newPassword)) {

                    // The first callback leaves the screen without saving; the second encrypts the
                    // confirmed password and sends it with mOldPwd.
                    LinDialog.showDialog2(this, getResources().getString(R.string.title28), view -> {
                        finish();
                    }, view -> {
                        String rsa = EncryptUtils.toRSA(newPassword);
                        getP().reSetPayPwd(mOldPwd, rsa);

                    });

                } else {
                    toast(getResources().getString(R.string.title30));
                    cleanPass();
                    // Back to the first new-password entry; mIsNewPwd stays true, so the old
                    // password is not asked for again.
                    mIsNewPwd = true;
                    newPasswordSecond = false;
                    this.newPassword = "";
                    dialogTvTitle.setText(R.string.new_password);
                    dialogTvContent.setText(R.string.set_up_new_password);
                    tvForget.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Set after the first new-password entry so the next entry is treated as the confirmation.
     */
    private boolean newPasswordSecond = false;
    /**
     * Plain first copy of the new password; emptied after a mismatch.
     */
    String newPassword;

    /**
     * Empties the grid through the adapter so a previous entry does not carry into the next step.
     */
    private void cleanPass() {
        payPswAdapter.clearPassword();
    }
}
