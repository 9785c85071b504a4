/*
 * Loads privilege details through PrivilegeDetailModel and reports them to PrivilegeDetailView.
 * detachView nulls the view and calls the base class clearDisposable, and each callback skips
 * delivery once the view is null.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.miaoy.bean.PrivilegeDetailBean;
import dream.style.miaoy.mvp.model.PrivilegeDetailModel;
import dream.style.miaoy.mvp.view.PrivilegeDetailView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.functions.Consumer;

public class PrivilegeDetailPresenter extends BasePresenter {

    private PrivilegeDetailModel model = new PrivilegeDetailModel();
    private PrivilegeDetailView view;

    public PrivilegeDetailPresenter(PrivilegeDetailView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
            clearDisposable();
    }

    /**
     * Takes no parameters. Status 200 reaches the view as the bean plus true, and any other status
     * as null plus false, so the view must accept a null bean.
     */
    public void getPrivilegeDetail(){
        addDisposable(model.getPrivilegeDetail().subscribe(new Consumer<PrivilegeDetailBean>() {
            @Override
            public void accept(PrivilegeDetailBean detailBean) throws Exception {
                if (view!=null){
                    if (detailBean.getStatus()==200){
                        view.getPrivilegeDetailResult(detailBean, true);
                    }else {
                        view.getPrivilegeDetailResult(null, false);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view!=null){
                    // Java evaluates arguments left to right, so errorMsg is read only after
                    // handleException has run on this throwable.
                    view.onError(MyException.handleException(throwable), MyException.errorMsg);
                }
            }
        }));
    }

}
