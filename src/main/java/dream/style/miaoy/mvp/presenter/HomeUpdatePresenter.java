/*
 * Requests a message list through HomeUpdateModel, using a parameter map built by the caller, and
 * hands the result to a HomeUpdateView. Failures are translated by MyException into a code and a
 * message. After detachView clears the view, both callbacks do nothing.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.miaoy.bean.MessagesGetListBean;
import dream.style.miaoy.mvp.model.HomeUpdateModel;
import dream.style.miaoy.mvp.view.HomeUpdateView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class HomeUpdatePresenter extends BasePresenter {
    private HomeUpdateView view;
    private HomeUpdateModel model;

    public HomeUpdatePresenter(HomeUpdateView view) {
        this.view = view;
        model = new HomeUpdateModel();
    }

    @Override
    public void detachView() {
        view = null;
        clearDisposable();
    }

    public void getMessageList(HashMap<String,Object> map) {
        addDisposable(model.getMessageList(map).subscribe(new Consumer<MessagesGetListBean>() {
            @Override
            public void accept(@NonNull MessagesGetListBean messageListBean) throws Exception {
                if (view != null) {
                    // The body is passed with a fixed true flag and no status check, so every
                    // parsed response counts as success here, whatever it contains.
                    view.onGetMessageSuccess(true,messageListBean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                if (view != null) {
                    view.onError(MyException.handleException(throwable), MyException.errorMsg);
                }
            }
        }));
    }

}
