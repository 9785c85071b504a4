/*
 * Forwards a parameter map to getMyTeamDetail and adapts the Observable, so the call runs on
 * Schedulers.io() while subscribers receive the MyTeamDetailBean on the Android main thread.
 */
package dream.style.miaoy.mvp.model;

import dream.style.miaoy.bean.MyTeamDetailBean;
import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MyTeamDetailModel {
    public Observable<MyTeamDetailBean> getMyTeamDetail(Map<String, String> map) {
        return RetrofitManager.getApiService().getMyTeamDetail(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
