package dream.style.miaoy.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dream.style.miaoy.constract.ReturnContract;

/**
 * Factory for the return view; it asks the module for the view each time get is called.
 */
public final class ReturnModule_ProviderViewFactory implements Factory<ReturnContract.ReturnView> {
    private final ReturnModule module;

    public ReturnModule_ProviderViewFactory(ReturnModule module) {
        this.module = module;
    }

    @Override
    public ReturnContract.ReturnView get() {
        return Preconditions.checkNotNull(
                module.providerView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ReturnContract.ReturnView> create(ReturnModule module) {
        return new ReturnModule_ProviderViewFactory(module);
    }
}
