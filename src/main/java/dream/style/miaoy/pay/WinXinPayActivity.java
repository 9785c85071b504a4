package dream.style.miaoy.pay;

import android.os.Bundle;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.event.PayEvent;
import dream.style.miaoy.util.play.HttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 微信支付: asks the backend for the WeChat pay parameters of the order given as
 * "master_order_sn" and sends them to WeChat. WeChat answers WXPayEntryActivity, which posts the
 * PayEvent; when the request can't be sent (no WeChat installed) this screen posts -1 itself.
 */
public class WinXinPayActivity extends BaseActivity {

    private String master_order_sn;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pay_waiting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_pay_hint)).setText(R.string.pay_wechat_paying);
        master_order_sn = getIntent().getStringExtra("master_order_sn");
        HttpUtil.orderPay(master_order_sn, "wxpay", "android", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    if (object.getInt("status") == 200) {
                        sendPayReq(object.getJSONObject("data"));
                        return;
                    }
                    toast(object.optString("msg"));
                } catch (Exception e) {
                    toast(getString(R.string.payment_failed));
                }
                failed();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                toast(getString(R.string.payment_failed));
                failed();
            }
        });
    }

    /**
     * The keys are those of WeChat's app pay: appid, partnerid, prepayid, package, noncestr,
     * timestamp and sign.
     */
    private void sendPayReq(JSONObject data) {
        String appId = data.optString("appid");
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId, false);
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = data.optString("partnerid");
        req.prepayId = data.optString("prepayid");
        req.packageValue = data.optString("package", "Sign=WXPay");
        req.nonceStr = data.optString("noncestr");
        req.timeStamp = data.optString("timestamp");
        req.sign = data.optString("sign");
        // sendReq answers false when WeChat is missing, as on a phone without it.
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            toast(getString(R.string.please_install_wechat_client_first));
            failed();
            return;
        }
        finish();
    }

    private void failed() {
        EventBus.getDefault().post(new PayEvent(-1));
        finish();
    }
}
