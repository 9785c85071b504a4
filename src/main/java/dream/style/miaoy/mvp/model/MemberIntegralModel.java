/*
 * Exposes two service requests, getMemberIntegral with a caller-built parameter map and
 * getMemberIntegralStatistics with none, as RxJava Observables. Each Observable runs its work on
 * the IO scheduler and delivers its results on the Android main thread.
 */
package dream.style.miaoy.mvp.model;

import dream.style.miaoy.bean.MemberIntegralStatisticsBean;
import dream.style.miaoy.bean.VipIntegralBean;
import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MemberIntegralModel {
    /**
     * The map is passed through unchanged, and nothing is sent until the caller subscribes to the
     * returned Observable.
     */
    public Observable<VipIntegralBean> getMemberIntegral(Map<String,String > map)
    {
        return RetrofitManager.getApiService().getMemberIntegral(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    public Observable<MemberIntegralStatisticsBean> getMemberIntegralStatistics()
    {
        return RetrofitManager.getApiService().getMemberIntegralStatistics().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
