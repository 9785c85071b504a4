package dream.style.miaoy.main.video;

import dagger.MembersInjector;

import dream.style.miaoy.presenter.MiaoYVideoPresenter;

import javax.inject.Provider;

/**
 * Sets the injected presenter on VideoMessageActivity from a provider.
 */
public final class VideoMessageActivity_MembersInjector implements MembersInjector<VideoMessageActivity> {
  private final Provider<MiaoYVideoPresenter> mPresenterProvider;

  public VideoMessageActivity_MembersInjector(Provider<MiaoYVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoMessageActivity> create(
      Provider<MiaoYVideoPresenter> mPresenterProvider) {
    return new VideoMessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoMessageActivity instance) {
    // A presenter is taken from the provider on each injection, so the provider's scope decides
    // whether it is shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so component code can set the field without building an injector.
   */
  public static void injectMPresenter(VideoMessageActivity instance,
      MiaoYVideoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
