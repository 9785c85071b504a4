/*
 * Binds a phone number to the account identified by the "unionid" extra, using the phone,
 * verification code and, when needed, a referrer's phone. Requesting a code through
 * SuperNet.getCode also decides, in its callback, whether the referrer section is shown. The main
 * button then binds directly or first looks up and confirms the referrer. bindPhone saves the
 * returned tokens and posts ChangeMainTabToOneEvent. Two area codes are kept apart: areaCode for
 * the user's phone and inviteAreaCode for the referrer's, each changed only by its own selection
 * dialog.
 */
package dream.style.miaoy.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.com.Sim;
import dream.style.club.miaoy.data.AreaCodeBean;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.SpGo;
import dream.style.club.miaoy.data.SuperNet;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.BindMobileBean;
import dream.style.miaoy.bean.LoginBean;
import dream.style.miaoy.bean.ReferrerBean;
import dream.style.miaoy.bean.SystemConfigBean;
import dream.style.miaoy.dialog.NotReceivedCodeDialog;
import dream.style.miaoy.dialog.RecommenderInformationConfirmationDialog;
import dream.style.miaoy.dialog.SelectAreaCodeDialog;
import dream.style.miaoy.event.ChangeMainTabToOneEvent;
import dream.style.miaoy.util.SPUtils;
import dream.style.miaoy.util.ToastUtil;
import dream.style.miaoy.util.play.SerializableUtil;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.ll_top_back)
    LinearLayout ll_top_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_login_top_title)
    TextView tv_login_top_title;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_area_code)
    TextView tv_areaCode;
    @BindView(R.id.tv_invite_area_code)
    TextView tv_invite_area_code;
    @BindView(R.id.et_invite_phone)
    EditText et_invite_phone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.invitation_layout)
    LinearLayout invitation_layout;
    @BindView(R.id.btn_main)
    TextView btnMain;

    /**
     * Read from the launching intent in initData. A non-empty value selects the "wx" code type,
     * and null or empty selects "register". It is also sent as "unionid" when binding.
     */
    String unionid;
    /**
     * Area code of the user's phone. It starts at the configured default, is replaced by the
     * tv_area_code dialog, and is sent with both the code request and the bind request.
     */
    String areaCode= My.config.default_area_code;
    /**
     * Area code of the referrer's phone. It is sent as "area_code" in the referrer lookup and as
     * "parent_area_code" in bindPhone, so both requests use the same value.
     */
    private String inviteAreaCode= My.config.default_area_code;
    /**
     * Cached system config, read in initData. When it is null, the code-request callback always
     * hides the referrer section.
     */
    private SystemConfigBean.DataBean mBean;
    /**
     * Looked up by hand in initView rather than bound, so it stays null until initView has run.
     */
    private TextView mHint;

    /**
     * Starts this screen with the given unionid as the "unionid" extra, which initData reads back.
     */
    public static void newInstance(Context context,String unionId) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("unionid",unionId);
        context.startActivity(intent);

    }
    @Override
    protected int setLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // readObject may return null, and the code callback handles that case.
        mBean = (SystemConfigBean.DataBean) SerializableUtil.readObject("sys_team_config");
        unionid = getIntent().getStringExtra("unionid");
        ll_top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_login_top_title.setText(getResources().
                getString(R.string.bind_phone));
        btnMain.setText(R.string.bind);
        // initView must come before setListener, because setListener calls a method on mHint,
        // which initView assigns.
        initView();
        setListener();
    }

    private void setListener() {
        mHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHintDialog();
            }
        });
    }

    private void initView() {
        mHint = (TextView) findViewById(R.id.hint);
        tv_top_title.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @OnClick({R.id.tv_area_code, R.id.tv_invite_area_code, R.id.tv_get_code, R.id.btn_main})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                // The code type depends on unionid ("wx" or "register"). The callback argument
                // arg, together with mBean, sets whether the referrer section is visible.
                SuperNet.getCode(net(),etPhone, etCode, tvGetCode,
                        getString(R.string.reacquire),
                        !TextUtils.isEmpty(unionid) ? "wx" : "register", areaCode, false,
                        BindPhoneActivity.this, arg -> {
                                // The referrer section is visible only when mBean is non-null,
                                // register_has_parent is "1" and arg is null. For example, "1"
                                // with a non-null arg gives GONE, and "0" or an empty value gives
                                // GONE.
                                if (mBean!=null){
                                    if (TextUtils.isEmpty(mBean.getRegister_has_parent())){
                                        invitation_layout.setVisibility(View.GONE);
                                    }else {
                                        if ("1".equals(mBean.getRegister_has_parent())){
                                            if (arg == null){
                                                invitation_layout.setVisibility(View.VISIBLE);
                                            }else {
                                                invitation_layout.setVisibility(View.GONE);
                                            }
                                        }else {
                                            invitation_layout.setVisibility(View.GONE);
                                        }
                                    }
                                }else {
                                    invitation_layout.setVisibility(View.GONE);
                                }

                        });
                break;
            case R.id.btn_main:
                // Only an exactly empty field is rejected; a value of spaces goes on to the next
                // step.
                if ("".equals(etPhone.getText().toString())){
                    ToastUtil.showFaildShortToastCenter(getResources().
                            getString(R.string.please_enter_the_phone_number));
                    return;
                }
                // The visibility set by the code-request callback decides whether a referrer phone
                // is required before binding.
                if (invitation_layout.getVisibility() == View.GONE) { //邀请人不显示的时候
                    bindPhone();
                }else { //邀请人显示时必须填写
                    if (et_invite_phone.getText().toString().equals("")) {
                        ToastUtil.showFaildShortToastCenter(getResources().getString(R.string.please_input_referee_phone));
                        return;
                    }
                    // The referrer lookup sends inviteAreaCode, the same code that bindPhone later
                    // sends as parent_area_code.
                    net().get(My.net.referrer, ReferrerBean.class,
                            new NetGo.Param().
                                    add("area_code", inviteAreaCode).
                                    add("mobile", et_invite_phone.getText().toString()),
                            new NetGo.Listener() {
                                @Override
                                public void back(Object o) {
                                    // Only a ReferrerBean.DataBean result opens the confirmation
                                    // dialog. Any other result does nothing, and the bind request
                                    // is not sent.
                                    if (o instanceof ReferrerBean.DataBean) {
                                        ReferrerBean.DataBean bean = (ReferrerBean.DataBean) o;
                                        RecommenderInformationConfirmationDialog  dialog = RecommenderInformationConfirmationDialog.init(getSupportFragmentManager(), bean);
                                        dialog.show();
                                        dialog.setOnViewClickListener(new RecommenderInformationConfirmationDialog.OnViewClickListener() {
                                            @Override
                                            public void onRightBrn() {
                                                // Confirming the referrer is the only way a visible
                                                // referrer section leads to bindPhone.
                                                bindPhone();
                                            }

                                            // Cancelling sends nothing, so the user can edit the
                                            // referrer fields and press the button again.
                                            @Override
                                            public void onLefBtn() {

                                            }
                                        });
                                    }
                                }

                                @Override
                                protected void handle(String code) {
                                    super.handle(code);
                                    ToastUtil.showFaildShortToastCenter(code);
                                }
                            });

                }

                break;
            case R.id.tv_area_code:
                // The chosen area code replaces areaCode and is shown with a "+" prefix; for
                // example, "86" is shown as "+86".
                SelectAreaCodeDialog dialog = new SelectAreaCodeDialog(getSupportFragmentManager());
                dialog.show();
                dialog.setOnViewClickListener(new SelectAreaCodeDialog.OnViewClickListener() {
                    @Override
                    public void onItemClick(AreaCodeBean bean) {
                        String area_code = bean.getArea_code();
                        areaCode = area_code;
                        tv_areaCode.setText("+" + area_code);
                    }
                });
                break;
            case R.id.tv_invite_area_code:
                // Same dialog as for the user's phone, but the choice changes only inviteAreaCode
                // and its label.
                SelectAreaCodeDialog inviteDialog = new SelectAreaCodeDialog(getSupportFragmentManager());
                inviteDialog.show();
                inviteDialog.setOnViewClickListener(new SelectAreaCodeDialog.OnViewClickListener() {
                    @Override
                    public void onItemClick(AreaCodeBean bean) {
                        String area_code = bean.getArea_code();
                        inviteAreaCode = area_code;
                        tv_invite_area_code.setText("+" + area_code);
                    }
                });
                break;

        }
    }

    private void showHintDialog() {
        NotReceivedCodeDialog dialog = new NotReceivedCodeDialog(getSupportFragmentManager());
        // The listener is set before show, and confirming only dismisses the dialog.
        dialog.setOnViewClickListener(new NotReceivedCodeDialog.OnViewClickListener() {
            @Override
            public void onSureClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void  phoneLogin(){
        // Sim.setTelTask gets the phone and code fields and passes their values as p and v to the
        // lambda. The lambda posts a mobile login with is_ex_user "1" and the current unionid.
        Sim.setTelTask(this, etPhone,etCode, (p,v)->
                net().post(My.net.mobileLogin, LoginBean.class,
                        NetGo.Param.apply()
                                .add("area_code", areaCode)
                                .add("mobile", p)
                                .add("verification_code", v)
                                .add("is_ex_user", "1")
                                .add("unionid", unionid)
                        , new NetGo.Listener() {
                            @Override
                            public void back(Object o) {
                                if (o instanceof LoginBean.DataBean) {
                                    ToastUtil.showSuccessShortToastCenter(getString(R.string.login_success));
                                    LoginBean.DataBean data = (LoginBean.DataBean) o;
                                    // Stores both tokens from the response, then posts
                                    // ChangeMainTabToOneEvent.
                                    SpGo.user().saveToken("手机登录", data.getAccess_token(), data.getRefresh_token());
                                    EventBus.getDefault().post(new ChangeMainTabToOneEvent());
                                }
                            }

                            @Override
                            protected void handle(String code) {
                                // These two error codes open LoginECActivity with the unionid,
                                // area code, phone and code. Any other code is shown as a toast.
                                if ("ex_user_not_register".equals(code) || "ex_user_not_bind".equals(code)) {
                                    // 外部用户未注册或未绑定 去注册
                                    LoginECActivity.newInstance(BindPhoneActivity.this, unionid, areaCode, etPhone.getText().toString(), etCode.getText().toString());
                                } else {
                                    ToastUtil.showFaildShortToastCenter(code);
                                }
                            }
                        }));
    }

    private void bindPhone() {
        // The referrer phone field is sent twice, as parent_number and as parent_mobile. When the
        // referrer section is hidden, these carry whatever the field holds, which may be empty.
        net().post(My.net.bind_mobile, BindMobileBean.class, new NetGo.Param("area_code", areaCode).add("mobile", etPhone.getText().toString()).add("verification_code", etCode.getText().toString()).add("parent_number", et_invite_phone.getText().toString()).add("parent_area_code", inviteAreaCode).add("parent_mobile", et_invite_phone.getText().toString()).add("unionid", unionid), new
                            NetGo.Listener() {
                                @Override
                                public void back (Object o){
                                    // The success toast and the clearing of the "phone" entry
                                    // happen before the result type is checked, so they run for
                                    // any result.
                                    ToastUtil.showSuccessShortToastCenter(getResources().
                                            getString(R.string.wechat_successfully_binds_mobile_number));
                                    SPUtils.clear("phone");
                                    if (o instanceof BindMobileBean.DataBean) {
                                        BindMobileBean.DataBean data = (BindMobileBean.DataBean) o;
                                        // Tokens are saved before the event is posted. A result
                                        // that is not a DataBean is shown as text and saves no
                                        // tokens.
                                        SpGo.user().saveToken("微信注册", data.getAccess_token(),
                                                data.getRefresh_token());
                                        EventBus.getDefault().post(new ChangeMainTabToOneEvent());
                                    } else {
                                        toast(o.toString());
                                    }
                                }

                                @Override
                                protected void handle (String code){
                                    super.handle(code);
                                    toast(code);
                                }
                            });
    }

}
