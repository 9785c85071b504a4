/*
 * Sends a phone-number change through the shared API service. The map is forwarded unchanged, the
 * request runs on the io scheduler, and the result arrives on the main thread.
 */
package dream.style.miaoy.mvp.model;

import dream.style.club.miaoy.data.NullBean;
import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ChangePhoneModel {
    public Observable<NullBean> changePhone(Map<String, String> map) {
        return RetrofitManager.getApiService().changePhone(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
