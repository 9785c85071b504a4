/*
 * A screen that sets a new login password after the phone has been verified. initData fills the
 * phone and area-code labels from stored user data and keeps submit disabled until both password
 * fields have text. On submit, the area code is re-read from its label and Sim.setPswTask calls
 * back with one password taken from the two fields. A PUT then goes to the reset endpoint with the
 * phone, area code, the verification code from the starting intent and that password, and on
 * success a toast is shown and SettingActivity opens.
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
import dream.style.club.miaoy.view.LinInputer;
import dream.style.miaoy.R;
import dream.style.miaoy.user.com.SettingActivity;
import dream.style.miaoy.util.ToastUtil;

public class ForgetLoginPswResetActivity extends BaseActivity {
    /**
     * Starts at the configured default. initData overwrites it with the stored area code, and
     * submit may overwrite it again from the label text.
     */
    private String areaCode = My.config.default_area_code;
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
    @BindView(R.id.et_new_psw)
    EditText etNewPsw;
    @BindView(R.id.et_again_new_psw)
    EditText etAgainNewPsw;
    @BindView(R.id.tv_login_top_title)
    TextView tv_login_top_title;
    @BindView(R.id.btn_main)
    TextView btnMain;

    @Override
    protected void initData(Bundle savedInstanceState) {
        tv_login_top_title.setText(R.string.setting_login_password);
        btnMain.setText(R.string.complete);

        // Submit stays disabled until the input watcher below sees both password fields filled.
        btnMain.setBackgroundResource(R.drawable.radian_shape_f999_solid_22);
        btnMain.setEnabled(false);

        String phone = SpGo.user().getUserPhone();
        tvPhone.setText(phone);
        String areaCodeStr = SpGo.user().getUserPhoneAreaCode();
        tvCode.setText(My.symbol.add1(areaCodeStr));
        // The raw stored value is kept, while the label shows the My.symbol.add1 form.
        areaCode = areaCodeStr;

        LinInputer.checkAllHasInput(new EditText[]{etNewPsw, etAgainNewPsw}, allHas -> {
            if (allHas) {
                btnMain.setEnabled(true);
                btnMain.setBackgroundResource(R.drawable.radian_shape_ff457b_solid_22);
            } else {
                btnMain.setBackgroundResource(R.drawable.radian_shape_f999_solid_22);
                btnMain.setEnabled(false);
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_forget_login_psw_reset;
    }

    @OnClick({R.id.ll_top_back, R.id.btn_main, R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.btn_main:
                final String phone = tvPhone.getText().toString();
                String areaCodeStr = tvCode.getText().toString();
                // Drops the label text's first character and uses the rest. For example, a
                // five-character text gives its last four characters, while an empty or
                // one-character text leaves the value set in initData.
                if (areaCodeStr.length() > 1) {
                    areaCode = areaCodeStr.substring(1);
                }
                // The two fields and the number 6 go to Sim.setPswTask. Its callback receives a
                // single value, sent as both password and repassword.
                Sim.setPswTask(this, etNewPsw, etAgainNewPsw, 6, (psw)
                        -> net().put(My.net.resetPassword, NullBean.class,
                        NetGo.Param.apply()
                                .add("area_code", areaCode)
                                .add("mobile", phone)
                                .add("verification_code", getIntent().getStringExtra("verification_code"))
                                .add("password", psw)
                                .add("repassword", psw),
                        new NetGo.Listener() {
                            @Override
                            public void back(Object o) {
                                ToastUtil.showSuccessShortToastCenter(getString(R.string.successfully_modified));
                                // The success path toasts and opens SettingActivity. Because
                                // handle is not overridden here, errors get only the listener's
                                // default handling.
                                launch(SettingActivity.class);
                            }
                        }));
                break;
            case R.id.tv_code:
                break;
        }
    }
}
