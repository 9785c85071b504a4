/*
 * Loads TogetherGroup detail info through TogetherGroupModel and reports it to TogetherGroupView.
 * detachView nulls the view and clears subscriptions, and both callbacks check the view before
 * delivering.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.miaoy.bean.TogetherGroupDetailBean;
import dream.style.miaoy.mvp.model.TogetherGroupModel;
import dream.style.miaoy.mvp.view.TogetherGroupView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class TogetherGroupPresenter extends BasePresenter {

    private TogetherGroupModel model = new TogetherGroupModel();
    private TogetherGroupView view;

    public TogetherGroupPresenter(TogetherGroupView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        clearDisposable();
    }

    /**
     * Only status 200 reaches getGroupDetailInfoResult, with true. Any other status goes to
     * onError with the bean's own status and message, so the view sees server-side failures and
     * thrown errors through the same callback. For example, status 500 calls onError(500,
     * getMsg()).
     */
    public void getGroupDetailInfo(HashMap<String, String> params) {
        addDisposable(model.getGroupDetailInfo(params).subscribe(new Consumer<TogetherGroupDetailBean>() {
            @Override
            public void accept(TogetherGroupDetailBean detailBean) throws Exception {
                if (view != null) {
                    if (detailBean.getStatus()==200){
                        view.getGroupDetailInfoResult(detailBean, true);
                    }else {
                        view.onError(detailBean.getStatus(), detailBean.getMsg());
                    }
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
