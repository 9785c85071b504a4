/*
 * Sends a caller-built string map to getAnnunciationInfo and hands back an Observable of
 * RankingBaseDetail that runs the request on IO and emits on the Android main thread.
 */
package dream.style.miaoy.mvp.model;

import dream.style.miaoy.bean.RankingBaseDetail;
import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class RankingModel {
    public Observable<RankingBaseDetail> getAnnunciationInfo(Map<String, String> map) {
        return RetrofitManager.getApiService().getAnnunciationInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
