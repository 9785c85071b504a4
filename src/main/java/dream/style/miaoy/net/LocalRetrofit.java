package dream.style.miaoy.net;

import dream.style.club.miaoy.BuildConfig;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 视频等服务用的 Retrofit: 基址与 My.net 相同, 由系统属性 api.url 给出, 默认 BuildConfig.API_URL
 */
public class LocalRetrofit {

    private final Retrofit retrofit;

    public LocalRetrofit(OkHttpClient client) {
        String baseUrl = System.getProperty("api.url", BuildConfig.API_URL);
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
