/*
 * Makes one argument-free request whose Observable runs on the IO scheduler and emits a
 * MyPrivilegeBean on the Android main thread; nothing happens until it is subscribed.
 */
package dream.style.miaoy.mvp.model;

import dream.style.miaoy.bean.MyPrivilegeBean;
import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyPrivilegeModel {
    public Observable<MyPrivilegeBean> getMyPrivilegeInfo() {
        return RetrofitManager.getApiService().getMyPrivilegeInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
