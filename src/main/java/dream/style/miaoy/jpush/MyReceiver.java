/*
 * Receives push broadcasts from the JPush SDK and acts on two of them. A custom message becomes a
 * local notification through NotifyUtil. An opened notification has its extra JSON parsed by Gson
 * into a JPushBean, and handleJPush uses it to choose a screen to open. Registration, notification
 * arrival, rich-push callbacks and connection changes are received but do nothing.
 */
package dream.style.miaoy.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.helper.Logger;

import com.google.gson.Gson;

import dream.style.miaoy.bean.JPushBean;
import dream.style.miaoy.main.goods.detail.GoodsDetailsActivity;
import dream.style.miaoy.main.goods.evaluation.DetailsEvaluationActivity;
import dream.style.miaoy.main.order.OrderDetailActivity;
import dream.style.miaoy.main.order.OrderInformationActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception here, such as null extras, bad JSON, a missing key or a non-numeric id, is
        // caught and dropped, so nothing opens.
        try {
            Bundle bundle = intent.getExtras();
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                processCustomMessage(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                // 用户点击打开了通知，按附加数据跳转
                String extras = bundle.getString("cn.jpush.android.EXTRA");
                Gson gson = new Gson();
                // Gson returns null for a null string, and handleJPush then throws, which the
                // catch below absorbs.
                JPushBean jPushBean = gson.fromJson(extras, JPushBean.class);
                handleJPush(jPushBean, context);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            } else {
                "cn.jpush.android.MESSAGE".equals(intent.getAction());
            }
        } catch (Exception e) {

        }

    }

    /**
     * Routes on type and sec_type: 0/1 opens goods details, 0/2 or 0/3 opens order details, 1/1
     * opens order information by tag id, and 2/1 or 2/2 opens the evaluation page; any other pair
     * opens nothing.
     */
    private void handleJPush(JPushBean jPushBean, Context context) throws JSONException {
        // The extra field is itself a JSON string, parsed up front, so an invalid one throws
        // before any branch runs, even for type 1, which never reads it.
        JSONObject jsonObject = new JSONObject(jPushBean.getExtra());
        boolean isOrderDetail = false;
        if (jPushBean.getType() == 0) {
            if (jPushBean.getSec_type() == 1) {
                String seckill_id = jsonObject.getString("seckill_id");
                String product_id = jsonObject.getString("product_id");
                // FLAG_ACTIVITY_NEW_TASK is needed because this context is not an Activity; both
                // ids are parsed to Integer, so "12" becomes 12.
                context.startActivity(new Intent(context, GoodsDetailsActivity.class).putExtra("product_id",Integer.valueOf(product_id)).putExtra("seckill_id",Integer.valueOf(seckill_id)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            // For example, sec_type 3 sets the flag through the next check, and order_id is passed
            // on as a String.
            isOrderDetail |= jPushBean.getSec_type() == 2;
            isOrderDetail |= jPushBean.getSec_type() == 3;
            if (isOrderDetail) {
                String order_id = jsonObject.getString("order_id");
                context.startActivity(new Intent(context, OrderDetailActivity.class).putExtra("orderId", ""+order_id).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

            }
        }
        if (jPushBean.getType() == 1 && jPushBean.getSec_type() == 1) {
            context.startActivity(new Intent(context, OrderInformationActivity.class).putExtra("id", jPushBean.getTag_id()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

        }
        if (jPushBean.getType() == 2) {
            // The flag is still false here, since types 0 and 2 exclude each other.
            isOrderDetail |= jPushBean.getSec_type() == 1;
            isOrderDetail |= jPushBean.getSec_type() == 2;
            if (isOrderDetail) {
                String order_comment_id = jsonObject.getString("order_comment_id");
                context.startActivity(new Intent(context, DetailsEvaluationActivity.class).putExtra("comment_id",Integer.valueOf(order_comment_id)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Reads the notification id as int and the connection change as boolean, and expands the
        // extra JSON into one line per inner key; an empty or malformed extra is logged and left
        // out.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Logger.e(TAG, "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    // 自定义消息不会自己显示, 由 NotifyUtil 发一条通知
    private void processCustomMessage(Context context, Bundle bundle) {
        // The bundle's title and message go straight to NotifyUtil as the notification's title and
        // text.
        NotifyUtil.buildNotify(context, bundle.getString("cn.jpush.android.TITLE"), bundle.getString("cn.jpush.android.MESSAGE"));
    }
}
