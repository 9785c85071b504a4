/*
 * Backs a withdrawal screen with two models: BankCardModel supplies the bank card list and
 * WithDrawModel submits a withdrawal. Each call subscribes once, registers the subscription
 * through addDisposable, and hands the raw bean to its own WithDrawView callback with no status
 * check, while thrown errors from either call share onError. detachView nulls the view and clears
 * subscriptions, after which every callback skips delivery.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.miaoy.bean.BankCardListBean;
import dream.style.miaoy.bean.SimpleBean;
import dream.style.miaoy.mvp.model.BankCardModel;
import dream.style.miaoy.mvp.model.WithDrawModel;
import dream.style.miaoy.mvp.view.WithDrawView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.functions.Consumer;

public class WithDrawPresenter extends BasePresenter {

    private BankCardModel bankCardModel = new BankCardModel();
    private WithDrawModel withDrawModel = new WithDrawModel();
    private WithDrawView view;

    public WithDrawPresenter(WithDrawView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        clearDisposable();
    }

    /**
     * Takes no parameters, and the bank card list bean goes to onGetBankCard as received.
     */
    public void getBankCardList(){
        addDisposable(bankCardModel.getBankCardList().subscribe(new Consumer<BankCardListBean>() {
            @Override
            public void accept(BankCardListBean bankCardListBean) throws Exception {
                if (view!=null){
                    view.onGetBankCard(bankCardListBean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view!=null){
                    view.onError(MyException.handleException(throwable), MyException.errorMsg);
                }
            }
        }));
    }

    /**
     * bank_id, pay_password and amount go to the model in that order. The SimpleBean reaches
     * onWithDraw whatever its status, so the view must inspect it; only a thrown error goes to
     * onError.
     */
    public void withdraw(int bank_id, String pay_password, double amount){
        addDisposable(withDrawModel.withdraw(bank_id,pay_password, amount).subscribe(new Consumer<SimpleBean>() {
            @Override
            public void accept(SimpleBean simpleBean) throws Exception {
                if (view!=null){
                    view.onWithDraw(simpleBean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view!=null){
                    view.onError(MyException.handleException(throwable), MyException.errorMsg);
                }
            }
        }));
    }

}
