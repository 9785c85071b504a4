/*
 * Dagger module that gives the graph the view object passed to its constructor in activity scope,
 * so injected classes receive that same view.
 */
package dream.style.miaoy.module;

import dagger.Provides;

import dream.style.miaoy.constract.MiaoYVideoContract;
import dream.style.miaoy.main.ActivityScope;

@dagger.Module
public class MiaoYVideoModule {
    private MiaoYVideoContract.MiaoYVideoView mView;

    public MiaoYVideoModule(MiaoYVideoContract.MiaoYVideoView mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    public MiaoYVideoContract.MiaoYVideoView providerView() {
        return this.mView;
    }
}
