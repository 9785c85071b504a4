/*
 * Loads name-card data through MyNameCardModel and delivers it to a MyNameCardView through
 * onSuccess. getMyNameCard registers its subscription with addDisposable, and detachView sets the
 * view to null so later responses are dropped.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.miaoy.bean.MyNameCardBean;
import dream.style.miaoy.mvp.model.MyNameCardModel;
import dream.style.miaoy.mvp.view.MyNameCardView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class MyNameCardPresenter extends BasePresenter {

    private MyNameCardModel model = new MyNameCardModel();
    private MyNameCardView view;

    public MyNameCardPresenter(MyNameCardView view){
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        clearDisposable();
    }

    public void getMyNameCard(Map<String, String> map) {
        addDisposable(model.getMyNameCard(map).subscribe(new Consumer<MyNameCardBean>() {
            @Override
            public void accept(MyNameCardBean result) throws Exception {
                if (view != null) {
                    // onSuccess is called on both outcomes. The boolean, not the method name,
                    // tells the view whether the bean is usable: status 500, for example, produces
                    // onSuccess(null, false).
                    if (result.getStatus() == 200) {
                        view.onSuccess(result,true);
                    }else {
                        view.onSuccess(null,false);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    // An exception bypasses onSuccess and reaches onError with handleException's
                    // result and errorMsg, which is read only after that call.
                    view.onError(MyException.handleException(throwable),MyException.errorMsg);
                }
            }
        }));
    }
}
