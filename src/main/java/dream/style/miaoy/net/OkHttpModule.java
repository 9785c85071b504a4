package dream.style.miaoy.net;

import dagger.Module;
import dagger.Provides;

import dream.style.miaoy.util.retrofit.interceptor.RequestInterceptor;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * Supplies the app-wide OkHttpClient; RequestInterceptor adds the common headers and the token.
 */
@Module
public class OkHttpModule {
    private static final int TIMEOUT = 25;

    @Provides
    @Singleton
    public OkHttpClient providerOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor())
                .build();
    }
}
