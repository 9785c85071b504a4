/*
 * Shows a status screen whose two tip lines come from the optional "tip1" and "tip2" extras. With
 * type 0, the default, it closes itself after 2000 ms. Any other type leaves it open until the
 * user leaves.
 */
package dream.style.miaoy.main.bus;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;

public class ShowStatusActivity extends BaseActivity {

    @BindView(R.id.tv_tip1)
    TextView tip1;
    @BindView(R.id.tv_tip2)
    TextView tip2;
    private int mType = 0;


    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent.hasExtra("type")) {
            //0自动结束
            mType = intent.getIntExtra("type", 0);
        }
        // A tip without an extra keeps whatever text the layout supplies.
        if (intent.hasExtra("tip1")) {
            tip1.setText(intent.getStringExtra("tip1"));
        }
        if (intent.hasExtra("tip2")) {
            tip2.setText(intent.getStringExtra("tip2"));
        }
        if (mType == 0) {
            // The delayed finish is posted on the decor view's handler, 2000 ms after initData.
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_show_status;
    }
}
