package dream.style.miaoy.user.com;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.SpGo;
import dream.style.club.miaoy.view.LinDialog;
import dream.style.miaoy.R;
import dream.style.miaoy.bean.SystemConfigBean;
import dream.style.miaoy.event.ChangeMainTabToOneEvent;
import dream.style.miaoy.main.aftersale.aftermarket.RuleActivity;
import dream.style.miaoy.user.ChangeAccountActivity;
import dream.style.miaoy.util.SPUtils;
import dream.style.miaoy.util.play.SerializableUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置
 */

public class SettingActivity extends BaseActivity {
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
    @BindView(R.id.tv_current_version)
    TextView tvCurrentVersion;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll4)
    LinearLayout ll4;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.btn_main)
    TextView btnMain;
    @BindView(R.id.tv_set_psw)
    TextView tvSetPsw;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.name)
    TextView name;
    private boolean hasPsw;
    private SystemConfigBean.DataBean mBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        baseSet();
    }

    /**
     * Fills the labels that don't depend on taps; for example, a version name of 1.2.0 is shown as
     * "V1.2.0".
     */
    private void baseSet() {
        tvTopTitle.setText(R.string.setting);
        btnMain.setText(R.string.login_out);
        tvCurrentVersion.setText("V" + My.config.appVersionName);
        // The cast expects a SystemConfigBean.DataBean under this key; an object of another type
        // would throw ClassCastException here.
        mBean = (SystemConfigBean.DataBean) SerializableUtil.readObject("sys_team_config");
        if (mBean != null) {
            name.setText(mBean.getCopyright_owner());
            time.setText(mBean.getCopyright_time());
        }
    }


    /**
     * One handler serves every listed id; an id added here also needs a listener in
     * SettingActivity_ViewBinding, or taps on it never arrive.
     */
    @OnClick({R.id.ll_top_back, R.id.ll_1, R.id.ll2, R.id.ll3, R.id.btn_main, R.id.ll4, R.id.tv_user_rule,
            R.id.tv_yinsi_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_back:
                finishAc();
                break;
            case R.id.ll_1:
                break;
            case R.id.ll4://账号管理
                AccountManageActivity.newInstance(this);
                break;
            case R.id.ll2://清除缓存
                LinDialog.showDialog2(this, "确定清除本地缓存？", null, clickView -> {
                    toast(R.string.cleared);
                });
                break;
            case R.id.ll3://切换账号
                ChangeAccountActivity.newInstance(this);
                break;
            case R.id.btn_main:
                // Of the two callbacks, the first does nothing and the second carries the logout
                // steps.
                LinDialog.showDialog2(this, getString(R.string.are_you_sure_you_want_to_log_out),
                        v -> {
                        }, v -> {
                            // Stored user data is cleared and the home-first flag set before the
                            // screen closes. Then SPUtils preferences are wiped, and
                            // ChangeMainTabToOneEvent is posted on the default bus for its
                            // subscribers.
                            SpGo.user().clearAllData();
                            My.operate.is_user_need_to_home_first=true;
                            finishAc();
                            SPUtils.clear();//清除缓存
                            EventBus.getDefault().post(new ChangeMainTabToOneEvent());
                        });
                break;

            // RuleActivity receives which rule text to show through the "type" extra: "user" here,
            // "privacy_policy" for the privacy rule.
            case R.id.tv_user_rule:
                startActivity(new Intent(getApplicationContext(), RuleActivity.class)
                        .putExtra("type", "user"));
                break;
            case R.id.tv_yinsi_rule:
                startActivity(new Intent(getApplicationContext(), RuleActivity.class)
                        .putExtra("type", "privacy_policy"));
                break;
        }
    }


}
