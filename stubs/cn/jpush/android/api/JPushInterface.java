/* Stand-in for JPush (cn.jpush.android.api.JPushInterface), written from this app's calls: the push
 * service can't be had here, so nothing connects to a push server.
 * - setAliasAndTags keeps the alias and the tags on this device (SharedPreferences; null leaves a value
 *   as it is, as JPush does) and answers the callback with code 0 on the main thread; getAlias / getTags
 *   read them back.
 * - A push delivered on this machine reaches the app as Android delivers a JPush push: a broadcast with
 *   the JPush action and extras (the constants below, the ones jpush.MyReceiver reads) sent to the
 *   app's own package. deliverNotification shows the notification and broadcasts NOTIFICATION_RECEIVED;
 *   tapping the notification (or openNotification) broadcasts NOTIFICATION_OPENED; deliverMessage
 *   broadcasts a custom message (MESSAGE_RECEIVED). */
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";

    /** 附加字段, json 字符串 */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    private static final String SP = "jpush_stand_in";
    private static final String CHANNEL = "jpush";
    private static final AtomicInteger NOTIFICATION_IDS = new AtomicInteger(1);

    private JPushInterface() {
    }

    /**
     * 设置别名和标签; alias 或 tags 为 null 时保持原值, 空字符串/空集合为清除
     */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (alias != null) {
            editor.putString("alias", alias);
        }
        if (tags != null) {
            editor.putStringSet("tags", new LinkedHashSet<>(tags));
        }
        editor.apply();
        if (callback != null) {
            String a = getAlias(context);
            Set<String> t = getTags(context);
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, a, t));
        }
    }

    /** 当前别名, 没设置过为 null */
    public static String getAlias(Context context) {
        return prefs(context).getString("alias", null);
    }

    /** 当前标签 */
    public static Set<String> getTags(Context context) {
        return new HashSet<>(prefs(context).getStringSet("tags", new HashSet<>()));
    }

    /**
     * 一条通知推送到达: 显示在通知栏 (点击即 "打开通知"), 并广播 NOTIFICATION_RECEIVED
     *
     * @param extras 附加字段 json
     * @return 通知 id
     */
    public static int deliverNotification(Context context, String title, String alert, String extras) {
        int id = NOTIFICATION_IDS.getAndIncrement();
        Intent opened = pushIntent(context, ACTION_NOTIFICATION_OPENED, id, title, alert, extras);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        PendingIntent tap = PendingIntent.getBroadcast(context, id, opened, flags);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "推送", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.mipmap.sym_def_app_icon)
                .setContentTitle(title)
                .setContentText(alert)
                .setContentIntent(tap)
                .setAutoCancel(true);
        nm.notify(id, builder.build());
        context.sendBroadcast(pushIntent(context, ACTION_NOTIFICATION_RECEIVED, id, title, alert, extras));
        return id;
    }

    /**
     * 用户点开了通知: 广播 NOTIFICATION_OPENED (与点击通知栏相同)
     */
    public static void openNotification(Context context, int notificationId, String title, String alert, String extras) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
        context.sendBroadcast(pushIntent(context, ACTION_NOTIFICATION_OPENED, notificationId, title, alert, extras));
    }

    /**
     * 一条自定义消息到达 (不显示通知): 广播 MESSAGE_RECEIVED
     */
    public static void deliverMessage(Context context, String title, String message, String extras) {
        Intent intent = new Intent(ACTION_MESSAGE_RECEIVED).setPackage(context.getPackageName());
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_EXTRA, extras);
        context.sendBroadcast(intent);
    }

    private static Intent pushIntent(Context context, String action, int id, String title, String alert, String extras) {
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        intent.putExtra(EXTRA_NOTIFICATION_ID, id);
        intent.putExtra(EXTRA_NOTIFICATION_TITLE, title);
        intent.putExtra(EXTRA_ALERT, alert);
        intent.putExtra(EXTRA_EXTRA, extras);
        return intent;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP, Context.MODE_PRIVATE);
    }
}
