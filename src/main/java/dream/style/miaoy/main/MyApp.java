package dream.style.miaoy.main;

import android.content.Context;

import com.zxy.tiny.Tiny;

import dream.style.club.miaoy.base.BaseApp;
import dream.style.club.miaoy.data.NetGo;
import dream.style.club.miaoy.data.SpGo;
import dream.style.miaoy.wxapi.WxTool;

/**
 * 应用入口: 初始化偏好存储、网络(OkGo)、图片压缩、微信 SDK 和 Dagger 组件
 */
public class MyApp extends BaseApp {

    private static MyApp instance;

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SpGo.initInApp(this);
        NetGo.initInApp(this);
        Tiny.getInstance().init(this);
        WxTool.init(this);
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    public static MyApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * 由任意 Context 取到 MyApp
     */
    public static MyApp get(Context context) {
        return (MyApp) context.getApplicationContext();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
