/*
 * Makes two requests: a check that takes one password and a reset that takes the current and new
 * ones. Both emit a SimpleBean, scheduled on IO and then on the main thread.
 */
package dream.style.miaoy.mvp.model;

import dream.style.miaoy.bean.SimpleBean;
import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ReSetPayPwdModel {
    public Observable<SimpleBean> checkPayPwd(String password) {
        return RetrofitManager.getApiService().checkPayPwd(password).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Neither method calls the other, so any check-before-reset order is up to the caller.
     */
    public Observable<SimpleBean> reSetPayPwd(String password,String passwordNew) {
        return RetrofitManager.getApiService().resetPayPwd(password,passwordNew).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
