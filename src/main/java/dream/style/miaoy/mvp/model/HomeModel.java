package dream.style.miaoy.mvp.model;

import dream.style.miaoy.bean.SecKillGoodsListBean;
import dream.style.miaoy.bean.SecKillTimeListBean;
import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the flash-sale time slots, then the products for a chosen slot, through the shared API
 * service. Both calls return on the main thread.
 */
public class HomeModel {
    public Observable<SecKillTimeListBean> getSecKillTimeList() {
        return RetrofitManager.getApiService().getKillTimeList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The hour is passed as a string exactly as given. Callers normally take it from a slot
     * returned by getSecKillTimeList.
     */
    public Observable<SecKillGoodsListBean> getProductList(String hour) {
        return RetrofitManager.getApiService().getProductList(hour).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
