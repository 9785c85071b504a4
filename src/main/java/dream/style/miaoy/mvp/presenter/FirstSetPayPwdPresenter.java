/*
 * Sets a first pay password, or resets it through a mobile-based request, using
 * FirstSetPayPwdModel and reporting to a FirstSetPayPwdView. Both requests deliver their reply to
 * the same onFirstSetPayPwd callback and share onError for failures. A view that issues both
 * cannot tell which one answered unless it tracks that itself. detachView nulls the view before
 * calling clearDisposable, so late replies are dropped.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.miaoy.bean.SimpleBean;
import dream.style.miaoy.mvp.model.FirstSetPayPwdModel;
import dream.style.miaoy.mvp.view.FirstSetPayPwdView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 设置/重置支付密码逻辑类
 */
public class FirstSetPayPwdPresenter extends BasePresenter {
    private FirstSetPayPwdView view;//视图层接口对象
    private FirstSetPayPwdModel model = new FirstSetPayPwdModel();

    public FirstSetPayPwdPresenter(FirstSetPayPwdView view) {
        this.view = view;
    }


    @Override
    public void detachView() {
        this.view = null;
        clearDisposable();
    }

    /**
     * 设置支付密码
     */
    public void firstSetPayPwd(String paypwd) {
        // The password is passed to the model as given, and no length or format check happens
        // here.
        addDisposable(model.firstSetPayPwd(paypwd).subscribe(new Consumer<SimpleBean>() {
            @Override
            public void accept(SimpleBean bean) throws Exception {
                if (view != null) {
                    view.onFirstSetPayPwd(bean);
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
     * 通过手机号重置支付密码
     *
     * @param params 请求参数
     */
    public void mobileResetPayPwd(Map<String, String> params) {
        // The params map is forwarded as the caller built it, and the reply reuses
        // onFirstSetPayPwd rather than a callback of its own.
        addDisposable(model.mobileResetPayPwd(params).subscribe(new Consumer<SimpleBean>() {
            @Override
            public void accept(SimpleBean bean) throws Exception {
                if (view != null) {
                    view.onFirstSetPayPwd(bean);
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
