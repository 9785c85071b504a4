/*
 * Receives payment results from the WeChat SDK, shows a toast for the outcome, posts a PayEvent on
 * the default EventBus and then closes. The event carries 0 for success, -1 for failure and -2 for
 * a user cancel.
 */
package dream.style.miaoy.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.event.PayEvent;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;


    @Override
    protected int setLayoutId() {
        return R.layout.pay_result;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        init();
    }

    protected boolean init() {
        // Needs WxTool.init to have created the shared SDK instance, since handleIntent reads it.
        return WxTool.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Unlike WXEntryActivity, this activity stays open when the SDK does not handle a new
        // intent.
        init();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.e("asdf", "微信支付成功onReq" + baseReq.getType());
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any error code other than success, failure and cancel is reported as a failure.
        int err = -2;
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            toast("支付成功");
            err = 0;
        } else if (resp.errCode == BaseResp.ErrCode.ERR_COMM) {
            toast("支付失败");
            err = -1;
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            err = -2;
            toast("支付取消");
            finish();
        } else {
            toast(getResources().getString(R.string.payment_failed));
            err = -1;
        }
        // The event is posted for every result, including cancel, before the activity closes.
        EventBus.getDefault().post(new PayEvent(err));
        finish();
    }
}
