/*
 * Reports whether notifications are enabled for this app, as answered by NotificationManagerCompat
 * for the given context.
 */
package dream.style.miaoy.util.play;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class NotificationsUtils {

    public  static boolean checkNotifySetting(Context activity) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(activity);
        return manager.areNotificationsEnabled();
    }
}
