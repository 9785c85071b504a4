package dream.style.miaoy.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import dream.style.club.miaoy.base.BaseActivity;
import dream.style.miaoy.R;
import dream.style.miaoy.event.PayEvent;
import dream.style.miaoy.util.play.HttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 支付宝支付: asks the backend for the Alipay order string of the order given as
 * "master_order_sn", hands it to Alipay's PayTask and reports the outcome as a PayEvent
 * (0 paid, -1 failed, -2 cancelled), as WXPayEntryActivity does for WeChat.
 */
public class AliPayActivity extends BaseActivity {
    private static final String PAID = "9000";
    private static final String CANCELLED = "6001";

    private String master_order_sn;
    private boolean reported;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pay_waiting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_pay_hint)).setText(R.string.pay_alipay_paying);
        master_order_sn = getIntent().getStringExtra("master_order_sn");
        HttpUtil.orderPay(master_order_sn, "alipay", "android", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    String orderInfo = object.optString("data");
                    if (object.getInt("status") == 200 && !TextUtils.isEmpty(orderInfo)) {
                        pay(orderInfo);
                        return;
                    }
                    toast(object.optString("msg"));
                } catch (Exception e) {
                    toast(getString(R.string.payment_failed));
                }
                report(-1);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                toast(getString(R.string.payment_failed));
                report(-1);
            }
        });
    }

    /**
     * PayTask blocks until Alipay answers, so it runs on its own thread; the answer comes back on
     * the main thread.
     */
    private void pay(String orderInfo) {
        new Thread(() -> {
            String result = new PayTask(AliPayActivity.this).pay(orderInfo, true);
            runOnUiThread(() -> onPayResult(result));
        }).start();
    }

    /**
     * The answer looks like "resultStatus={9000};memo={...};result={...}".
     */
    private void onPayResult(String result) {
        String status = "";
        if (result != null) {
            for (String part : result.split(";")) {
                if (part.startsWith("resultStatus=")) {
                    status = part.substring("resultStatus=".length()).replace("{", "").replace("}", "");
                }
            }
        }
        if (PAID.equals(status)) {
            toast("支付成功");
            report(0);
        } else if (CANCELLED.equals(status)) {
            toast("支付取消");
            report(-2);
        } else {
            toast(getString(R.string.payment_failed));
            report(-1);
        }
    }

    /**
     * Posts the outcome once, then closes this screen.
     */
    private void report(int payCode) {
        if (reported) return;
        reported = true;
        EventBus.getDefault().post(new PayEvent(payCode));
        finish();
    }
}
