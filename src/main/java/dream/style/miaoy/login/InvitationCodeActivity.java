/*
 * Takes an invitation code and finishes either phone registration or WeChat phone binding,
 * depending on whether a unionid extra was passed. Area code, mobile, verification code and
 * password come in as intent extras from the previous step and are sent unchanged, with the
 * entered code sent as parent_number. On a DataBean reply the returned tokens are saved and
 * ChangeMainTabToOneEvent is posted. Clicks on the back row and the main button go to
 * onViewClicked.
 */
package dream.style.miaoy.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.com.Sim;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.SpGo;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.BindMobileBean;
import dream.style.miaoy.bean.RegisterBean;
import dream.style.miaoy.event.ChangeMainTabToOneEvent;

public class InvitationCodeActivity extends BaseActivity {

    @BindView(R.id.ll_top_back)
    LinearLayout tvTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.common_top)
    LinearLayout commonTop;
    @BindView(R.id.tv_login_top_title)
    TextView tvLoginTopTitle;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.btn_main)
    TextView btnMain;
    /**
     * A null or empty value selects the register request; any other value selects bind_mobile.
     */
    private String unionid;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_invitation_code;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        unionid = getIntent().getStringExtra("unionid");
        baseSet();
    }

    private void baseSet() {
        tvTopTitle.setText(R.string.register);
        tvLoginTopTitle.setText(R.string.enter_invitation_code);

        btnMain.setText(R.string.next_step);
        // When DEBUG is set, the field is prefilled with My.debug.invitation_code so the flow can
        // be run without typing.
        if (DEBUG) {
            etInviteCode.setText(My.debug.invitation_code);
        }
    }


    @OnClick({R.id.ll_top_back, R.id.btn_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.btn_main:
                // The field is found again by id rather than through etInviteCode; its text
                // reaches the lambda as parentNumber.
                Sim.ifNoNull(this, (EditText) findViewById(R.id.et_invite_code), 0, parentNumber -> {
                    // The psw extra is sent as both password and repassword, so the two values
                    // always match.
                    String password = getIntent().getStringExtra("psw");
                    // TextUtils.isEmpty treats null and "" alike, so a missing unionid extra also
                    // leads to registration.
                    if (TextUtils.isEmpty(unionid)) {
                        net().post(My.net.register, RegisterBean.class, new NetGo.Param("area_code", getIntent().getStringExtra("area_code"))
                                        .add("mobile", getIntent().getStringExtra("mobile"))
                                        .add("verification_code", getIntent().getStringExtra("verification_code"))
                                        .add("parent_number", parentNumber).add("password", password).add("repassword", password),
                                new NetGo.Listener() {
                                    @Override
                                    public void back(Object o) {
                                        // Only a RegisterBean.DataBean reply saves the tokens,
                                        // under the label "手机注册", and posts the event; any other
                                        // reply gets no handling here.
                                        if (o instanceof RegisterBean.DataBean) {
                                            RegisterBean.DataBean re = (RegisterBean.DataBean) o;
                                            SpGo.user().saveToken("手机注册", re.getAccess_token(), re.getRefresh_token());
                                            EventBus.getDefault().post(new ChangeMainTabToOneEvent());
                                        }
                                    }
                                });
                    } else {
                        net().post(My.net.bind_mobile, BindMobileBean.class, new NetGo.Param("area_code", getIntent().getStringExtra("area_code"))
                                        .add("mobile", getIntent().getStringExtra("mobile"))
                                        .add("verification_code", getIntent().getStringExtra("verification_code"))
                                        .add("parent_number", parentNumber).add("unionid", unionid),
                                new NetGo.Listener() {
                                    @Override
                                    public void back(Object o) {
                                        // This toast is shown for every reply; a reply that is not
                                        // a DataBean then also shows its own text.
                                        toast(getResources().getString(R.string.wechat_successfully_binds_mobile_number));
                                        if (o instanceof BindMobileBean.DataBean) {
                                            BindMobileBean.DataBean re = (BindMobileBean.DataBean) o;
                                            SpGo.user().saveToken("微信注册", re.getAccess_token(), re.getRefresh_token());
                                            EventBus.getDefault().post(new ChangeMainTabToOneEvent());
                                        } else {
                                            toast(o.toString());
                                        }

                                    }
                                });
                    }

                });
                break;
        }
    }
}
