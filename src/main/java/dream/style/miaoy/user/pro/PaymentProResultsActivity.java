package dream.style.miaoy.user.pro;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.miaoy.R;
import dream.style.miaoy.event.RefreshEvent;
import dream.style.miaoy.main.MainActivity;
import dream.style.miaoy.main.order.OrderDetailActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Result screen after paying for an agent (enterprise) gift package. The member status has
 * changed, so the agent area and the personal center are told to reload. "master_order_sn"
 * (optional) is the paid order; without it the check button opens the agent area.
 */
public class PaymentProResultsActivity extends BaseActivity {

    private String master_order_sn;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pay_result_pro;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        master_order_sn = getIntent().getStringExtra("master_order_sn");
        My.operate.updatePersonalCenter();
        EventBus.getDefault().post(new RefreshEvent());

        TextView btnCheckOrder = findViewById(R.id.btn_check_order);
        TextView btnHome = findViewById(R.id.btn_home);
        btnHome.setText(R.string.back_home);
        btnHome.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            // Clears the payment screens, so Back can't return to a paid cashier.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });
        if (TextUtils.isEmpty(master_order_sn)) {
            btnCheckOrder.setText(R.string.agent_area);
            btnCheckOrder.setOnClickListener(v -> MemberCompaniesActivity.launchAndFinish(this));
        } else {
            btnCheckOrder.setText(R.string.user_view_order);
            btnCheckOrder.setOnClickListener(v -> {
                startActivity(new Intent(this, OrderDetailActivity.class)
                        .putExtra("master_order_sn", master_order_sn));
                finishAc();
            });
        }
    }
}
