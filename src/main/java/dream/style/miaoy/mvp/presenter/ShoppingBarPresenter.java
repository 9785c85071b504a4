/*
 * Asks ShoppingBarModel for a cart settlement price and reports it to ShoppingBarView together
 * with the position that triggered the request. detachView nulls the view and clears
 * subscriptions, and each callback checks the view before delivering.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.miaoy.bean.CartSettlementBean;
import dream.style.miaoy.mvp.model.ShoppingBarModel;
import dream.style.miaoy.mvp.view.ShoppingBarView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class ShoppingBarPresenter extends BasePresenter {

    private ShoppingBarModel model = new ShoppingBarModel();
    private ShoppingBarView view;

    public ShoppingBarPresenter(ShoppingBarView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        clearDisposable();
    }

    /**
     * clickPostion is never sent to the model. The callback captures it and passes it back, so the
     * view can match the result to the click. Code 200 gives the bean and true, and any other code
     * gives null and false. For example, position 3 with code 500 yields onSuccess(null, 3,
     * false).
     */
    public void getCartPrice(HashMap<String, String> entity, int clickPostion) {
        addDisposable(model.getCartPrice(entity).subscribe(new Consumer<CartSettlementBean>() {
            @Override
            public void accept(CartSettlementBean cartSettlementBean) throws Exception {
                if (view != null) {
                    if (cartSettlementBean.getCode() == 200) {
                        view.onSuccess(cartSettlementBean, clickPostion, true);
                    }else {
                        view.onSuccess(null, clickPostion, false);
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
