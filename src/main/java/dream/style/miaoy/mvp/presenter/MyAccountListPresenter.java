/*
 * Fetches the account list and account details through MyAccountListModel and passes each response
 * to a MyAccountListView. Each public method subscribes to one model observable, hands the
 * subscription to addDisposable, and routes the outcome to one of four view callbacks. The two
 * load-more methods make the same model calls as their get counterparts; only the callback that
 * receives the result differs. The view field is the shared state: detachView sets it to null, and
 * every callback checks it first, so a response that arrives after detach is dropped. A response
 * whose status is not 200 reaches the view as a null bean with false.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.miaoy.bean.AccountDetailBean;
import dream.style.miaoy.bean.MyAccountListBean;
import dream.style.miaoy.mvp.model.MyAccountListModel;
import dream.style.miaoy.mvp.view.MyAccountListView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class MyAccountListPresenter extends BasePresenter{
    /**
     * Created once per presenter and reused by all four requests, so the list and detail calls go
     * through the same model instance.
     */
    private MyAccountListModel model = new MyAccountListModel();
    private MyAccountListView view;

    public MyAccountListPresenter(MyAccountListView view){
        this.view = view;
    }

    @Override
    public void detachView() {
        // The view is cleared before clearDisposable, so any callback that runs after this line
        // finds null and returns without touching the view.
        view = null;
        clearDisposable();
    }

    public void getMyAccountInfo(Map<String , String> params){
        // Trace: a bean with status 200 goes to getMyAccountListResult(result, true). Any other
        // status, such as 404, sends (null, false). The view must therefore accept a null bean and
        // must not expect an error message on that path.
        addDisposable(model.getMyAccountListInfo(params).subscribe(new Consumer<MyAccountListBean>() {
            @Override
            public void accept(MyAccountListBean result) throws Exception {
                if (view != null) {
                    if (result.getStatus() == 200) {
                        view.getMyAccountListResult(result,true);
                    }else {
                        view.getMyAccountListResult(null,false);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    // Java evaluates arguments left to right, so errorMsg is read only after
                    // handleException has run on this throwable. On this path
                    // getMyAccountListResult is not called at all.
                    view.onError(MyException.handleException(throwable),MyException.errorMsg);
                }
            }
        }));
    }

    /**
     * Same flow as getMyAccountInfo, but it subscribes to getMyAccountDetailInfo and reports to
     * getAccountDetail.
     */
    public void getAccountDetailInfo(Map<String , String> params){
        addDisposable(model.getMyAccountDetailInfo(params).subscribe(new Consumer<AccountDetailBean>() {
            @Override
            public void accept(AccountDetailBean result) throws Exception {
                if (view != null) {
                    if (result.getStatus() == 200) {
                        view.getAccountDetail(result,true);
                    }else {
                        view.getAccountDetail(null,false);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    view.onError(MyException.handleException(throwable),MyException.errorMsg);
                }
            }
        }));
    }

    public void loadMoreMyAccountInfo(Map<String , String> params){
        // Makes exactly the same getMyAccountListInfo call as getMyAccountInfo. params is
        // forwarded untouched, and the answer goes to loadMoreMyAccountInfoResult, so the view can
        // handle this response apart from the first load.
        addDisposable(model.getMyAccountListInfo(params).subscribe(new Consumer<MyAccountListBean>() {
            @Override
            public void accept(MyAccountListBean result) throws Exception {
                if (view != null) {
                    if (result.getStatus() == 200) {
                        view.loadMoreMyAccountInfoResult(result,true);
                    }else {
                        view.loadMoreMyAccountInfoResult(null,false);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    view.onError(MyException.handleException(throwable),MyException.errorMsg);
                }
            }
        }));
    }

    public void loadMoreAccountDetailInfo(Map<String , String> params){
        // Mirrors getAccountDetailInfo with the same model call; only the receiving callback,
        // loadMoreAccountDetailInfoResult, differs.
        addDisposable(model.getMyAccountDetailInfo(params).subscribe(new Consumer<AccountDetailBean>() {
            @Override
            public void accept(AccountDetailBean result) throws Exception {
                if (view != null) {
                    if (result.getStatus() == 200) {
                        view.loadMoreAccountDetailInfoResult(result,true);
                    }else {
                        view.loadMoreAccountDetailInfoResult(null,false);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    view.onError(MyException.handleException(throwable),MyException.errorMsg);
                }
            }
        }));
    }
}
