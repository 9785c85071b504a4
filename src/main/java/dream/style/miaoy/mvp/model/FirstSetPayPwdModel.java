package dream.style.miaoy.mvp.model;

import dream.style.miaoy.bean.SimpleBean;
import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Sets a first payment password, or resets it through a phone-based flow, using the shared API
 * service. Both calls run on the io scheduler and return on the main thread.
 */
public class FirstSetPayPwdModel {
    public Observable<SimpleBean> firstSetPayPwd(String newpwd) {
        return RetrofitManager.getApiService().firstSetPayPwd(newpwd).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike firstSetPayPwd, which takes a single string, this sends a whole map of fields
     * unchanged to the service.
     */
    public Observable<SimpleBean> mobileResetPayPwd(Map<String, String> map) {
        return RetrofitManager.getApiService().mobileResetPayPwd(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
