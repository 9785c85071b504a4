/*
 * Passes a HashMap with Object values, not only strings, to realNameVerify and returns its
 * SimpleBean Observable, scheduled on IO for the call and on the Android main thread for delivery.
 */
package dream.style.miaoy.mvp.model;

import dream.style.miaoy.bean.SimpleBean;
import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class RealNameVerifyModel {
    public Observable<SimpleBean> realNameVerify(HashMap<String,Object>hashMap) {
        return RetrofitManager.getApiService().realNameVerify(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
