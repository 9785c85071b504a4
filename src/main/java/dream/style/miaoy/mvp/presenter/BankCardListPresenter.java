/*
 * Loads the user's bound bank cards through BankCardModel for a BankCardListView, making the same
 * model call as BankCardDetailPresenter.getBankCardList. The subscription is passed to
 * addDisposable, and both callbacks reach the view only while it is attached. detachView nulls the
 * view before calling clearDisposable.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.miaoy.bean.BankCardListBean;
import dream.style.miaoy.mvp.model.BankCardModel;
import dream.style.miaoy.mvp.view.BankCardListView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.functions.Consumer;

/**
 * 银行卡列表接口调用逻辑处理层
 */
public class BankCardListPresenter extends BasePresenter {
    private BankCardListView view;//视图层接口对象
    private BankCardModel model = new BankCardModel();

    public BankCardListPresenter(BankCardListView view) {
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
                    // The list bean is passed through unchecked, so the view handles an empty list
                    // or a non-success status.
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
}
