/*
 * First step of a password reset: the user enters a phone number, picks an area code and requests
 * a verification code. The main button then checks the code with the server and opens
 * ReSetPswActivity. areaCode starts from My.config.default_area_code and is replaced whenever the
 * area code dialog returns a choice. The same value is sent with the code request and the
 * verification call, and passed on to the next screen. All clickable views funnel into
 * onViewClicked through the generated binding.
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
import dream.style.club.miaoy.data.SuperNet;
import dream.style.miaoy.R;
import dream.style.miaoy.dialog.SelectAreaCodeDialog;

/**
 *
 * <p>
 * 修改密码
 *
 */
public class ForgetPasswordActivity extends BaseActivity {

	@BindView(R.id.tv_top_title)
	TextView  tvTopTitle;
	@BindView(R.id.tv_top_right)
	TextView  tvTopRight;
	@BindView(R.id.et_phone)
	EditText  etPhone;
	@BindView(R.id.et_code)
	EditText  etCode;
	@BindView(R.id.tv_get_code)
	TextView  tvGetCode;
	@BindView(R.id.tv_password_login)
	TextView  tvPasswordLogin;
	@BindView(R.id.tv_forget_password)
	TextView  tvForgetPassword;
	@BindView(R.id.btn_main)
	TextView  btnMain;
	@BindView(R.id.iv_top_right)
	ImageView ivTopRight;
	@BindView(R.id.tv_login_top_title)
	TextView  tv_login_top_title;
	@BindView(R.id.ll_top_back)
	LinearLayout tvTopBack;
	@BindView(R.id.common_top)
	LinearLayout commonTop;
	@BindView(R.id.tv_area_code)
	TextView     tv_areaCode;
	/**
	 * Shared by the code request, the verify request and the extras of the next screen, so
	 * changing it in the dialog affects all three.
	 */
	String areaCode = My.config.default_area_code;
	
	@Override
	protected int setLayoutId() {
		return R.layout.activity_forget_password;
	}
	
	@Override
	protected void initData(Bundle savedInstanceState) {
		baseSet();
		// The alternative-login link gets its text and is then hidden; its click handler only
		// calls noImpl.
		tvPasswordLogin.setText(R.string.phone_is_not_available);
		tvPasswordLogin.setVisibility(View.GONE);
	}
	
	private void baseSet() {
		tv_login_top_title.setText(R.string.reset_password);
		btnMain.setText(R.string.next_step);
		// A fixed number is prefilled only when DEBUG is set.
		if(DEBUG)
			etPhone.setText("13200000000");
	}
	
	@OnClick({R.id.btn_main,R.id.ll_top_back,R.id.tv_area_code,R.id.tv_get_code,R.id.tv_password_login})
	public void onViewClicked(View view)
	{
		switch (view.getId()) {
			case R.id.ll_top_back:
				finishAc();
				break;
			case R.id.btn_main:
				// Sim.setTelTask receives the phone and code fields and calls back with their
				// values. Only inside that callback is the verify request sent with area_code,
				// mobile and verification_code.
				Sim.setTelTask(this, etPhone,etCode, (phone,code) -> {
					net().get(My.net.verify,NullBean.class, NetGo.Param.apply().add("area_code",areaCode).add("mobile",phone).add("verification_code",code),
							new NetGo.Listener() {
								@Override
								public void back(Object v) {
									// On success the same three values are forwarded so the next
									// screen has them along with the new password.
									startActivity(myIntent(ReSetPswActivity.class)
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
			case R.id.tv_password_login:
				noImpl(null);
				break;
            case R.id.tv_area_code:
                SelectAreaCodeDialog dialog = new SelectAreaCodeDialog(getSupportFragmentManager());
                dialog.show();
                // The listener is set after show(). It stores the chosen code and displays it with
                // a leading plus, so a code of 86 shows as +86.
                dialog.setOnViewClickListener(bean -> {
                    areaCode = bean.getArea_code();
                    tv_areaCode.setText("+"+areaCode);
                });
                break;
			case R.id.tv_get_code:
				// The request carries the "login" type and the current areaCode; the reacquire
				// string is passed along with tvGetCode.
				SuperNet.getCode(net(), etPhone, etCode, tvGetCode, getString(R.string.reacquire), "login",areaCode, this);
                break;
			default:
				break;
		}
	}
}
