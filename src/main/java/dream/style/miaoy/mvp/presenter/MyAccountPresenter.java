/*
 * Loads the current account's information through MyAccountModel and hands it to a MyAccountView.
 * getMyAccountInfo takes no parameters and registers its subscription with addDisposable.
 * detachView sets the view to null, so any response that arrives later is ignored.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.miaoy.bean.MyAccountBean;
import dream.style.miaoy.mvp.model.MyAccountModel;
import dream.style.miaoy.mvp.view.MyAccountView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.functions.Consumer;

public class MyAccountPresenter extends BasePresenter {
    private MyAccountModel model = new MyAccountModel();
    private MyAccountView view;

    public MyAccountPresenter(MyAccountView view){
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        clearDisposable();
    }

    public void getMyAccountInfo(){
        addDisposable(model.getMyAccountInfo().subscribe(new Consumer<MyAccountBean>() {
            @Override
            public void accept(MyAccountBean result) throws Exception {
                if (view != null) {
                    // A status of 200 passes the bean with true. Any other status passes null with
                    // false, and no error text reaches the view on that path.
                    if (result.getStatus() == 200) {
                        view.getMyAccountInfoResult(result,true);
                    }else {
                        view.getMyAccountInfoResult(null,false);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    // A thrown failure skips getMyAccountInfoResult and goes to onError with
                    // handleException's result and MyException.errorMsg. errorMsg is read only
                    // after that call.
                    view.onError(MyException.handleException(throwable),MyException.errorMsg);
                }
            }
        }));
    }
}
