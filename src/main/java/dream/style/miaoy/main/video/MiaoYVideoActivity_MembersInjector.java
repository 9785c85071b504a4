/*
 * Sets MiaoYVideoActivity's mPresenter field from a Provider. create wraps the provider.
 * injectMembers takes a value from Provider.get on each call and hands it to injectMPresenter,
 * which writes the field directly, so the field needs package access.
 */
package dream.style.miaoy.main.video;

import dagger.MembersInjector;

import dream.style.miaoy.presenter.MiaoYVideoPresenter;

import javax.inject.Provider;

public final class MiaoYVideoActivity_MembersInjector implements MembersInjector<MiaoYVideoActivity> {
  private final Provider<MiaoYVideoPresenter> mPresenterProvider;

  public MiaoYVideoActivity_MembersInjector(Provider<MiaoYVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MiaoYVideoActivity> create(
      Provider<MiaoYVideoPresenter> mPresenterProvider) {
    return new MiaoYVideoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MiaoYVideoActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MiaoYVideoActivity instance,
      MiaoYVideoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
