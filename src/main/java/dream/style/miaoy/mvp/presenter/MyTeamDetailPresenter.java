/*
 * Loads team details through MyTeamDetailModel and delivers them to a MyTeamDetailView through
 * onSuccess. getMyTeamDetail forwards the caller's map unchanged and registers its subscription
 * with addDisposable. detachView sets the view to null, so late responses are dropped.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.miaoy.bean.MyTeamDetailBean;
import dream.style.miaoy.mvp.model.MyTeamDetailModel;
import dream.style.miaoy.mvp.view.MyTeamDetailView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class MyTeamDetailPresenter extends BasePresenter {
    private MyTeamDetailModel model = new MyTeamDetailModel();
    private MyTeamDetailView view;

    public MyTeamDetailPresenter(MyTeamDetailView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        clearDisposable();
    }

    public void getMyTeamDetail(Map<String, String> map) {
        addDisposable(model.getMyTeamDetail(map).subscribe(new Consumer<MyTeamDetailBean>() {
            @Override
            public void accept(MyTeamDetailBean result) throws Exception {
                if (view != null) {
                    if (result.getStatus() == 200) {
                        // onSuccess is called whatever the status. Status 200 gives (result,
                        // true), and any other status, such as 403, gives (null, false), so the
                        // flag is what the view must test.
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
                    // An exception never reaches onSuccess; onError gets handleException's result
                    // and errorMsg, read after that call.
                    view.onError(MyException.handleException(throwable),MyException.errorMsg);
                }
            }
        }));
    }
}
