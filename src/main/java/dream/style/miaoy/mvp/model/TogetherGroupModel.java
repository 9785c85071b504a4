/*
 * Forwards a string HashMap to getGroupDetailInfo and returns an Observable of
 * TogetherGroupDetailBean. The call runs on Schedulers.io() and the result reaches subscribers on
 * the Android main thread.
 */
package dream.style.miaoy.mvp.model;

import dream.style.miaoy.bean.TogetherGroupDetailBean;
import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class TogetherGroupModel {
    public Observable<TogetherGroupDetailBean> getGroupDetailInfo(HashMap<String,String> params) {
        return RetrofitManager.getApiService().getGroupDetailInfo(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
