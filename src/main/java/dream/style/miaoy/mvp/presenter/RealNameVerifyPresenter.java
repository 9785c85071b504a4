/*
 * Submits a real-name verification request through RealNameVerifyModel and reports the outcome to
 * RealNameVerifyView. detachView nulls the view and clears subscriptions, and each callback checks
 * the view first, so nothing is delivered after detach.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.miaoy.bean.SimpleBean;
import dream.style.miaoy.mvp.model.RealNameVerifyModel;
import dream.style.miaoy.mvp.view.RealNameVerifyView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class RealNameVerifyPresenter extends BasePresenter {

    private RealNameVerifyModel model = new RealNameVerifyModel();
    private RealNameVerifyView view;

    public RealNameVerifyPresenter(RealNameVerifyView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        clearDisposable();
    }

    /**
     * The params map, with Object values, goes to the model unchanged. The returned SimpleBean
     * reaches onRealNameVerifySuccess with no status check, and a thrown error reaches onError
     * with the code from handleException and errorMsg.
     */
    public void realNameVerify(HashMap<String, Object> params) {
        addDisposable(model.realNameVerify(params).subscribe(new Consumer<SimpleBean>() {
            @Override
            public void accept(SimpleBean simpleBean) throws Exception {
                if (view != null) {
                    view.onRealNameVerifySuccess(simpleBean);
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
}
