/*
 * Changes the login password. It shows the stored phone and area code, checks the old, new and
 * repeated passwords on the device, then sends a PUT to resetLoginpwd through Sim.setPswTask. On
 * success it shows a toast and closes the screen; on failure it shows the returned code.
 */
package dream.style.miaoy.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import dream.style.miaoy.R;
import dream.style.miaoy.dialog.SetLoginPswDialog;
import dream.style.miaoy.util.ToastUtil;

public class ChangeLoginPswActivity extends BaseActivity {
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
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.tv_last_login_psw)
    TextView tvLastLoginPsw;
    @BindView(R.id.et_old_psw)
    EditText etOldPsw;
    @BindView(R.id.et_new_psw)
    EditText etNewPsw;
    @BindView(R.id.et_again_new_psw)
    EditText etAgainNewPsw;
    @BindView(R.id.btn_main)
    TextView btnMain;
    @BindView(R.id.tv_login_top_title)
    TextView tv_login_top_title;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    private String areaCode= My.config.default_area_code;

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, ChangeLoginPswActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_change_login_psw;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tv_login_top_title.setText(R.string.setting_login_password);
        btnMain.setText(R.string.submit);
        btnMain.setEnabled(true);
        btnMain.setBackgroundResource(R.drawable.radian_shape_ff457b_solid_22);
        // The phone and area code come from stored user data. The area code label is built with
        // My.symbol.add1, and onViewClicked strips its first character back off.
        String userPhone = SpGo.user().getUserPhone();
        tvPhone.setText(userPhone);
        String areaCode = SpGo.user().getUserPhoneAreaCode();
        tvCode.setText(My.symbol.add1(areaCode));

    }

    @OnClick({R.id.ll_top_back, R.id.tv_code, R.id.tv_last_login_psw, R.id.btn_main})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.tv_last_login_psw:
                // Opens SetLoginPswDialog with the argument 1.
                SetLoginPswDialog dialog = new SetLoginPswDialog(getSupportFragmentManager(), 1);
                dialog.show();
                break;
            case R.id.btn_main:
                String phone = tvPhone.getText().toString();
                String tvcode  = tvCode.getText().toString();
                String areaCode  = tvcode;
                // Drops the first character only when the label is longer than one character; for
                // example, "+86" becomes "86", while a one-character label is kept as is.
                if (tvcode.length()> 1){
                    areaCode  = tvcode.substring(1);
                }

                // Checks run in this order, and the first failure shows a toast and returns: old
                // password empty, new or repeated password empty, new password shorter than 6
                // characters, old password equal to new. For example, "abc12" fails the length
                // check.
                if(TextUtils.isEmpty(etOldPsw.getText().toString())){
                    ToastUtil.showFaildShortToastCenter("旧密码不能为空");
                    return;
                }

                if(TextUtils.isEmpty(etNewPsw.getText().toString())||TextUtils.isEmpty(etAgainNewPsw.getText().toString())){
                    ToastUtil.showFaildShortToastCenter("新密码不能为空");
                    return;
                }
                if(etNewPsw.getText().toString().length()<6){
                    ToastUtil.showFaildShortToastCenter("密码最少6位数");
                    return;
                }
                if(etOldPsw.getText().toString().equals(etNewPsw.getText().toString())){
                    ToastUtil.showFaildShortToastCenter("新旧密码不能相同");
                    return;
                }
                // setPswTask gets the three fields and a minimum length of 6, and passes the old
                // and new values to the lambda. The new value is sent as both password and
                // repassword.
                Sim.setPswTask(this, etOldPsw,etNewPsw, etAgainNewPsw,6,  (o,n) ->
                        net().put(My.net.resetLoginpwd, NullBean.class,
                                NetGo.Param.apply()
                                        .add("old_password", o)
                                        .add("password", n)
                                        .add("repassword", n)
                                , new NetGo.Listener() {
                                    @Override
                                    public void back(Object o) {
                                        ToastUtil.showSuccessShortToastCenter(getString(R.string.successfully_modified_pwd));
                                        finishAc();
                                    }

                                    @Override
                                    protected void handle(String code) {
                                        super.handle(code);
                                        ToastUtil.showFaildShortToastCenter(code);
                                    }
                                }));
                break;
        }
    }

}
