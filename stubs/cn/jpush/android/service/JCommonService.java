/* Stand-in for JPush's common service (cn.jpush.android.service.JCommonService), written from this
 * app's calls (jpush.PushService extends it): the push service can't be had here, so this service
 * keeps no connection to a push server; it only lets the app's PushService be declared and started. */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
