/*
 * Loads the user's collection list and cancels single entries through MyCollectionModel, reporting
 * to a MyCollectionUpdateView. Neither method inspects a status: any emission from the model is
 * passed on as is. Both subscriptions go through addDisposable, and detachView sets the view to
 * null first, so responses after detach are ignored.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.club.miaoy.data.NullBean;
import dream.style.miaoy.bean.CollectListBean;
import dream.style.miaoy.mvp.model.MyCollectionModel;
import dream.style.miaoy.mvp.view.MyCollectionUpdateView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class MyCollectionUpdatePresenter extends BasePresenter {
    private MyCollectionModel model = new MyCollectionModel();
    private MyCollectionUpdateView view;

    public MyCollectionUpdatePresenter(MyCollectionUpdateView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        clearDisposable();
    }

    public void getMyCollection(Map<String, String> map) {
        addDisposable(model.getMyCollection(map).subscribe(new Consumer<CollectListBean>() {
            @Override
            public void accept(CollectListBean baseResult) throws Exception {
                if (view != null) {
                    // No status check is made here, so whatever status the bean carries reaches
                    // the view unchanged.
                    view.getMyCollection(baseResult);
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
     * position is final so the anonymous consumer can capture it. It is never sent to the model;
     * it only comes back to the view to identify which entry the request in map referred to.
     */
    public void cancelMyCollection(final int position,Map<String, String> map) {
        addDisposable(model.cancelMyCollection(map).subscribe(new Consumer<NullBean>() {
            @Override
            public void accept(NullBean baseResult) throws Exception {
                if (view != null) {
                    // The NullBean is ignored and only the captured position is reported. For
                    // example, a call with position 3 leads to view.cancelMyCollection(3) once the
                    // model emits.
                    view.cancelMyCollection(position);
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
