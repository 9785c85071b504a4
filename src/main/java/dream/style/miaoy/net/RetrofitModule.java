package dream.style.miaoy.net;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * Supplies the LocalRetrofit built on the shared OkHttpClient.
 */
@Module
public class RetrofitModule {
    @Provides
    @Singleton
    public LocalRetrofit providerLocalRetrofit(OkHttpClient okHttpClient) {
        return new LocalRetrofit(okHttpClient);
    }
}
