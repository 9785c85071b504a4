/*
 * Builds the application's Dagger graph. One shared OkHttpClient feeds one LocalRetrofit, which
 * feeds one VideoService; each is created lazily on first use and then reused. Two inner child
 * components, opened through addSub, each hold one view from their module and create a new
 * presenter per injection, pairing that view with the shared VideoService. The Builder supplies
 * default module instances for any not set, so create() needs no setup.
 */
package dream.style.miaoy.main;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import dream.style.miaoy.component.LoginComponent;
import dream.style.miaoy.component.MiaoYVideoComponent;
import dream.style.miaoy.constract.MiaoYVideoContract;
import dream.style.miaoy.constract.ReturnContract;
import dream.style.miaoy.main.aftersale.aftermarket.AddExpressActivity;
import dream.style.miaoy.main.aftersale.aftermarket.AddExpressActivity2;
import dream.style.miaoy.main.aftersale.aftermarket.AddExpressActivity2_MembersInjector;
import dream.style.miaoy.main.aftersale.aftermarket.AddExpressActivity_MembersInjector;
import dream.style.miaoy.main.video.MiaoYVideoActivity;
import dream.style.miaoy.main.video.MiaoYVideoActivity_MembersInjector;
import dream.style.miaoy.main.video.MiaoYVideoFragment;
import dream.style.miaoy.main.video.MiaoYVideoFragment2;
import dream.style.miaoy.main.video.MiaoYVideoFragment2_MembersInjector;
import dream.style.miaoy.main.video.MiaoYVideoFragment_MembersInjector;
import dream.style.miaoy.main.video.MineVideoActivity;
import dream.style.miaoy.main.video.MineVideoActivity_MembersInjector;
import dream.style.miaoy.main.video.MineVideoFragment;
import dream.style.miaoy.main.video.MineVideoFragment2;
import dream.style.miaoy.main.video.MineVideoFragment2_MembersInjector;
import dream.style.miaoy.main.video.MineVideoFragment_MembersInjector;
import dream.style.miaoy.main.video.ReleaseVideoActivity;
import dream.style.miaoy.main.video.ReleaseVideoActivity_MembersInjector;
import dream.style.miaoy.main.video.VideoDetailActivity;
import dream.style.miaoy.main.video.VideoDetailActivity_MembersInjector;
import dream.style.miaoy.main.video.VideoMessageActivity;
import dream.style.miaoy.main.video.VideoMessageActivity_MembersInjector;
import dream.style.miaoy.module.LocalServiceModule;
import dream.style.miaoy.module.LocalServiceModule_ProviderLoginServiceFactory;
import dream.style.miaoy.module.MiaoYVideoModule;
import dream.style.miaoy.module.MiaoYVideoModule_ProviderViewFactory;
import dream.style.miaoy.module.ReturnModule;
import dream.style.miaoy.module.ReturnModule_ProviderViewFactory;
import dream.style.miaoy.net.LocalRetrofit;
import dream.style.miaoy.net.OkHttpModule;
import dream.style.miaoy.net.OkHttpModule_ProviderOkHttpClientFactory;
import dream.style.miaoy.net.RetrofitModule;
import dream.style.miaoy.net.RetrofitModule_ProviderLocalRetrofitFactory;
import dream.style.miaoy.presenter.MiaoYVideoPresenter;
import dream.style.miaoy.presenter.ReturnPresenter;
import dream.style.miaoy.service.VideoService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
    /**
     * These three providers are set once in initialize and read by both child components. Each is
     * DoubleCheck-wrapped, so its value is built at most once per DaggerAppComponent.
     */
    private Provider<LocalRetrofit> providerLocalRetrofitProvider;

    private Provider<OkHttpClient> providerOkHttpClientProvider;

    private Provider<VideoService> providerLoginServiceProvider;

    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Same as builder().build() with every module at its default.
     */
    public static AppComponent create() {
        return new Builder().build();
    }

    /**
     * Order matters: each factory takes the provider assigned just before it, so moving a step up
     * would pass a null provider. Nothing is constructed here; DoubleCheck defers the module call
     * until the first get() and caches the result with double-checked locking.
     */
    private void initialize(final Builder builder) {

        this.providerOkHttpClientProvider =
                DoubleCheck.provider(
                        OkHttpModule_ProviderOkHttpClientFactory.create(builder.okHttpModule));

        // Worked chain: the first VideoService get() calls this Retrofit provider, which calls the
        // OkHttpClient provider. Later gets from either child component return the same three
        // objects.
        this.providerLocalRetrofitProvider =
                DoubleCheck.provider(
                        RetrofitModule_ProviderLocalRetrofitFactory.create(
                                builder.retrofitModule, providerOkHttpClientProvider));

        this.providerLoginServiceProvider =
                DoubleCheck.provider(
                        LocalServiceModule_ProviderLoginServiceFactory.create(
                                builder.localServiceModule, providerLocalRetrofitProvider));
    }

    /**
     * A new child per call, so its view provider is not shared between calls, while the
     * VideoService is.
     */
    @Override
    public LoginComponent addSub(ReturnModule returnModule) {
        return new LoginComponentImpl(returnModule);
    }

    @Override
    public MiaoYVideoComponent addSub(MiaoYVideoModule miaoYVideoModule) {
        return new MiaoYVideoComponentImpl(miaoYVideoModule);
    }

    /**
     * Collects module instances. Setters reject null through Preconditions.checkNotNull and return
     * this for chaining. A setter called after build() does not change a component already built,
     * because initialize reads the fields only at construction.
     */
    public static final class Builder {
        private LocalServiceModule localServiceModule;

        private OkHttpModule okHttpModule;

        private RetrofitModule retrofitModule;

        private Builder() {
        }

        /**
         * Any module left unset is created with its no-argument constructor. Calling build() again
         * yields an independent component with its own singletons, reusing these module instances.
         */
        public AppComponent build() {
            if (okHttpModule == null) {
                this.okHttpModule = new OkHttpModule();
            }
            if (retrofitModule == null) {
                this.retrofitModule = new RetrofitModule();
            }
            if (localServiceModule == null) {
                this.localServiceModule = new LocalServiceModule();
            }
            return new DaggerAppComponent(this);
        }


        @Deprecated
        public Builder appModule(AppModule appModule) {
            Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder okHttpModule(OkHttpModule okHttpModule) {
            this.okHttpModule = Preconditions.checkNotNull(okHttpModule);
            return this;
        }

        public Builder retrofitModule(RetrofitModule retrofitModule) {
            this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
            return this;
        }

        public Builder localServiceModule(LocalServiceModule localServiceModule) {
            this.localServiceModule = Preconditions.checkNotNull(localServiceModule);
            return this;
        }

    }

    /**
     * Child component that injects AddExpressActivity and AddExpressActivity2 with a
     * ReturnPresenter. As an inner class it reads providerLoginServiceProvider from the enclosing
     * component, so every child shares one VideoService.
     */
    private final class LoginComponentImpl implements LoginComponent {
        private Provider<ReturnContract.ReturnView> providerViewProvider;

        private final ReturnModule returnModule;

        private LoginComponentImpl(ReturnModule returnModule) {
            // Null is rejected here, before initialize wraps the module's factory.
            this.returnModule = Preconditions.checkNotNull(returnModule);
            initialize();
        }

        /**
         * Unscoped: each call builds a new ReturnPresenter, so no two injected activities share a
         * presenter, though all get the same view object from this component.
         */
        private ReturnPresenter getReturnPresenter() {
            return new ReturnPresenter(providerViewProvider.get(),
                    providerLoginServiceProvider.get());
        }


        private void initialize() {
            // DoubleCheck makes the module's view a per-child singleton, created on the first
            // presenter request.
            this.providerViewProvider =
                    DoubleCheck.provider(ReturnModule_ProviderViewFactory.create(returnModule));
        }

        @Override
        public void inject(AddExpressActivity addExpressActivity) {
            injectAddExpressActivity(addExpressActivity);
        }


        @Override
        public void inject(AddExpressActivity2 addExpressActivity2) {
            injectAddExpressActivity2(addExpressActivity2);
        }


        /**
         * Sets the activity's mPresenter field through its members injector and returns the same
         * instance.
         */
        private AddExpressActivity injectAddExpressActivity(AddExpressActivity instance) {
            AddExpressActivity_MembersInjector.injectMPresenter(
                    instance, getReturnPresenter());
            return instance;
        }


        private AddExpressActivity2 injectAddExpressActivity2(AddExpressActivity2 instance) {
            AddExpressActivity2_MembersInjector.injectMPresenter(
                    instance, getReturnPresenter());
            return instance;
        }

    }


    /**
     * Same pattern as LoginComponentImpl for nine inject targets, five activities and four
     * fragments. Each gets a fresh MiaoYVideoPresenter built from this child's single view and the
     * shared VideoService.
     */
    private final class MiaoYVideoComponentImpl implements MiaoYVideoComponent {
        private Provider<MiaoYVideoContract.MiaoYVideoView> providerViewProvider;

        private final MiaoYVideoModule miaoYVideoModule;

        private MiaoYVideoComponentImpl(MiaoYVideoModule miaoYVideoModule) {
            this.miaoYVideoModule = Preconditions.checkNotNull(miaoYVideoModule);
            initialize();
        }

        /**
         * Called once per injection. For example, injecting MiaoYVideoActivity then
         * MiaoYVideoFragment from one child yields two presenters, one view and one VideoService.
         */
        private MiaoYVideoPresenter getMiaoYVideoPresenter() {
            return new MiaoYVideoPresenter(providerViewProvider.get(),
                    providerLoginServiceProvider.get());
        }


        private void initialize() {
            this.providerViewProvider =
                    DoubleCheck.provider(MiaoYVideoModule_ProviderViewFactory.create(miaoYVideoModule));
        }

        /**
         * Each public inject delegates to a private method that sets mPresenter and returns the
         * instance.
         */
        @Override
        public void inject(MiaoYVideoActivity miaoYVideoActivity) {
            injectMiaoYVideoActivity(miaoYVideoActivity);
        }


        @Override
        public void inject(VideoDetailActivity videoDetailActivity) {
            injectVideoDetailActivity(videoDetailActivity);
        }


        @Override
        public void inject(MineVideoActivity mineVideoActivity) {
            injectMineVideoActivity(mineVideoActivity);
        }


        @Override
        public void inject(ReleaseVideoActivity releaseVideoActivity) {
            injectReleaseVideoActivity(releaseVideoActivity);
        }


        @Override
        public void inject(VideoMessageActivity videoMessageActivity) {
            injectVideoMessageActivity(videoMessageActivity);
        }


        @Override
        public void inject(MiaoYVideoFragment miaoYVideoFragment) {
            injectMiaoYVideoFragment(miaoYVideoFragment);
        }


        @Override
        public void inject(MiaoYVideoFragment2 miaoYVideoFragment2) {
            injectMiaoYVideoFragment2(miaoYVideoFragment2);
        }


        @Override
        public void inject(MineVideoFragment mineVideoFragment) {
            injectMineVideoFragment(mineVideoFragment);
        }


        @Override
        public void inject(MineVideoFragment2 mineVideoFragment2) {
            injectMineVideoFragment2(mineVideoFragment2);
        }


        /**
         * The presenter is built at injection time, so the view provider's first get() happens
         * here if no earlier injection triggered it.
         */
        private MiaoYVideoActivity injectMiaoYVideoActivity(MiaoYVideoActivity instance) {
            MiaoYVideoActivity_MembersInjector.injectMPresenter(
                    instance, getMiaoYVideoPresenter());
            return instance;
        }


        private VideoDetailActivity injectVideoDetailActivity(VideoDetailActivity instance) {
            VideoDetailActivity_MembersInjector.injectMPresenter(
                    instance, getMiaoYVideoPresenter());
            return instance;
        }


        private MineVideoActivity injectMineVideoActivity(MineVideoActivity instance) {
            MineVideoActivity_MembersInjector.injectMPresenter(
                    instance, getMiaoYVideoPresenter());
            return instance;
        }


        private ReleaseVideoActivity injectReleaseVideoActivity(ReleaseVideoActivity instance) {
            ReleaseVideoActivity_MembersInjector.injectMPresenter(
                    instance, getMiaoYVideoPresenter());
            return instance;
        }


        private VideoMessageActivity injectVideoMessageActivity(VideoMessageActivity instance) {
            VideoMessageActivity_MembersInjector.injectMPresenter(
                    instance, getMiaoYVideoPresenter());
            return instance;
        }


        private MiaoYVideoFragment injectMiaoYVideoFragment(MiaoYVideoFragment instance) {
            MiaoYVideoFragment_MembersInjector.injectMPresenter(
                    instance, getMiaoYVideoPresenter());
            return instance;
        }


        private MiaoYVideoFragment2 injectMiaoYVideoFragment2(MiaoYVideoFragment2 instance) {
            MiaoYVideoFragment2_MembersInjector.injectMPresenter(
                    instance, getMiaoYVideoPresenter());
            return instance;
        }


        private MineVideoFragment injectMineVideoFragment(MineVideoFragment instance) {
            MineVideoFragment_MembersInjector.injectMPresenter(
                    instance, getMiaoYVideoPresenter());
            return instance;
        }


        private MineVideoFragment2 injectMineVideoFragment2(MineVideoFragment2 instance) {
            MineVideoFragment2_MembersInjector.injectMPresenter(
                    instance, getMiaoYVideoPresenter());
            return instance;
        }

    }

}
