/*
 * Gives presenters one place to collect RxJava subscriptions so they can be released together, and
 * to hold a single loading dialog. Subclasses supply detachView.
 */
package dream.style.miaoy.util.retrofit;

import android.app.Activity;
import android.app.Dialog;

import dream.style.club.miaoy.base.IPresenter;
import dream.style.miaoy.dialog.LoadingsDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter implements IPresenter {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();//管理网络请求
    private Dialog loadingDialog;

    protected void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    protected void clearDisposable() {
        // clear() disposes every subscription added so far but leaves the container usable, so
        // addDisposable keeps working afterwards.
        compositeDisposable.clear();
    }

    protected void showLoading(Activity context, int resId) {
        // Only the latest dialog is tracked, and dismissLoading acts on that one.
        loadingDialog = LoadingsDialog.show(context, resId);
    }

    protected void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public abstract void detachView();
}
