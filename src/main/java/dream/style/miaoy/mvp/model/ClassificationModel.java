package dream.style.miaoy.mvp.model;

import dream.style.miaoy.bean.CateDataBean;
import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches category data through the shared API service. The request runs on the io scheduler and
 * the result is observed on the Android main thread.
 */
public class ClassificationModel {

    /**
     * The model holds no state, so any instance behaves the same.
     */
    public ClassificationModel() {
    }

    public Observable<CateDataBean> getCateData() {
        return RetrofitManager.getApiService().getCateData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
