/*
 * Fetches the user's privilege information through MyPrivilegeModel and hands it to a
 * MyPrivilegeView. getMyPrivilegeInfo takes no parameters and registers its subscription with
 * addDisposable. detachView sets the view to null, so responses after detach are ignored.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.miaoy.bean.MyPrivilegeBean;
import dream.style.miaoy.mvp.model.MyPrivilegeModel;
import dream.style.miaoy.mvp.view.MyPrivilegeView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.functions.Consumer;

public class MyPrivilegePresenter extends BasePresenter{
    private MyPrivilegeModel model = new MyPrivilegeModel();
    private MyPrivilegeView view;

    public MyPrivilegePresenter(MyPrivilegeView view){
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        clearDisposable();
    }

    public void getMyPrivilegeInfo(){
        addDisposable(model.getMyPrivilegeInfo().subscribe(new Consumer<MyPrivilegeBean>() {
            @Override
            public void accept(MyPrivilegeBean result) throws Exception {
                if (view != null) {
                    // Status 200 gives (result, true). Any other status gives (null, false), with
                    // no message, so the view must cope with a null bean.
                    if (result.getStatus() == 200) {
                        view.getMyPrivilegeInfoResult(result,true);
                    }else {
                        view.getMyPrivilegeInfoResult(null,false);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    // A thrown failure skips getMyPrivilegeInfoResult. onError receives
                    // handleException's result, and errorMsg is read after that call.
                    view.onError(MyException.handleException(throwable),MyException.errorMsg);
                }
            }
        }));
    }
}
