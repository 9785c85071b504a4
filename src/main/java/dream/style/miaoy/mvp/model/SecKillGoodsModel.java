/*
 * Provides a banner request keyed by a type string and an argument-free goods request. Both come
 * back as raw Observables on the IO and main-thread schedulers, so subscribers receive Object and
 * must cast it.
 */
package dream.style.miaoy.mvp.model;

import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SecKillGoodsModel {
    public Observable getBanner(String type) {
        return RetrofitManager.getApiService().getBanner(type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable getSecKillGoods() {
        return RetrofitManager.getApiService().getSecKillGoods().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
