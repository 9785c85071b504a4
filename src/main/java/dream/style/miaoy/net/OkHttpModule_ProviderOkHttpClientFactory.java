package dream.style.miaoy.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Factory for the OkHttpClient; it asks the module for a new value each time get is called.
 */
public final class OkHttpModule_ProviderOkHttpClientFactory implements Factory<OkHttpClient> {
    private final OkHttpModule module;

    public OkHttpModule_ProviderOkHttpClientFactory(OkHttpModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        return Preconditions.checkNotNull(
                module.providerOkHttpClient(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(OkHttpModule module) {
        return new OkHttpModule_ProviderOkHttpClientFactory(module);
    }
}
