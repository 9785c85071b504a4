/*
 * Backs the bank card detail screen with three independent requests on one BankCardModel: listing
 * bound cards, unbinding a card with the pay password, and checking a pay password. Each request
 * becomes its own subscription handed to addDisposable. Each success goes to a separate view
 * callback, while all failures share onError. Calls may overlap, and nothing here makes
 * unBindBankCard wait for checkPayPwd. detachView nulls the view first, so every callback that
 * runs after detaching is skipped.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.miaoy.bean.BankCardListBean;
import dream.style.miaoy.bean.SimpleBean;
import dream.style.miaoy.mvp.model.BankCardModel;
import dream.style.miaoy.mvp.view.BankCardDetailView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.functions.Consumer;

/**
 * 银行卡详情/删除接口调用逻辑处理层
 */
public class BankCardDetailPresenter extends BasePresenter {
    private BankCardDetailView view;//视图层接口对象
    private BankCardModel model = new BankCardModel();

    public BankCardDetailPresenter(BankCardDetailView view) {
        this.view = view;
    }


    @Override
    public void detachView() {
        this.view = null;
        clearDisposable();
    }

    /**
     * 获取用户绑卡列表
     */
    public void getBankCardList() {
        addDisposable(model.getBankCardList().subscribe(new Consumer<BankCardListBean>() {
            @Override
            public void accept(BankCardListBean bankCardListBean) throws Exception {
                if (view != null) {
                    view.onGetBankCardList(bankCardListBean);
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
     * 用户解绑银行卡
     */
    public void unBindBankCard(String bankCardId, String payPwd) {
        // The card id and pay password are passed to the model as given. The view reads from the
        // SimpleBean whether the unbind took effect.
        addDisposable(model.unBindBankCard(bankCardId, payPwd).subscribe(new Consumer<SimpleBean>() {
            @Override
            public void accept(SimpleBean simpleBean) throws Exception {
                if (view != null) {
                    view.onUnBindBankCard(simpleBean);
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
     *验证支付密码
     */
    public void checkPayPwd(String payPwd){
        // The reply bean goes to onCheckPayPwd unexamined, so the view decides from its contents
        // what the check returned.
        addDisposable(model.checkPayPwd(payPwd).subscribe(new Consumer<SimpleBean>() {
            @Override
            public void accept(SimpleBean bean) throws Exception {
                if (view!=null){
                    view.onCheckPayPwd(bean);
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
