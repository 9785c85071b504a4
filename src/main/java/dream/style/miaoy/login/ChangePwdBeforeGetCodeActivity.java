/*
 * A screen that verifies the user's stored phone number with an SMS code and then opens the next
 * step. The next step is chosen by the int extra "type". initData reads that extra, fills the
 * phone and area code from stored user data, and keeps submit disabled until every input has text.
 * onResume refreshes the two flags that decide between setting and changing a password. The code
 * label requests a code. Submit sends phone, area code and code to the verify endpoint, and only
 * that request's success callback moves on and closes this screen.
 */
package dream.style.miaoy.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.com.Sim;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.NullBean;
import dream.style.club.miaoy.data.SpGo;
import dream.style.club.miaoy.data.SuperNet;
import dream.style.club.miaoy.view.LinInputer;
import dream.style.miaoy.R;
import dream.style.miaoy.dialog.NotReceivedCodeDialog;
import dream.style.miaoy.main.bus.ChangePayPswActivity;
import dream.style.miaoy.main.bus.SetPayPswActivity;
import dream.style.miaoy.user.com.ChangePhoneActivity;

/**
 * 验证手机号 - 获取验证码，之后修改支付密码、登录密码或手机号
 */
public class ChangePwdBeforeGetCodeActivity extends BaseActivity {

    @BindView(R.id.tv_top_back)
    TextView tvTopBack;
    @BindView(R.id.ll_top_back)
    LinearLayout llTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_login_top_title)
    TextView tv_login_top_title;
    @BindView(R.id.btn_main)
    TextView btnMain;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    /**
     * Read once from the intent in initData. Any value other than 0 or 1 leads to the phone-change
     * step.
     */
    int mType;
    /**
     * The raw area code from stored user data. It is sent with both the code request and the
     * verify call.
     */
    String areaCode;
    /**
     * Refreshed on every onResume, so a password set on another screen counts when the user
     * returns here. They are read only in the verify success callback.
     */
    boolean hasPsw, hasSetPayPwd;
    /**
     * Looked up by id in initView rather than through the binding class. initView must therefore
     * run before setListener, or setListener dereferences null.
     */
    private TextView mHint;
    private TextView mTvGetCode;

    /**
     * The caller's type decides which screen follows a successful verification (see mType).
     */
    public static void newInstance(Context context, int type) {
        Intent intent = new Intent(context, ChangePwdBeforeGetCodeActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hasPsw = My.is.setPsw();
        hasSetPayPwd = SpGo.user().isUserHasSetPayPsw();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //0支付密码，1登录密码，其他修改手机号
        mType = getIntent().getIntExtra("type", 0);
        // This call has to come before setListener, which uses mHint.
        initView();

        tv_login_top_title.setText(R.string.check_phone);

        areaCode = SpGo.user().getUserPhoneAreaCode();
        // The label shows My.symbol.add1 of the area code, while the unchanged value stays in
        // areaCode for requests.
        tvCode.setText(My.symbol.add1(areaCode));
        String phone = SpGo.user().getUserPhone();
        tvPhone.setText(phone);

        btnMain.setText(R.string.submit);
        setListener();
        // Submit is enabled with the active background only while the phone label, the area-code
        // label and the code field all have text. Otherwise it is greyed and disabled.
        LinInputer.checkAllHasInput(new TextView[]{tvPhone, tvCode, etCode}, allHas -> {
            if (allHas) {
                btnMain.setEnabled(true);
                btnMain.setBackgroundResource(R.drawable.radian_shape_ff457b_solid_22);
            } else {
                btnMain.setBackgroundResource(R.drawable.radian_shape_f999_solid_22);
                btnMain.setEnabled(false);
            }
        });
    }

    private void setListener() {
        mHint.setOnClickListener(view -> {
            showHintDialog();
        });
    }

    private void initView() {
        mHint = (TextView) findViewById(R.id.hint);
        mTvGetCode = (TextView) findViewById(R.id.tv_get_code);
    }

    private void showHintDialog() {
        // The dialog's only handled action, confirm, just dismisses it.
        NotReceivedCodeDialog dialog = new NotReceivedCodeDialog(getSupportFragmentManager());
        dialog.setOnViewClickListener(new NotReceivedCodeDialog.OnViewClickListener() {
            @Override
            public void onSureClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected int setLayoutId() {
        // Every id bound for this class must exist in this layout, or binding throws.
        return R.layout.activity_forgot_login_password;
    }

    @OnClick({R.id.ll_top_back, R.id.tv_get_code, R.id.btn_main})
    public void onViewClicked(View view) {
        // One handler serves the three ids wired up in the binding class.
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.btn_main:
                // Sim.setTelTask receives the phone label and the code field and calls back with
                // telephone and code. The verify request is sent only from inside that callback.
                Sim.setTelTask(this, tvPhone, etCode, (telephone, code) -> {
                    // The response is parsed as NullBean and its body is never read. Reaching
                    // back() is what counts as a passed check.
                    net().get(My.net.verify, NullBean.class, NetGo.Param.apply()
                                    .add("area_code", areaCode)
                                    .add("mobile", telephone)
                                    .add("verification_code", code)
                            , new NetGo.Listener() {
                                @Override
                                public void back(Object o) {
                                    // Example: with type 0 and hasSetPayPwd true the user goes to
                                    // ChangePayPswActivity. With type 1 and hasPsw false the user
                                    // goes to ForgetLoginPswResetActivity, carrying mobile, area
                                    // code and code as extras.
                                    if (mType == 0) {//支付密码
                                        if (hasSetPayPwd) {//设置了支付密码
                                            ChangePayPswActivity.newInstance(ChangePwdBeforeGetCodeActivity.this);//修改支付密码
                                        } else {
                                            //没有设置支付密码，直接设置
                                            launch(SetPayPswActivity.class);
                                        }
                                        // Finishing takes this screen off the back stack, so
                                        // pressing back on the next screen does not return to code
                                        // entry.
                                        finish();
                                    } else if (mType == 1) {//登录密码
                                        if (hasPsw) {//设置了登录密码
                                            ChangeLoginPswActivity.newInstance(ChangePwdBeforeGetCodeActivity.this);//修改登录密码
                                        } else {//没有设置登录密码，直接设置
                                            startActivity(myIntent(ForgetLoginPswResetActivity.class)
                                                    .putExtra("mobile", telephone)
                                                    .putExtra("area_code", areaCode)
                                                    .putExtra("verification_code", code));
                                        }
                                        finish();
                                    } else {//修改手机号
                                        // The phone-change screen is given the verified code.
                                        ChangePhoneActivity.newInstance(ChangePwdBeforeGetCodeActivity.this, code);
                                        finish();
                                    }
                                }

                                @Override
                                protected void handle(String error) {
                                    // The base handling runs first, then the error text is
                                    // toasted. Nothing navigates or finishes, so the user can
                                    // correct the code and submit again.
                                    super.handle(error);
                                    toast(error);
                                }
                            });
                });

                break;
            case R.id.tv_get_code:
                // Requests a code for the displayed phone and stored area code with the literal
                // "login" argument. The code field, the get-code label and the reacquire text are
                // passed along to the helper.
                SuperNet.getCode(net(), tvPhone, etCode, tvGetCode, getString(R.string.reacquire), "login", areaCode, this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
