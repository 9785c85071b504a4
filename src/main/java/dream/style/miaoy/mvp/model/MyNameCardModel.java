/*
 * Forwards a caller's string map to getMyNameCard and returns the resulting Observable, moved onto
 * the IO scheduler for the request and onto the Android main thread for its emissions.
 */
package dream.style.miaoy.mvp.model;

import dream.style.miaoy.bean.MyNameCardBean;
import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MyNameCardModel {
    public Observable<MyNameCardBean>  getMyNameCard(Map<String, String> map) {
        return RetrofitManager.getApiService().getMyNameCard(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
