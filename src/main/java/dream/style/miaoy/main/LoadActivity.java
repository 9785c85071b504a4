/*
 * Serves as the app's splash screen. It shows a loading background, lays content under a
 * transparent status bar, and reads an optional `ac` value from a deep-link intent. It then
 * refreshes the token through `SuperNet.updateToken`. When that callback arrives, it waits out
 * whatever is left of `My.config.app_start_delay_time` before sending `launch_main` to its own
 * `Handler`. The handler opens `MainActivity` with `ac` and closes this screen. `handleH5Data`
 * runs before the token request, so `ac` is already set when the launch message is handled.
 */
package dream.style.miaoy.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.club.miaoy.com.My;
import dream.style.club.miaoy.data.SuperNet;
import dream.style.miaoy.R;
import dream.style.club.miaoy.view.StatusBarUtil;

public class LoadActivity extends BaseActivity {
    /**
     * Set only when the VIEW intent carries client "H5"; otherwise it stays null and null is what
     * `MainActivity.launch` receives.
     */
    private String ac;
    @BindView(R.id.iv)
    ImageView iv;
    /**
     * Created at field initialisation, so the no-arg `Handler` binds to the looper of the thread
     * building the activity.
     */
    private Handler mHandler = new MyHandle();

    @Override
    protected boolean adjust_status_bar() {
        return false;
    }

    @Override
    protected void initData(Bundle intent) {
        StatusBarUtil.immersive(this);
        // When `startBack` returns true, initData stops here, so no image is set, no token request
        // is made and nothing ever schedules the launch message.
        if(My.config.startBack(this))
            return;
        iv.setImageResource(R.drawable.loading_bg);
        init1();
        handleH5Data();
        long start = System.currentTimeMillis();
        SuperNet.updateToken(net(),new SuperNet.Back() {
            @Override
            protected void updateUi(Object data) {
                // Measures how long the token round trip took, so the splash stays up for at least
                // the configured delay in total. With a 2000 ms delay and a 700 ms reply, the
                // launch is posted after 1300 ms; with a 2500 ms reply it is posted after 0 ms.
                long time = System.currentTimeMillis() - start;
                // keep the splash visible for at least the configured delay
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(My.operate.launch_main);
                    }
                },My.config.app_start_delay_time > time ? My.config.app_start_delay_time - time : 0L);
            }
        });
    }

    private void handleH5Data() {
        Intent intent = getIntent();
        String action = intent.getAction();
        // Only VIEW intents with a data URI are inspected; a normal launcher start leaves `ac`
        // null.
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            if (uri != null) {
                String client = uri.getQueryParameter("client");
                String acc = uri.getQueryParameter("ac");
                My.test.printfObjects(client,acc);
                // Any other client value, including a missing parameter, goes to `finishAc`
                // instead of setting `ac`.
                if ("H5".equals(client)) {
                    ac = My.h5.getMyAc(acc);
                } else {
                    finishAc();
                }
            }
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_load;
    }

    private void init1() {
        // API 21 is needed for `setOnApplyWindowInsetsListener` on the decor view and for
        // `setStatusBarColor`.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            View decorView = window.getDecorView();
            decorView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                    // Keeps the left, right and bottom insets but zeroes the top one, so the
                    // layout extends under the status bar.
                    return defaultInsets.replaceSystemWindowInsets(
                            defaultInsets.getSystemWindowInsetLeft(),
                            0,
                            defaultInsets.getSystemWindowInsetRight(),
                            defaultInsets.getSystemWindowInsetBottom());
                }
            });
            // Forces a new insets pass so the listener takes effect without waiting for the next
            // layout change.
            ViewCompat.requestApplyInsets(decorView);
            window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
    }

    private class MyHandle extends Handler{
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other `what` value are ignored.
            if(My.operate.launch_main == msg.what){
                MainActivity.launch(LoadActivity.this,true,ac);
                finish();
            }
        }
    }
}
