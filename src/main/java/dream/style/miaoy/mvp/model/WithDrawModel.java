/*
 * Calls the withdraw overload that takes an int type, a string code and a double amount, and
 * returns a SimpleBean Observable that runs on IO and emits on the Android main thread.
 */
package dream.style.miaoy.mvp.model;

import dream.style.miaoy.bean.SimpleBean;
import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WithDrawModel {
    public Observable<SimpleBean> withdraw(int type,String code,double amount) {
        return RetrofitManager.getApiService().withdraw(type,code,amount).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
