/*
 * Creates each of the two Retrofit service proxies lazily, once, behind synchronized static
 * getters. Each first call builds its own Retrofit and OkHttpClient. ApiService and CircleService
 * therefore don't share a client or connection pool, though both point at the same cache
 * directory. Each client adds a logging interceptor and RequestInterceptor, which adds auth
 * headers, and uses a 25-second limit for connecting, reading and writing.
 */
package dream.style.miaoy.util.retrofit;

import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.safframework.http.interceptor.LoggingInterceptor;

import dream.style.miaoy.main.MyApp;
import dream.style.miaoy.util.retrofit.interceptor.RequestInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    /**
     * The private constructor leaves only the static getters for access.
     */
    private RetrofitManager() {

    }

    private static ApiService apiService;
    private static CircleService circleService;
    public static final int TIMEOUT = 25;

    /**
     * Both getters lock the class object, so concurrent first calls can't create two proxies of
     * the same service.
     */
    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            apiService = getRetrofit().create(ApiService.class);
        }
        return apiService;
    }

    public static synchronized CircleService getCircleService() {
        if (circleService == null) {
            circleService = getRetrofit().create(CircleService.class);
        }
        return circleService;
    }

    private static Retrofit getRetrofit() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.url", dream.style.club.miaoy.BuildConfig.API_URL))
                .client(getOkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit;
    }

    private static OkHttpClient getOkHttpClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor("OkHttp");
        interceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        // The cache lives in an app-cache subfolder named "cache" with a cap of 1024*1024*50 =
        // 52,428,800 bytes.
        File cacheFile = new File(MyApp.getContext().getCacheDir(), "cache");
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 50);
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor.Builder()//构建者模式
                .loggable(false)
                //设置 Debug Log 模式
                .request()
                .requestTag("Request")//request的 Tag
                .response()
                .responseTag("Response")
                .hideVerticalLine()
                .build();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order added. The logging interceptor sees the
        // request before RequestInterceptor adds its headers, and sees the response after
        // RequestInterceptor returns it.
        builder.connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .cache(cache)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new RequestInterceptor());
        OkHttpClient client = builder.build();
        return client;
    }

}
