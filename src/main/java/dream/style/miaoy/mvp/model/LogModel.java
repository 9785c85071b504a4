package dream.style.miaoy.mvp.model;

import dream.style.miaoy.bean.LogBean;
import dream.style.miaoy.bean.LogStatisticsBean;
import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Sends a log query and fetches log statistics through the shared API service. Both calls run on
 * the io scheduler and deliver on the Android main thread.
 */
public class LogModel {
    /**
     * The map is forwarded unchanged, so its keys decide which log records the service returns.
     */
    public Observable<LogBean> log(Map<String,String> map){
        return RetrofitManager.getApiService().log(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LogStatisticsBean> getLogStatistics(){
        return RetrofitManager.getApiService().getLogStatistics().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
