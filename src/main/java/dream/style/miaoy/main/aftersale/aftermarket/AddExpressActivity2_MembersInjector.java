/*
 * Dagger member injector for AddExpressActivity2. Each injectMembers call takes one
 * ReturnPresenter from the provider and hands it to injectMPresenter, which writes the
 * package-private mPresenter field.
 */
package dream.style.miaoy.main.aftersale.aftermarket;

import dagger.MembersInjector;

import dream.style.miaoy.presenter.ReturnPresenter;

import javax.inject.Provider;

public final class AddExpressActivity2_MembersInjector implements MembersInjector<AddExpressActivity2> {
    private final Provider<ReturnPresenter> mPresenterProvider;

    public AddExpressActivity2_MembersInjector(Provider<ReturnPresenter> provider) {
        this.mPresenterProvider = provider;
    }

    /**
     * Does the same as the constructor.
     */
    public static MembersInjector<AddExpressActivity2> create(Provider<ReturnPresenter> provider) {
        return new AddExpressActivity2_MembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(AddExpressActivity2 addExpressActivity2) {
        injectMPresenter(addExpressActivity2, this.mPresenterProvider.get());
    }

    /**
     * Static, so a caller that already holds a presenter can set the field without a provider.
     */
    public static void injectMPresenter(AddExpressActivity2 addExpressActivity2, ReturnPresenter returnPresenter) {
        addExpressActivity2.mPresenter = returnPresenter;
    }
}
