/*
 * Fetches activity group data from the shared API service. The request runs on the RxJava io
 * scheduler and the result is delivered on the Android main thread, so subscribers can update
 * views directly.
 */
package dream.style.miaoy.mvp.model;

import dream.style.miaoy.bean.ActivityGroupBean;
import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ActivityGroupModel {
    public Observable<ActivityGroupBean> getActivityGroup() {
        return RetrofitManager.getApiService().getActivityGroup().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
