/*
 * Pairs a list request and a cancel request on the same API service. Both take a caller-supplied
 * string map and switch to the IO scheduler for the call and to the main thread for delivery.
 */
package dream.style.miaoy.mvp.model;

import dream.style.club.miaoy.data.NullBean;
import dream.style.miaoy.bean.CollectListBean;
import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MyCollectionModel {
    public Observable<CollectListBean> getMyCollection(Map<String,String> map) {
        return RetrofitManager.getApiService().getMyCollection(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the same scheduler pairing as getMyCollection and forwards the map as given, but emits
     * the NullBean type from the club data package.
     */
    public Observable<NullBean> cancelMyCollection(Map<String,String> map) {
        return RetrofitManager.getApiService().cancelMyCollection(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
