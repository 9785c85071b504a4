package dream.style.miaoy.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dream.style.miaoy.constract.MiaoYVideoContract;

/**
 * Factory for the video view; it asks the module for the view each time get is called.
 */
public final class MiaoYVideoModule_ProviderViewFactory implements Factory<MiaoYVideoContract.MiaoYVideoView> {
    private final MiaoYVideoModule module;

    public MiaoYVideoModule_ProviderViewFactory(MiaoYVideoModule module) {
        this.module = module;
    }

    @Override
    public MiaoYVideoContract.MiaoYVideoView get() {
        return Preconditions.checkNotNull(
                module.providerView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MiaoYVideoContract.MiaoYVideoView> create(MiaoYVideoModule module) {
        return new MiaoYVideoModule_ProviderViewFactory(module);
    }
}
