package dream.style.miaoy.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Factory for the LocalRetrofit; it asks the module for a new value each time get is called.
 */
public final class RetrofitModule_ProviderLocalRetrofitFactory implements Factory<LocalRetrofit> {
    private final RetrofitModule module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public RetrofitModule_ProviderLocalRetrofitFactory(RetrofitModule module,
                                                       Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public LocalRetrofit get() {
        return Preconditions.checkNotNull(
                module.providerLocalRetrofit(okHttpClientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LocalRetrofit> create(RetrofitModule module,
                                                Provider<OkHttpClient> okHttpClientProvider) {
        return new RetrofitModule_ProviderLocalRetrofitFactory(module, okHttpClientProvider);
    }
}
