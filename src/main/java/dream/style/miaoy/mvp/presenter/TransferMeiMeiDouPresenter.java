/*
 * Submits a MeiMeiDou transfer through TransferMeiMeiDouModel and reports the result to
 * TransferMeiMeiDouView. The model field is named withDrawModel and the method is named withdraw,
 * but both act on the transfer model. detachView nulls the view and clears subscriptions, and each
 * callback checks the view first.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.miaoy.bean.SimpleBean;
import dream.style.miaoy.mvp.model.TransferMeiMeiDouModel;
import dream.style.miaoy.mvp.view.TransferMeiMeiDouView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class TransferMeiMeiDouPresenter extends BasePresenter {

    private TransferMeiMeiDouModel withDrawModel = new TransferMeiMeiDouModel();
    private TransferMeiMeiDouView view;

    public TransferMeiMeiDouPresenter(TransferMeiMeiDouView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        clearDisposable();
    }

    /**
     * params goes to the model unchanged. Two cases end in onError: a status other than 200 passes
     * the bean's status and message, for example onError(400, getMsg()), and a thrown error passes
     * handleException's code and errorMsg.
     */
    public void withdraw(HashMap<String, Object> params) {
        addDisposable(withDrawModel.withdraw(params).subscribe(new Consumer<SimpleBean>() {
            @Override
            public void accept(SimpleBean simpleBean) throws Exception {
                // Success needs both an attached view and status 200. Otherwise an attached view
                // is told of the error.
                if (view != null && simpleBean.getStatus() == 200) {
                    view.onWithDrawResult(simpleBean);
                }else if (view != null) {
                    view.onError(simpleBean.getStatus(), simpleBean.getMsg());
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
