/*
 * Loads help-centre data for a HelpCenterView. getHelpList fetches the top-level list, and
 * getArticleList fetches the articles under one help id; both go through HelpListModel. Each
 * response carries its own status string, and only "200" reaches the view's success method. Any
 * other status becomes an onError call with the server's message, while transport failures are
 * translated by MyException instead.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.miaoy.bean.HelpListBean;
import dream.style.miaoy.mvp.model.HelpListModel;
import dream.style.miaoy.mvp.view.HelpCenterView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class HelpListPresenter extends BasePresenter {
    private HelpCenterView view;
    private HelpListModel model;

    public HelpListPresenter(HelpCenterView view) {
        this.view = view;
        model = new HelpListModel();
    }

    @Override
    public void detachView() {
        view = null;
        clearDisposable();
    }

    public void getHelpList(){
        addDisposable(model.getHelpList().subscribe(new Consumer<HelpListBean>() {
            @Override
            public void accept(@NonNull HelpListBean helpListBean) throws Exception {
                if (view != null) {
                    // The status is compared as text, so "200" passes, while a body with status
                    // "500" goes to onError below with code 500 and its msg.
                    if (helpListBean.getStatus().equals("200")) {
                        view.getHelpList(helpListBean);
                    }else{
                        view.onError(Integer.parseInt(helpListBean.getStatus()),helpListBean.getMsg());
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // The failure path turns the throwable into a code with handleException and then
                // reads errorMsg, which relies on left-to-right argument evaluation.
                HelpListPresenter.this.view.onError(MyException.handleException(throwable), MyException.errorMsg);
            }
        }));
    }

    /**
     * Follows the same flow as getHelpList, except that helpId is forwarded to the model and the
     * result reaches getArticleList on the view.
     */
    public void getArticleList(String helpId) {
        addDisposable(model.getArticleList(helpId).subscribe(new Consumer<HelpListBean>() {
            @Override
            public void accept(@NonNull HelpListBean helpListBean) throws Exception {
                if (view != null) {
                    if (helpListBean.getStatus().equals("200")) {
                        view.getArticleList(helpListBean);
                    }else{
                        view.onError(Integer.parseInt(helpListBean.getStatus()),helpListBean.getMsg());
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                HelpListPresenter.this.view.onError(MyException.handleException(throwable), MyException.errorMsg);
            }
        }));
    }
}
