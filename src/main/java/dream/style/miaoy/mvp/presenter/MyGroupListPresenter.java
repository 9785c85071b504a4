/*
 * Loads pages of the user's groups through MyGroupListModel for a MyGroupListView. getMyGroupList
 * and loadMoreMyGroupList make the same model call and differ only in the view callback they fill,
 * so the view can handle a first load and a further load separately. Both subscriptions are
 * registered with addDisposable. detachView sets the view to null, and each callback checks it
 * first.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.miaoy.bean.MyGroupListBean;
import dream.style.miaoy.mvp.model.MyGroupListModel;
import dream.style.miaoy.mvp.view.MyGroupListView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class MyGroupListPresenter extends BasePresenter{
    private MyGroupListModel model = new MyGroupListModel();
    private MyGroupListView view;

    public MyGroupListPresenter(MyGroupListView view){
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        clearDisposable();
    }

    public void getMyGroupList(Map<String , String> params){
        addDisposable(model.getMyGroupList(params).subscribe(new Consumer<MyGroupListBean>() {
            @Override
            public void accept(MyGroupListBean result) throws Exception {
                if (view != null) {
                    if (result.getStatus() == 200) {
                        view.getMyGroupListResult(result,true);
                    }else {
                        // On a non-200 status, onError with the server's status and message comes
                        // before the result callback receives (null, false).
                        // MyGroupDetailPresenter uses the opposite order, which matters to any
                        // view that relies on call order.
                        view.onError(result.getStatus(),result.getMsg());
                        view.getMyGroupListResult(null,false);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    // A thrown failure reaches only onError, so the view gets no null result
                    // callback on this path.
                    view.onError(MyException.handleException(throwable),MyException.errorMsg);
                }
            }
        }));
    }

    /**
     * params is forwarded untouched, so the caller decides what sets this request apart from the
     * first load.
     */
    public void loadMoreMyGroupList(Map<String , String> params){
        addDisposable(model.getMyGroupList(params).subscribe(new Consumer<MyGroupListBean>() {
            @Override
            public void accept(MyGroupListBean result) throws Exception {
                if (view != null) {
                    if (result.getStatus() == 200) {
                        view.loadMoreMyGroupListResult(result,true);
                    }else {
                        view.onError(result.getStatus(),result.getMsg());
                        // Same order as in getMyGroupList: the error is reported first, then the
                        // null result.
                        view.loadMoreMyGroupListResult(null,false);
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
