package dream.style.miaoy.mvp.model;

import dream.style.miaoy.bean.HelpListBean;
import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the help list and help articles by type through the shared API service. Both calls run on
 * the io scheduler and return on the main thread.
 */
public class HelpListModel {

    public HelpListModel() {
    }

    public Observable<HelpListBean> getHelpList() {
        return RetrofitManager.getApiService().getHelpList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * This uses the service's getArticleList overload that takes one type id string and yields
     * HelpListBean, not the map-based overload that ArticleModel uses.
     */
    public Observable<HelpListBean> getArticleList(String type_id) {
        return RetrofitManager.getApiService().getArticleList(type_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
