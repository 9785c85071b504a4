/*
 * Lists the user's settlement accounts and switches the active one through ChangeAccountModel,
 * reporting to a ChangeAccountView. Both calls reduce the reply to a success flag by comparing its
 * code with 200. The list call passes the bean along with that flag, so the view must read the
 * flag before using the list. If the request itself fails, no flag is produced; the converted
 * error code and message arrive through onError instead. detachView nulls the view before calling
 * clearDisposable, so late replies reach nothing.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.club.miaoy.data.NullBean;
import dream.style.miaoy.bean.ChangeAccountListBean;
import dream.style.miaoy.mvp.model.ChangeAccountModel;
import dream.style.miaoy.mvp.view.ChangeAccountView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.functions.Consumer;

/**
 * 结算账号相关请求接口（账号列表与更换结算账号）
 */
public class ChangeAccountPresenter extends BasePresenter {
    private ChangeAccountView view;//视图层接口对象
    private ChangeAccountModel model = new ChangeAccountModel();

    public ChangeAccountPresenter(ChangeAccountView view) {
        this.view = view;
    }


    @Override
    public void detachView() {
        this.view = null;
        clearDisposable();
    }

    /**
     * 查询用户绑定的账号列表
     */
    public void getAccountList(){
        // The bean goes to the view even when the flag is false, so a code of 500 yields false
        // together with the unchanged bean.
        addDisposable(model.getAccountList().subscribe(new Consumer<ChangeAccountListBean>() {
            @Override
            public void accept(ChangeAccountListBean bean) throws Exception {
                if (view!=null){
                    // A reply other than 200 (such as an expired login) carries no list.
                    view.getAccountListResult(bean.getCode() == 200,bean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    // Java evaluates arguments left to right, so errorMsg is read after
                    // handleException(throwable) has returned.
                    view.onError(MyException.handleException(throwable), MyException.errorMsg);
                }
            }
        }));
    }


    /**
     * 更换结算账号
     */
    public void changeAccount(String account_id){
        // The change counts as successful only when the reply code is 200.
        addDisposable(model.changeAccount(account_id).subscribe(new Consumer<NullBean>() {
            @Override
            public void accept(NullBean bean) throws Exception {
                if (view!=null){
                    // A reply other than 200 (such as an expired login or a refused account) means
                    // the account was not changed.
                    view.changeAccountResult(bean.getCode() == 200);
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
