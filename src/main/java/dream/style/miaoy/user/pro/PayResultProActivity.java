/*
 * Shows the same result layout as the gift result screen, but loads no data and sets no click
 * handling.
 */
package dream.style.miaoy.user.pro;

import android.os.Bundle;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;

public class PayResultProActivity extends BaseActivity {
    @Override
    protected int setLayoutId() {
        return R.layout.activity_pay_result_pro;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }
}
