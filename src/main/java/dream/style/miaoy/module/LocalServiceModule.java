/*
 * Dagger module that builds the VideoService Retrofit interface from LocalRetrofit's Retrofit
 * instance and marks it @Singleton for its component.
 */
package dream.style.miaoy.module;

import dagger.Provides;

import dream.style.miaoy.net.LocalRetrofit;
import dream.style.miaoy.service.VideoService;

import javax.inject.Singleton;

@dagger.Module
public class LocalServiceModule {
    @Provides
    @Singleton
    public VideoService providerLoginService(LocalRetrofit retrofit) {
        return retrofit.getRetrofit().create(VideoService.class);
    }
}
