/*
 * Second step of password setup. It shows the mobile number carried in the intent, and on the main
 * button it hands both password fields to Sim.setPswTask. The callback opens
 * InvitationCodeActivity with the password it receives, plus the mobile, area code and
 * verification code from this screen's intent.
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
import dream.style.miaoy.R;

public class SetPswActivity extends BaseActivity {
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.tv_login_top_title)
    TextView tvLoginTopTitle;
    @BindView(R.id.btn_main)
    TextView btnMain;
    @BindView(R.id.tv_mobile_number)
    TextView tvMobileNumber;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.et_psw1)
    EditText etPsw1;

    @Override
    protected void initData(Bundle savedInstanceState) {
        baseSet();
        tvMobileNumber.setText(getIntent().getStringExtra("mobile"));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_set_psw;
    }

    private void baseSet() {
        // The same string fills both the toolbar title and the large page title.
        tvTopTitle.setText(R.string.setting_login_password);
        tvLoginTopTitle.setText(R.string.setting_login_password);
        btnMain.setText(R.string.next_step);
    }
    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;

    @OnClick({R.id.ll_top_back, R.id.btn_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_main:
                // The password fields are looked up again with findViewById instead of the bound
                // etPsw and etPsw1; both use the same ids. The configured minimum digit count is
                // passed along, and the callback's s is forwarded as the psw extra.
                Sim.setPswTask(this, (EditText) findViewById(R.id.et_psw), (EditText) findViewById(R.id.et_psw1), My.config.password_must_have_at_least_digits, s -> {
                    startActivity(myIntent(InvitationCodeActivity.class)
                            .putExtra("psw", s)
                            .putExtra("area_code", getIntent().getStringExtra("area_code"))
                            .putExtra("verification_code", getIntent().getStringExtra("verification_code"))
                            .putExtra("mobile", getIntent().getStringExtra("mobile"))
                    );
                });
                break;
            case R.id.ll_top_back:
                finishAc();
                break;
        }
    }
}
