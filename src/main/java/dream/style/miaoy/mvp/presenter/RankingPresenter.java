/*
 * Fetches annunciation info for the ranking screen through RankingModel and passes it to
 * RankingView. The view reference lives from construction until detachView, which also calls
 * clearDisposable, and every callback tests it for null before delivering.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.miaoy.bean.RankingBaseDetail;
import dream.style.miaoy.mvp.model.RankingModel;
import dream.style.miaoy.mvp.view.RankingView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class RankingPresenter extends BasePresenter {

    private RankingModel model = new RankingModel();
    private RankingView view;

    public RankingPresenter(RankingView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        clearDisposable();
    }

    /**
     * Status 200 delivers the detail with true. Any other status delivers null with false; a failed
     * request goes to onError.
     */
    public void getAnnunciationInfo(Map<String, String> params) {
        // The params map goes to the model as given. The subscription is registered through
        // addDisposable so that clearDisposable can drop it on detach.
        addDisposable(model.getAnnunciationInfo(params).subscribe(new Consumer<RankingBaseDetail>() {
            @Override
            public void accept(RankingBaseDetail detail) throws Exception {
                if (view != null) {
                    if (detail.getStatus() == 200) {
                        view.onSuccess(detail, true);
                    }else {
                        view.onSuccess(null, false);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    // handleException runs before errorMsg is read, because Java evaluates
                    // arguments left to right.
                    view.onError(MyException.handleException(throwable), MyException.errorMsg);
                }
            }
        }));
    }

}
