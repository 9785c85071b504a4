/*
 * Calls the map-taking overload of withdraw with Object values and returns its SimpleBean
 * Observable on the IO and main-thread schedulers. WithDrawModel uses the typed-argument overload
 * instead.
 */
package dream.style.miaoy.mvp.model;

import dream.style.miaoy.bean.SimpleBean;
import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class TransferMeiMeiDouModel {
    public Observable<SimpleBean> withdraw(HashMap<String,Object > hashMap) {
        return RetrofitManager.getApiService().withdraw(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
