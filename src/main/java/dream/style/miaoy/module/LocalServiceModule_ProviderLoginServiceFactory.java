/*
 * Dagger factory for VideoService. Each get() takes a fresh LocalRetrofit from the provider and
 * calls the module's providerLoginService again. The class keeps no instance itself.
 */
package dream.style.miaoy.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dream.style.miaoy.net.LocalRetrofit;
import dream.style.miaoy.service.VideoService;

import javax.inject.Provider;

public final class LocalServiceModule_ProviderLoginServiceFactory implements Factory<VideoService> {
    private final LocalServiceModule module;

    private final Provider<LocalRetrofit> retrofitProvider;

    public LocalServiceModule_ProviderLoginServiceFactory(LocalServiceModule module, Provider<LocalRetrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public VideoService get() {
        // A null from the module method is not passed on: checkNotNull throws a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.providerLoginService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * This only wraps the two arguments in a new factory. No service is created until get() is
     * called.
     */
    public static Factory<VideoService> create(LocalServiceModule module,
                                               Provider<LocalRetrofit> retrofitProvider) {
        return new LocalServiceModule_ProviderLoginServiceFactory(module, retrofitProvider);
    }
}
