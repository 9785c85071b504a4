package dream.style.miaoy.mvp.model;

import dream.style.miaoy.bean.HomeGoodsListBean;
import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Requests the home goods list through the shared API service, passing the body map unchanged. The
 * request runs on the io scheduler and the result is observed on the main thread.
 */
public class HomeGoodsListModel {
    public Observable<HomeGoodsListBean> getHomeGoodsList(HashMap<String, Object> bodyParam) {
        return RetrofitManager.getApiService().getHomeGoodsList(bodyParam).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
