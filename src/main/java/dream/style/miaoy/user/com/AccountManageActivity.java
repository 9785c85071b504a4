/*
 * Shows the account settings screen, with rows for the login password, the payment password and a
 * third row that opens the code-verification screen. updateUi chooses each row's label from two
 * flags. hasPsw is re-read from My.is.setPsw() on every call. hasSetPayPwd is only what onResume
 * last loaded from SpGo, so it keeps its default false until onResume assigns it. The click
 * handlers use the same flags to pick between a set path and a change path, and onResume refreshes
 * both labels whenever the screen comes back.
 */
package dream.style.miaoy.user.com;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.SpGo;
import dream.style.miaoy.R;
import dream.style.miaoy.dialog.SetLoginPswDialog;
import dream.style.miaoy.login.ChangeLoginPswActivity;
import dream.style.miaoy.login.ChangePwdBeforeGetCodeActivity;
import dream.style.miaoy.main.bus.ChangePayPswActivity;
import dream.style.miaoy.main.bus.SetPayPswActivity;

public class AccountManageActivity extends BaseActivity {

    private LinearLayout mLl2;
    private LinearLayout mLl4;
    private LinearLayout mLl5;
    private LinearLayout mLlTopBack;
    private TextView mTvTopTitle;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, AccountManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_account_manage;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initView must run first, because updateUi and setListener both dereference the views it
        // assigns and would throw NullPointerException on null fields.
        initView();
        //初始化数据
        updateUi();
        //设置点击事件
        setListener();
    }

    /**
     * Both labels depend on the flags at the moment of the call, so any path that changes a
     * password setting must call this again, as onResume does.
     */
    private void updateUi() {
        //用户是否设置登录密码
        hasPsw=My.is.setPsw();


        if (hasPsw){
            mTvSetPsw.setText(R.string.edit_login_psw);
        }else {
            mTvSetPsw.setText(R.string.setting_login_password);
        }
        if (hasSetPayPwd){
            mTvSetPayPwd.setText(R.string.modify_payment_password);
        }else {
            mTvSetPayPwd.setText(R.string.set_up_payment_password);
        }
        mTvTopTitle.setText(getString(R.string.setting));
    }
    private boolean hasPsw;
    private boolean hasSetPayPwd;
    private TextView mTvSetPayPwd;
    private TextView mTvSetPsw;

    private void setListener() {
        mLl5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the code screen with the fixed value 2 and does not depend on either flag.
                ChangePwdBeforeGetCodeActivity.newInstance(AccountManageActivity.this,2);

            }
        });
        mLlTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the cached flag. After SetPayPswActivity returns, onResume reloads it
                // before the next tap can reach this branch.
                if (hasSetPayPwd){
                    launch(ChangePayPswActivity.class);
                }else {
                    launch(SetPayPswActivity.class);
                }
            }
        });
        mLl4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login password, a SetLoginPswDialog with argument 0 is shown in place
                // of opening a screen.
                if (hasPsw){
                    launch(ChangeLoginPswActivity.class);
                }else {
                    SetLoginPswDialog dialog = new SetLoginPswDialog(getSupportFragmentManager(),0);
                    dialog.show();
                }


            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag must be stored before updateUi runs, or the payment row would keep the label it
        // had before the user left.
        hasSetPayPwd= SpGo.user().isUserHasSetPayPsw();
        updateUi();
    }

    private void initView() {
        mLl2 = (LinearLayout) findViewById(R.id.ll2);
        mLl4 = (LinearLayout) findViewById(R.id.ll4);
        mLl5 = (LinearLayout) findViewById(R.id.ll5);
        mLlTopBack = (LinearLayout) findViewById(R.id.ll_top_back);
        mTvTopTitle = (TextView) findViewById(R.id.tv_top_title);
        mTvSetPayPwd = (TextView) findViewById(R.id.tv_set_pay_pwd);
        mTvSetPsw = (TextView) findViewById(R.id.tv_set_psw);
    }
}
