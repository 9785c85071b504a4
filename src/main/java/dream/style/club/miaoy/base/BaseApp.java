/*
 * Application subclass that calls Lin.onCreate at process start and forwards configuration changes
 * and termination to Lin.handle. onRestart is an empty protected hook, not an Application
 * lifecycle callback.
 */
package dream.style.club.miaoy.base;

import android.app.Application;
import android.content.res.Configuration;

import dream.style.club.miaoy.com.Lin;

/**
 * desc : BaseApp
 */
public class BaseApp extends Application {

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Lin.handle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Lin.onCreate();

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Lin.handle.onTerminate();
    }

    protected void onRestart() {
    }
}
