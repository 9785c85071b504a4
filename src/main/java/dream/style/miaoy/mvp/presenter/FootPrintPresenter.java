/*
 * Connects a footprint screen to its model. Each public method starts one FootPrintModel request,
 * subscribes to it, and forwards either the result or a translated error to the FootPrintView
 * passed to the constructor. The view reference is the only state that calls and callbacks share,
 * and detachView clears it, so any response that arrives later is dropped.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.club.miaoy.data.NullBean;
import dream.style.miaoy.bean.FootPrintBean;
import dream.style.miaoy.mvp.model.FootPrintModel;
import dream.style.miaoy.mvp.view.FootPrintView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class FootPrintPresenter extends BasePresenter {
    private FootPrintView view;
    private FootPrintModel model = new FootPrintModel();

    public FootPrintPresenter(FootPrintView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // The view is set to null first, so every callback below sees null and does nothing, even
        // when a response is already on its way.
        view = null;
        clearDisposable();
    }

    public void getFootPrint() {
        // The subscription is handed to addDisposable so that the clearDisposable call in
        // detachView can act on it.
        addDisposable(model.getFootPrint().subscribe(new Consumer<FootPrintBean>() {
            @Override
            public void accept(@NonNull FootPrintBean bean) throws Exception {
                if (view != null) {
                    view.getFootPrint(bean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                if (view != null) {
                    // Java evaluates arguments left to right, so errorMsg is read only after
                    // handleException has run on this throwable.
                    view.onError(MyException.handleException(throwable), MyException.errorMsg);
                }
            }
        }));
    }

    /**
     * The map is passed to the model unchanged, and on success the view receives the NullBean
     * exactly as the model returns it.
     */
    public void deleteProductViewLog(Map<String, String> map) {
        addDisposable(model.deleteProductViewLog(map).subscribe(new Consumer<NullBean>() {
            @Override
            public void accept(@NonNull NullBean bean) throws Exception {
                if (view != null) {
                    view.deleteProductViewLog(bean);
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
