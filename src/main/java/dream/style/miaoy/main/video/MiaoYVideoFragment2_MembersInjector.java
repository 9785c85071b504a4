/*
 * Fills the mPresenter field of a MiaoYVideoFragment2 from a Provider. injectMembers takes one
 * presenter from the provider on each call and assigns it directly, so that field must stay
 * visible within the package. create and the constructor only keep the provider.
 */
package dream.style.miaoy.main.video;

import dagger.MembersInjector;

import dream.style.miaoy.presenter.MiaoYVideoPresenter;

import javax.inject.Provider;

public final class MiaoYVideoFragment2_MembersInjector implements MembersInjector<MiaoYVideoFragment2> {
  private final Provider<MiaoYVideoPresenter> mPresenterProvider;

  public MiaoYVideoFragment2_MembersInjector(Provider<MiaoYVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MiaoYVideoFragment2> create(
      Provider<MiaoYVideoPresenter> mPresenterProvider) {
    return new MiaoYVideoFragment2_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MiaoYVideoFragment2 instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MiaoYVideoFragment2 instance,
      MiaoYVideoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
