/*
 * Sends a verification code to the phone number already saved for the user and lets them enter it
 * to continue resetting the login password. initData fills the area code and phone from
 * SpGo.user() and requests a code straight away. It also keeps the submit button enabled only
 * while the phone, area code and code views all have text. Submitting verifies the code with the
 * server and, on success, opens ForgetLoginPswResetActivity with the phone, area code and code. A
 * hint view, found by id rather than through the binding, opens a dialog for users who received no
 * code.
 */
package dream.style.miaoy.login;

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

public class ForgotLoginPasswordActivity extends BaseActivity {

    @BindView(R.id.ll_top_back)
    LinearLayout llTopBack;
    @BindView(R.id.tv_top_back)
    TextView tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.btn_main)
    TextView btnMain;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.tv_login_top_title)
    TextView tv_login_top_title;
    /**
     * Taken from the stored user data in initData and reused by every code request and by the
     * verify call.
     */
    String  areaCode;
    
    /**
     * Looked up in initView, so setListener must run after it.
     */
    private TextView mHint;
    
    @Override
    protected int setLayoutId() {
        return R.layout.activity_forgot_login_password;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initView runs first because setListener dereferences mHint.
        initView();
        tv_login_top_title.setText(R.string.fill_in_the_verification_code);
        areaCode = SpGo.user().getUserPhoneAreaCode();
        // My.symbol.add1 formats the stored area code before it is shown in tvCode.
        tvCode.setText(My.symbol.add1(areaCode));
        tvPhone.setText(SpGo.user().getUserPhone());
        btnMain.setText(R.string.submit);
        setListener();
        // The phone text is set before this call, so the first code request uses the saved number.
        SuperNet.getCode(net(),tvPhone, etCode, tvGetCode,getString(R.string.reacquire), "login",areaCode, this);
        // hasInput is true only when all three views contain text. Only then is the button enabled
        // with the active background; otherwise it is greyed and disabled.
        LinInputer.checkAllHasInput(new TextView[]{tvPhone, tvCode, etCode}, new LinInputer.BChangeListener() {
            @Override
            public void handle(boolean hasInput) {
                if (hasInput) {
                    btnMain.setEnabled(true);
                    btnMain.setBackgroundResource(R.drawable.radian_shape_ff457b_solid_22);
                } else {
                    btnMain.setBackgroundResource(R.drawable.radian_shape_f999_solid_22);
                    btnMain.setEnabled(false);
                }
            }
        });
    }

    private void setListener() {
        mHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHintDialog();
            }
        });
    }

    private void showHintDialog() {
        NotReceivedCodeDialog dialog = new NotReceivedCodeDialog(getSupportFragmentManager());
        // The dialog's only handled action, the sure click, just dismisses it.
        dialog.setOnViewClickListener(new NotReceivedCodeDialog.OnViewClickListener() {
            @Override
            public void onSureClick() {
                dialog.dismiss();
            }
        });
        // The listener is set before show(), so it is in place as soon as the dialog appears.
        dialog.show();
    }

    private void initView() {
        mHint = (TextView) findViewById(R.id.hint);
    }

    @OnClick({R.id.ll_top_back, R.id.tv_get_code, R.id.btn_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.tv_get_code:
                // Requests a new code with the same "login" type and stored area code as the
                // automatic request in initData.
                SuperNet.getCode(net(), tvPhone, etCode, tvGetCode, getString(R.string.reacquire),"login", areaCode,this);
                break;
            case R.id.btn_main:
                // The phone is read from tvPhone, which shows the saved number, so the number
                // verified is the saved one. The callback receives the phone and code values.
                Sim.setTelTask(this, tvPhone,etCode, (phone,code) -> {
                    net().get(My.net.verify,NullBean.class, NetGo.Param.apply().add("area_code",areaCode).add("mobile",phone).add("verification_code",code),
                            new NetGo.Listener() {
                                @Override
                                public void back(Object v) {
                                    // The three values go to the next screen as extras for the
                                    // password reset.
                                    startActivity(myIntent(ForgetLoginPswResetActivity.class)
                                            .putExtra("mobile",phone)
                                            .putExtra("area_code",areaCode)
                                            .putExtra("verification_code",code));
                                }
                                @Override
                                protected void handle(String msg) {
                                    // The base handling runs first, then the server message is
                                    // shown as a toast.
                                    super.handle(msg);
                                    toast(msg);
                                }
                            });
                });
                break;
            default:
                break;
        }
    }
}
