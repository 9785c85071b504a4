/*
 * Shows the result screen after a gift payment, reading the order number and a flag from the
 * launching intent in initData. The home button always restarts the main screen on a cleared task.
 * The check-order button depends on the flag: for "1" it is relabelled and opens business licence
 * upload; for any other value it opens the order detail for master_order_sn and then finishes this
 * screen.
 */
package dream.style.miaoy.user.pro;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.main.MainActivity;
import dream.style.miaoy.main.bus.business_license.UploadBusinessLicenseActivity;
import dream.style.miaoy.main.order.OrderDetailActivity;

public class PayResultGiftActivity extends BaseActivity {

    @BindView(R.id.btn_check_order)
    TextView btn_check_order;

    @BindView(R.id.btn_home)
    TextView btn_home;

    String master_order_sn, flag;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pay_result_pro;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        master_order_sn = getIntent().getStringExtra("master_order_sn");
        flag = getIntent().getStringExtra("flag");

        btn_home.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            // Clearing the task drops every activity in it, including this one, so back from the
            // main screen cannot return to the payment result.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });
        // Although default is written first, a string switch only takes it when no case matches,
        // so "1" still reaches its own case below.
        switch (flag) {
            default: {
                btn_check_order.setOnClickListener(v -> {
                    startActivity(new Intent(this, OrderDetailActivity.class)
                            .putExtra("master_order_sn", master_order_sn));
                    finishAc();
                });
                break;
            }
            case "1": {
                btn_check_order.setText(getResources().getString(R.string.upload_data));
                btn_check_order.setOnClickListener(v -> {
                    UploadBusinessLicenseActivity.launchAndFinish(this);
                });
                break;
            }
        }
    }
}
