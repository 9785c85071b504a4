/*
 * Shown after a successful transfer. The return button finishes this screen and also closes
 * TransferMeiMeiDouActivity through AppManager. The home button, the top back area, the hardware
 * back key and onBackPressed all post ChangeMainTabToOneEvent on EventBus instead of finishing, so
 * whatever subscribes to that event handles the navigation.
 */
package dream.style.miaoy.user.meimeidou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import dream.style.club.miaoy.base.AppManager;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.event.ChangeMainTabToOneEvent;

import org.greenrobot.eventbus.EventBus;

public class TransferResultActivity extends BaseActivity {


    private LinearLayout mLlTopBack;
    private TextView mTvTopTitle;
    private Button mBtnHome;
    private Button mReturnMeiMei;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, TransferResultActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initView();
        setListener();
    }


    private void setListener() {
        mReturnMeiMei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Both screens are closed here, because the transfer screen stays open after a
                // successful transfer.
                AppManager.getAppManager().killActivity(TransferMeiMeiDouActivity.class);
            }
        });
        mBtnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ChangeMainTabToOneEvent());
            }
        });
        mLlTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ChangeMainTabToOneEvent());
            }
        });
    }

    private void initView() {
        mLlTopBack = (LinearLayout) findViewById(R.id.ll_top_back);
        mTvTopTitle = (TextView) findViewById(R.id.tv_top_title);
        mTvTopTitle.setText(getString(R.string.transfer_result));
        mBtnHome = (Button) findViewById(R.id.btn_home);
        mReturnMeiMei = (Button) findViewById(R.id.return_meimei);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_transfer_result;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default back handling never runs and
        // posting the event is the only reaction.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new ChangeMainTabToOneEvent());
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this activity is not finished here; only the event is posted.
        EventBus.getDefault().post(new ChangeMainTabToOneEvent());
    }
}
