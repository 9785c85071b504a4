/*
 * Dagger member injector for AddExpressActivity. Each injectMembers call takes one ReturnPresenter
 * from the provider and hands it to injectMPresenter, which writes the activity's mPresenter
 * field.
 */
package dream.style.miaoy.main.aftersale.aftermarket;

import dagger.MembersInjector;

import dream.style.miaoy.presenter.ReturnPresenter;

import javax.inject.Provider;

public final class AddExpressActivity_MembersInjector implements MembersInjector<AddExpressActivity> {
    private final Provider<ReturnPresenter> mPresenterProvider;

    public AddExpressActivity_MembersInjector(Provider<ReturnPresenter> provider) {
        this.mPresenterProvider = provider;
    }

    /**
     * Does the same as the constructor.
     */
    public static MembersInjector<AddExpressActivity> create(Provider<ReturnPresenter> provider) {
        return new AddExpressActivity_MembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(AddExpressActivity addExpressActivity) {
        injectMPresenter(addExpressActivity, this.mPresenterProvider.get());
    }

    /**
     * Static, so a caller that already holds a presenter can set the field without a provider.
     */
    public static void injectMPresenter(AddExpressActivity addExpressActivity, ReturnPresenter returnPresenter) {
        addExpressActivity.mPresenter = returnPresenter;
    }
}
