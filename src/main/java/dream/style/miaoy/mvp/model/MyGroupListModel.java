/*
 * Wraps one map-based list request. The service method is invoked when getMyGroupList runs, the
 * call executes on the IO scheduler once subscribed, and the MyGroupListBean is emitted on the
 * Android main thread.
 */
package dream.style.miaoy.mvp.model;

import dream.style.miaoy.bean.MyGroupListBean;
import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MyGroupListModel {
    public Observable<MyGroupListBean> getMyGroupList(Map<String, String> map) {
        return RetrofitManager.getApiService().getMyGroupList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
