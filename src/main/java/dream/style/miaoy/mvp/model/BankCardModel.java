/*
 * Bank card operations built on the shared API service: listing and binding cards, unbinding one,
 * checking the payment password, and listing supported banks. Every call subscribes on the io
 * scheduler and delivers its result on the Android main thread.
 */
package dream.style.miaoy.mvp.model;

import dream.style.miaoy.bean.BankCardListBean;
import dream.style.miaoy.bean.SimpleBean;
import dream.style.miaoy.bean.SupportBankBean;
import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class BankCardModel {
    public Observable<BankCardListBean> getBankCardList() {
        return RetrofitManager.getApiService().getBankList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SimpleBean> bindBankCard(Map<String, String> map) {
        return RetrofitManager.getApiService().bindBankCard(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Both the bank id and the appoint value are sent exactly as given, so callers must pass the
     * strings the service expects.
     */
    public Observable<SimpleBean> unBindBankCard(String bankId,String appoint) {
        return RetrofitManager.getApiService().unBindBankCard(bankId,appoint).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The password string goes to the service exactly as passed. No hashing or formatting happens
     * in this method.
     */
    public Observable<SimpleBean> checkPayPwd(String pwd){
        return RetrofitManager.getApiService().checkPayPwd(pwd).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SupportBankBean> getSupportBank(){
        return RetrofitManager.getApiService().getSupportBank().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
