package dream.style.miaoy.user.com;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.NullBean;
import dream.style.club.miaoy.data.SpGo;
import dream.style.miaoy.R;

/**
 * 修改昵称: edits the user's nickname; PersonalInfoActivity reloads the profile when this screen
 * returns.
 */
public class ModifyUserInformationActivity extends BaseActivity {

    private EditText etNickname;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_modify_user_information;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_top_title)).setText(R.string.user_modify_nickname);
        findViewById(R.id.ll_top_back).setOnClickListener(v -> finishAc());
        etNickname = findViewById(R.id.et_nickname);
        etNickname.setText(SpGo.user().getUserName());
        etNickname.setSelection(etNickname.getText().length());
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    private void save() {
        String nickname = etNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            toast(R.string.user_please_enter_nickname);
            return;
        }
        net().put(My.net.member, NullBean.class, NetGo.Param.apply("nickname", nickname), new NetGo.Listener() {
            @Override
            public void back(Object data) {
                toast(R.string.save_success);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            protected void handle(String msg) {
                super.handle(msg);
                toast(msg);
            }
        });
    }
}
