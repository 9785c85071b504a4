/*
 * Gives a MineVideoActivity its presenter. injectMembers takes one presenter from the provider on
 * each call and assigns it to the activity's mPresenter through the static injectMPresenter.
 */
package dream.style.miaoy.main.video;

import dagger.MembersInjector;

import dream.style.miaoy.presenter.MiaoYVideoPresenter;

import javax.inject.Provider;

public final class MineVideoActivity_MembersInjector implements MembersInjector<MineVideoActivity> {
  private final Provider<MiaoYVideoPresenter> mPresenterProvider;

  public MineVideoActivity_MembersInjector(Provider<MiaoYVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineVideoActivity> create(
      Provider<MiaoYVideoPresenter> mPresenterProvider) {
    return new MineVideoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineVideoActivity instance) {
    // Calling this a second time replaces mPresenter with whatever the provider returns then.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MineVideoActivity instance, MiaoYVideoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
