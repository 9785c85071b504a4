package dream.style.miaoy.user.pro;

import android.os.Bundle;
import android.widget.TextView;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.NullBean;
import dream.style.miaoy.R;

/**
 * Result of choosing the cash reward in the agent area: the choice is sent to the backend (the
 * bonus request) and its answer is shown. The agent area closed itself on the way here, so the
 * button opens it again.
 */
public class SelectRewardResultActivity extends BaseActivity {

    private TextView tvResult;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_select_reward_result;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_top_title)).setText(R.string.user_select_reward_result);
        findViewById(R.id.ll_top_back).setOnClickListener(v -> finishAc());
        findViewById(R.id.tv_back).setOnClickListener(v -> MemberCompaniesActivity.launchAndFinish(this));
        tvResult = findViewById(R.id.tv_result);
        tvResult.setText(R.string.pleaseWait);
        net().put(My.net.bonus, NullBean.class, null, new NetGo.Listener() {
            @Override
            public void back(Object data) {
                tvResult.setText(R.string.user_cash_reward_chosen);
                My.operate.updatePersonalCenter();
            }

            @Override
            protected void handle(String msg) {
                super.handle(msg);
                tvResult.setText(msg);
            }

            @Override
            public void error() {
                super.error();
                tvResult.setText(R.string.user_network_error_try_again);
            }
        });
    }
}
