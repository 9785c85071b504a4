/*
 * Dagger members injector for ReleaseVideoActivity. It holds a provider of MiaoYVideoPresenter
 * and, in injectMembers, takes one presenter from it and assigns it to the activity's
 * package-visible mPresenter field through the static injectMPresenter.
 */
package dream.style.miaoy.main.video;

import dagger.MembersInjector;

import dream.style.miaoy.presenter.MiaoYVideoPresenter;

import javax.inject.Provider;

public final class ReleaseVideoActivity_MembersInjector implements MembersInjector<ReleaseVideoActivity> {
  private final Provider<MiaoYVideoPresenter> mPresenterProvider;

  public ReleaseVideoActivity_MembersInjector(Provider<MiaoYVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReleaseVideoActivity> create(
      Provider<MiaoYVideoPresenter> mPresenterProvider) {
    return new ReleaseVideoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReleaseVideoActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ReleaseVideoActivity instance,
      MiaoYVideoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
