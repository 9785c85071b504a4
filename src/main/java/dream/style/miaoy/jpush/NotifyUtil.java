/*
 * Posts a simple notification with a title and text, using a notification channel on Android 8.0
 * and later and the compat builder on older versions.
 */
package dream.style.miaoy.jpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import dream.style.miaoy.R;

import java.util.Calendar;

public class NotifyUtil {
    public static void buildNotify(Context context, String title, String content) {
        Notification.Builder builder = null;//获取一个Notification构造器
        Notification notification = null; //获取一个Notification
        NotificationManager mManager = null;
        mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//Android O(8.0版本)需要Notification Channel
            // Creating a channel whose id already exists adds no second channel, so every call
            // reuses this one; low importance shows the notification without sound.
            NotificationChannel channel = new NotificationChannel("视拼购_01", "视拼购", NotificationManager.IMPORTANCE_LOW);//添加渠道 ID、名字、重要性
            mManager.createNotificationChannel(channel);
            builder = new Notification.Builder(context, "视拼购_01")//与上面创建的渠道ID一致
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(R.drawable.ic_launcher);
            notification = builder.build();
        } else {//Android O(8.0版本)以下版本兼容
            // Before Android O the notification is not marked ongoing, so the user can swipe it
            // away, as on the O path.
            NotificationCompat.Builder compatBuilder = new NotificationCompat.Builder(context)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setOngoing(false);//可滑动清除
            notification = compatBuilder.build();

        }
        // The id is the current time in milliseconds narrowed to int, so notifications posted in
        // different milliseconds get different ids and stack rather than replace each other; two
        // within one millisecond share an id, and the second replaces the first.
        mManager.notify((int) Calendar.getInstance().getTimeInMillis(), notification);
    }
}
