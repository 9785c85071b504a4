/*
 * Gives a MiaoYVideoFragment its presenter. Each call to injectMembers takes one presenter from
 * the provider and writes it into the fragment's mPresenter field through injectMPresenter.
 * injectMPresenter can also be called directly with a presenter that already exists.
 */
package dream.style.miaoy.main.video;

import dagger.MembersInjector;

import dream.style.miaoy.presenter.MiaoYVideoPresenter;

import javax.inject.Provider;

public final class MiaoYVideoFragment_MembersInjector implements MembersInjector<MiaoYVideoFragment> {
  private final Provider<MiaoYVideoPresenter> mPresenterProvider;

  public MiaoYVideoFragment_MembersInjector(Provider<MiaoYVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MiaoYVideoFragment> create(
      Provider<MiaoYVideoPresenter> mPresenterProvider) {
    return new MiaoYVideoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MiaoYVideoFragment instance) {
    // get() is called once per injection. Whether every fragment receives the same presenter
    // depends on how the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MiaoYVideoFragment instance, MiaoYVideoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
