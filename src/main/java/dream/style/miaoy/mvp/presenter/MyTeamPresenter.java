/*
 * Requests the business team order log through MyTeamModel and hands the parsed bean to the
 * attached MyTeamView, or an error code and message when the request throws. The view is held from
 * construction until detachView nulls it, and each callback checks it first, so a result that
 * arrives after detach is dropped.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.miaoy.bean.BusinessTeamOrderLogBean;
import dream.style.miaoy.mvp.model.MyTeamModel;
import dream.style.miaoy.mvp.view.MyTeamView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class MyTeamPresenter extends BasePresenter {

    private MyTeamModel model = new MyTeamModel();
    private MyTeamView view;

    public MyTeamPresenter(MyTeamView view) {
        this.view= view;
    }

    @Override
    public void detachView() {
        this.view=null;
    }

    /**
     * The params map goes to the model unchanged, and the bean reaches the view without any status
     * check.
     */
    public void getBusinessTeamOrderLog(HashMap<String, String> params){
        addDisposable(model.getBusinessTeamOrderLog(params).subscribe(new Consumer<BusinessTeamOrderLogBean>() {
            @Override
            public void accept(BusinessTeamOrderLogBean teamOrderLogBean) throws Exception {
                if (view!=null){
                    view.getBusinessTeamOrderLog(teamOrderLogBean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view!=null){
                    view.onError(MyException.handleException(throwable), MyException.errorMsg);
                }
            }
        }));
    }
}
