/*
 * Issues an argument-free detail request through the API service and returns it as an Observable,
 * scheduled on IO for the call and on the Android main thread for its PrivilegeDetailBean.
 */
package dream.style.miaoy.mvp.model;

import dream.style.miaoy.bean.PrivilegeDetailBean;
import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PrivilegeDetailModel {
    public Observable<PrivilegeDetailBean> getPrivilegeDetail() {
        return RetrofitManager.getApiService().getPrivilegeDetail().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
