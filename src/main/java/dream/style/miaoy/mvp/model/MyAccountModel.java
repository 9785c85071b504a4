/*
 * Makes a single request with no arguments and returns it as an Observable that performs the call
 * on the IO scheduler and delivers its MyAccountBean on the Android main thread; subscribing
 * starts it.
 */
package dream.style.miaoy.mvp.model;

import dream.style.miaoy.bean.MyAccountBean;
import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyAccountModel {
    public Observable<MyAccountBean> getMyAccountInfo() {
        return RetrofitManager.getApiService().getMyAccountInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
