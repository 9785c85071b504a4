/*
 * Confirmation screen shown after a successful withdrawal. The top back arrow, the back-home
 * button, the back key and onBackPressed all post ChangeMainTabToOneEvent to the default EventBus
 * and do not finish this screen themselves. The view-order button finishes this screen and also
 * asks AppManager to kill the WithDrawActivity left underneath.
 */
package dream.style.miaoy.main.bus;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import dream.style.club.miaoy.base.AppManager;
import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.event.ChangeMainTabToOneEvent;

import org.greenrobot.eventbus.EventBus;

//拼币提现成功
public class WithDrawApplyResultActivity extends BaseActivity{
    private LinearLayout mLlTopBack;
    private TextView mTvTopTitle;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_with_draw_apply_result;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Views are found by hand here rather than bound, so these ids must exist in the layout or
        // the calls below fail.
        mLlTopBack = (LinearLayout)findViewById( R.id.ll_top_back);
        mTvTopTitle = (TextView)findViewById( R.id.tv_top_title);
        mTvTopTitle.setText( getString( R.string.withdraw_result ) );
        mLlTopBack.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post( new ChangeMainTabToOneEvent() );
            }
        } );
        
        //查看订单
        findViewById( R.id.tv_view_order ).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing alone would land back on the withdraw form, so WithDrawActivity is
                // killed as well.
                finish();
                //杀掉提现页面
                AppManager.getAppManager().killActivity( WithDrawActivity.class);
            }
        } );

        //返回首页
        findViewById( R.id.tv_back_home ).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post( new ChangeMainTabToOneEvent() );
            }
        } );
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key with true keeps the default handling from closing the screen;
        // only the event is posted.
        if (keyCode == KeyEvent.KEYCODE_BACK ){
            EventBus.getDefault().post( new ChangeMainTabToOneEvent() );
            return true;
        }
        return super.onKeyDown( keyCode, event );
    }

    @Override
    public void onBackPressed() {
        // Overridden without calling super, so this path also posts the event instead of
        // finishing.
        EventBus.getDefault().post( new ChangeMainTabToOneEvent() );
    }
}
