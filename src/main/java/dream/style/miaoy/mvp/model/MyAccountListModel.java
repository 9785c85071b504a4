/*
 * Wraps two service calls that take a parameter map, one returning a list bean and one a detail
 * bean. Each returned Observable runs its request on the IO scheduler and emits on the Android
 * main thread.
 */
package dream.style.miaoy.mvp.model;

import dream.style.miaoy.bean.AccountDetailBean;
import dream.style.miaoy.bean.MyAccountListBean;
import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MyAccountListModel {
    public Observable<MyAccountListBean> getMyAccountListInfo(Map<String, String> map) {
        return RetrofitManager.getApiService().getMyAccountListInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Both methods fetch the service from RetrofitManager on every call rather than keeping it in
     * a field.
     */
    public Observable<AccountDetailBean> getMyAccountDetailInfo(Map<String, String> map) {
        return RetrofitManager.getApiService().getMyAccountDetailInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
