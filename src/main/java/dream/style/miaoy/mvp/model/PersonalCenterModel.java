/*
 * Offers a single no-argument request that returns a PcInfoBean from the club data package. The
 * request runs on the IO scheduler and its result is delivered on the Android main thread once
 * subscribed.
 */
package dream.style.miaoy.mvp.model;

import dream.style.club.miaoy.data.PcInfoBean;
import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 个人中心
 */
public class PersonalCenterModel {

    public Observable<PcInfoBean> getCenterInfo() {
        return RetrofitManager.getApiService().getCenterInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
