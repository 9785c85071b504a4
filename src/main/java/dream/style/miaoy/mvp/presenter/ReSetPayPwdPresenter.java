/*
 * Backs the pay-password screen with two independent calls on ReSetPayPwdModel: checking a pay
 * password and replacing an old one with a new one. Each call subscribes once, registers the
 * subscription with addDisposable, and sends the SimpleBean to its own ReSetPayPwdView callback
 * without checking its status. detachView nulls the view and clears subscriptions, and each
 * callback skips delivery while the view is null.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.miaoy.bean.SimpleBean;
import dream.style.miaoy.mvp.model.ReSetPayPwdModel;
import dream.style.miaoy.mvp.view.ReSetPayPwdView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.functions.Consumer;

public class ReSetPayPwdPresenter extends BasePresenter {

    private ReSetPayPwdModel model = new ReSetPayPwdModel();
    private ReSetPayPwdView view;

    public ReSetPayPwdPresenter(ReSetPayPwdView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        clearDisposable();
    }

    /**
     * The bean goes to onCheckPayPwdSuccess whatever its status, so any check on it is left to the
     * view.
     */
    public void checkPayPwd(String payPwd) {
        addDisposable(model.checkPayPwd(payPwd).subscribe(new Consumer<SimpleBean>() {
            @Override
            public void accept(SimpleBean bankCardListBean) throws Exception {
                if (view != null) {
                    view.onCheckPayPwdSuccess(bankCardListBean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    view.onError(MyException.handleException(throwable), MyException.errorMsg);
                }
            }
        }));
    }

    /**
     * old_pwd and new_pwd go to the model in that order. A request that throws reaches onError,
     * not onResetPayPwdSuccess.
     */
    public void reSetPayPwd(String old_pwd, String new_pwd) {
        addDisposable(model.reSetPayPwd(old_pwd, new_pwd).subscribe(new Consumer<SimpleBean>() {
                @Override
                public void accept(SimpleBean simpleBean) throws Exception {
                    if (view != null) {
                        view.onResetPayPwdSuccess(simpleBean);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if (view != null) {
                        view.onError(MyException.handleException(throwable), MyException.errorMsg);
                    }
                }
            }
        ));
    }

}
