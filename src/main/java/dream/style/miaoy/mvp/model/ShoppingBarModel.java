/*
 * Sends a HashMap of string parameters to getCartPrice and returns the CartSettlementBean
 * Observable, with the request on the IO scheduler and results on the Android main thread.
 */
package dream.style.miaoy.mvp.model;

import dream.style.miaoy.bean.CartSettlementBean;
import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ShoppingBarModel {
    public Observable<CartSettlementBean> getCartPrice(HashMap<String,String> params) {
        return RetrofitManager.getApiService().getCartPrice(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
