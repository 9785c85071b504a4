/*
 * Dagger module that gives the graph the view object passed to its constructor in activity scope,
 * so injected classes receive that same view.
 */
package dream.style.miaoy.module;

import dagger.Provides;

import dream.style.miaoy.constract.ReturnContract;
import dream.style.miaoy.main.ActivityScope;

@dagger.Module
public class ReturnModule {
    private ReturnContract.ReturnView mView;

    public ReturnModule(ReturnContract.ReturnView mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    public ReturnContract.ReturnView providerView() {
        return this.mView;
    }
}
