package dream.style.miaoy.mvp.model;

import dream.style.club.miaoy.data.NullBean;
import dream.style.miaoy.bean.FootPrintBean;
import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Reads the viewed-product log and deletes entries from it through the shared API service. Both
 * calls run on the io scheduler and return on the main thread.
 */
public class FootPrintModel {
    public Observable<FootPrintBean> getFootPrint() {
        return RetrofitManager.getApiService().getFootPrint().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Which entries are deleted depends on the map's contents, which are passed through unchanged.
     * The response is typed NullBean.
     */
    public Observable<NullBean> deleteProductViewLog(Map<String,String> map) {
        return RetrofitManager.getApiService().deleteProductViewLog(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

}
