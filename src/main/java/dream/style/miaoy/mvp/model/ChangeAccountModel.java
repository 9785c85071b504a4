/*
 * Lists the accounts available to switch to and switches to one by id, through the shared API
 * service. Results arrive on the Android main thread.
 */
package dream.style.miaoy.mvp.model;

import dream.style.club.miaoy.data.NullBean;
import dream.style.miaoy.bean.ChangeAccountListBean;
import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangeAccountModel {
    public Observable<ChangeAccountListBean> getAccountList() {
        return RetrofitManager.getApiService().getAccountList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only the account id is sent. The result is typed NullBean, so subscribers get no specific
     * account data back.
     */
    public Observable<NullBean> changeAccount(String id) {
        return RetrofitManager.getApiService().changeAccount(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
