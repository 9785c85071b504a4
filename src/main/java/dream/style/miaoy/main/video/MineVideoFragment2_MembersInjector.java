/*
 * Sets MineVideoFragment2's mPresenter from a Provider. The constructor or create stores the
 * provider, and each injectMembers call takes one presenter from it and writes it through
 * injectMPresenter, which can also be called on its own with a ready presenter.
 */
package dream.style.miaoy.main.video;

import dagger.MembersInjector;

import dream.style.miaoy.presenter.MiaoYVideoPresenter;

import javax.inject.Provider;

public final class MineVideoFragment2_MembersInjector implements MembersInjector<MineVideoFragment2> {
  private final Provider<MiaoYVideoPresenter> mPresenterProvider;

  public MineVideoFragment2_MembersInjector(Provider<MiaoYVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineVideoFragment2> create(
      Provider<MiaoYVideoPresenter> mPresenterProvider) {
    return new MineVideoFragment2_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineVideoFragment2 instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MineVideoFragment2 instance,
      MiaoYVideoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
