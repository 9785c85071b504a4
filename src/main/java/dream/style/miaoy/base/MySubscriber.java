/*
 * Base RxJava subscriber that funnels errors into one typed callback. Non-API errors are wrapped
 * with code 999. A logged-in session that gets code 40001 or 40003 is sent to SMS login.
 */
package dream.style.miaoy.base;

import dream.style.miaoy.exception.ApiException;
import dream.style.miaoy.login.LoginHelper;
import dream.style.miaoy.util.SPUtils;

import rx.Subscriber;

public abstract class MySubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            boolean isExit_token_invalid = (boolean) SPUtils.get("sp_private",
                    "token_invalid_exit", false);
            // If the stored token-invalid-exit flag is set, the error is dropped without calling
            // the subclass.
            if (isExit_token_invalid) {
                return;//token过期页面已经退出 不必重复退出
            }
            ApiException exception = (ApiException) e;
            //token过期或非法时跳转登录
            if ((exception.getCode() == 40001 || exception.getCode() == 40003)) {
                if (LoginHelper.isLogin()){
                    LoginHelper.gotoSmsLogin();
                }
            }
            // The static type ApiException selects the abstract overload, not onError(Throwable).
            onError(exception);
        } else {
            onError(new ApiException(e, 999));
        }
    }

    protected abstract void onError(ApiException apiException);

}
