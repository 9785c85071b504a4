/*
 * Supports binding a bank card through one BankCardModel: getSupportBank fetches the cards the
 * platform accepts, and bindBankCard submits the card details. The two calls are independent
 * subscriptions given to addDisposable, so they may run in either order or overlap. Their results
 * go to separate view callbacks, and their failures share onError. After detachView nulls the
 * view, late replies are dropped.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.miaoy.bean.SimpleBean;
import dream.style.miaoy.bean.SupportBankBean;
import dream.style.miaoy.mvp.model.BankCardModel;
import dream.style.miaoy.mvp.view.BindBankCardView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 绑定银行卡接口调用逻辑处理层
 */
public class BindBankCardPresenter extends BasePresenter {
    private BindBankCardView view;//视图层接口对象
    private BankCardModel model = new BankCardModel();

    public BindBankCardPresenter(BindBankCardView view) {
        this.view = view;
    }


    @Override
    public void detachView() {
        this.view = null;
        clearDisposable();
    }

    /**
     * 用户绑定银行卡
     */
    public void bindBankCard(Map<String, String> params) {
        // The params map is sent exactly as the caller built it, with no field added or checked
        // here, and the SimpleBean result is forwarded as is.
        addDisposable(model.bindBankCard(params).subscribe(new Consumer<SimpleBean>() {
            @Override
            public void accept(SimpleBean simpleBean) throws Exception {
                if (view != null) {
                    view.onBindBankCard(simpleBean);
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
     * 获取平台支持的卡列表
     */
    public void getSupportBank() {
        // The supported-bank data is forwarded unchecked to onGetSupportBank.
        addDisposable(model.getSupportBank().subscribe(new Consumer<SupportBankBean>() {
            @Override
            public void accept(SupportBankBean supportBankBean) throws Exception {
                if (view != null) {
                    view.onGetSupportBank(supportBankBean);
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
