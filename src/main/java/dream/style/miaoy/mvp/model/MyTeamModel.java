/*
 * Three requests share one pattern: each passes the caller's map to the API service, runs the call
 * on the IO scheduler and delivers its typed bean on the Android main thread. The first two accept
 * any Map, while the third requires a HashMap.
 */
package dream.style.miaoy.mvp.model;

import dream.style.miaoy.bean.BusinessTeamOrderLogBean;
import dream.style.miaoy.bean.FirstTeamBean;
import dream.style.miaoy.bean.SecondTeamBean;
import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MyTeamModel {
    public Observable<FirstTeamBean> getFirstTeam(Map<String, String> map) {
        return RetrofitManager.getApiService().getFirstTeam(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SecondTeamBean> getSecondTeam(Map<String, String> map) {
        return RetrofitManager.getApiService().getSecondTeam(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The parameter is declared as HashMap, so a caller that holds only a Map must copy or cast it
     * before calling.
     */
    public Observable<BusinessTeamOrderLogBean> getBusinessTeamOrderLog(HashMap<String,String>map) {
        return RetrofitManager.getApiService().getBusinessTeamOrderLog(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
