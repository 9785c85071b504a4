/*
 * Declares the application-wide singleton Dagger graph built from the app, OkHttp, Retrofit and
 * local-service modules. The two addSub overloads open child components.
 */
package dream.style.miaoy.main;

import dagger.Component;

import dream.style.miaoy.component.LoginComponent;
import dream.style.miaoy.component.MiaoYVideoComponent;
import dream.style.miaoy.module.LocalServiceModule;
import dream.style.miaoy.module.MiaoYVideoModule;
import dream.style.miaoy.module.ReturnModule;
import dream.style.miaoy.net.OkHttpModule;
import dream.style.miaoy.net.RetrofitModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, OkHttpModule.class, RetrofitModule.class, LocalServiceModule.class})
public interface AppComponent {

    // Overload resolution picks the child component from the module type passed in.
    LoginComponent addSub(ReturnModule returnModule);

    MiaoYVideoComponent addSub(MiaoYVideoModule miaoYVideoModule);

}
