/*
 * Turns a single parameter-map request into an Observable whose network work is scheduled on
 * Schedulers.io(). Its MyGroupDetailBean is delivered on the Android main thread, ready for UI
 * code.
 */
package dream.style.miaoy.mvp.model;

import dream.style.miaoy.bean.MyGroupDetailBean;
import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MyGroupDetailModel {
    public Observable<MyGroupDetailBean> getMyGroupDetail(Map<String, String> params) {
        return RetrofitManager.getApiService().getMyGroupDetail(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
