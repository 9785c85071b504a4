/*
 * Fetches one group's details through MyGroupDetailModel and reports them to a MyGroupDetailView.
 * getArticleDetail subscribes to the model's getMyGroupDetail and registers the subscription with
 * addDisposable. detachView sets the view to null, so later responses are ignored.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.miaoy.bean.MyGroupDetailBean;
import dream.style.miaoy.mvp.model.MyGroupDetailModel;
import dream.style.miaoy.mvp.view.MyGroupDetailView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class MyGroupDetailPresenter extends BasePresenter{
    private MyGroupDetailModel model = new MyGroupDetailModel();
    private MyGroupDetailView view;

    public MyGroupDetailPresenter(MyGroupDetailView view){
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        clearDisposable();
    }

    public void getArticleDetail(Map<String , String> params){
        addDisposable(model.getMyGroupDetail(params).subscribe(new Consumer<MyGroupDetailBean>() {
            @Override
            public void accept(MyGroupDetailBean result) throws Exception {
                if (view != null) {
                    if (result.getStatus() == 200) {
                        view.getMyGroupDetail(result,true);
                    }else {
                        // A non-200 status triggers two calls in order: first
                        // getMyGroupDetail(null, false), then onError with the bean's own status
                        // and message. The view therefore gets both the empty result and the
                        // server's reason.
                        view.getMyGroupDetail(null,false);
                        view.onError(result.getStatus(),result.getMsg());
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    // A thrown failure reaches only onError; getMyGroupDetail is not called on
                    // this path.
                    view.onError(MyException.handleException(throwable),MyException.errorMsg);
                }
            }
        }));
    }
}
