package dream.style.miaoy.main;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * App-level module: holds the application. Nothing in the graph asks for its Context yet, so the
 * generated component keeps only a deprecated setter for it.
 */
@Module
public class AppModule {
    private final MyApp app;

    public AppModule(MyApp app) {
        this.app = app;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return app;
    }
}
