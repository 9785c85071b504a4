/*
 * A screen started with a "unionid" extra that offers a new-member option and an existing-member
 * option. Both options open BindPhoneActivity with that same unionid, and the back row finishes
 * the screen. initData reads the extra, looks up the views, then attaches the listeners.
 */
package dream.style.miaoy.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;

public class ChooseOrdOrNewUserActivity extends BaseActivity{

    private TextView mNewMemberTv;
    private TextView mOldMemberTv;
    /**
     * getStringExtra gives null when the screen was started without the extra, and the value is
     * passed on unchanged.
     */
    private String mUnionid;
    private LinearLayout mLlTopBack;

    public static void newInstance(Context context,String unionid){
        Intent intent = new Intent(context, ChooseOrdOrNewUserActivity.class);
        intent.putExtra("unionid", unionid);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_choose_order_new_user;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mUnionid = getIntent().getStringExtra("unionid");
        // The views must be looked up before setListener uses them.
        initView();
        setListener();
    }

    private void setListener() {
        mLlTopBack.setOnClickListener(view -> {
            finish();
        });
        mNewMemberTv.setOnClickListener(view -> {
            BindPhoneActivity.newInstance(ChooseOrdOrNewUserActivity.this,mUnionid);
        });
        // Same target and argument as the new-member option, so both choices lead to the same
        // screen.
        mOldMemberTv.setOnClickListener(view -> {
            BindPhoneActivity.newInstance(ChooseOrdOrNewUserActivity.this,mUnionid);
        });
    }

    private void initView() {
        mLlTopBack = (LinearLayout) findViewById(R.id.ll_top_back);
        mNewMemberTv = (TextView) findViewById(R.id.new_member_tv);
        mOldMemberTv = (TextView) findViewById(R.id.old_member_tv);
    }
}
