/*
 * Sets MineVideoFragment's mPresenter from a Provider. The constructor or create stores the
 * provider, and each injectMembers call takes one presenter from it and writes it through
 * injectMPresenter, which can also be called on its own with a ready presenter.
 */
package dream.style.miaoy.main.video;

import dagger.MembersInjector;

import dream.style.miaoy.presenter.MiaoYVideoPresenter;

import javax.inject.Provider;

public final class MineVideoFragment_MembersInjector implements MembersInjector<MineVideoFragment> {
  private final Provider<MiaoYVideoPresenter> mPresenterProvider;

  public MineVideoFragment_MembersInjector(Provider<MiaoYVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineVideoFragment> create(
      Provider<MiaoYVideoPresenter> mPresenterProvider) {
    return new MineVideoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineVideoFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MineVideoFragment instance, MiaoYVideoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
