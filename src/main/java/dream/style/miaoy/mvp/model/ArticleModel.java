/*
 * Loads article lists and article details through the shared API service. Both calls run on the io
 * scheduler and deliver their results on the Android main thread.
 */
package dream.style.miaoy.mvp.model;

import dream.style.miaoy.bean.ArticleDetailBean;
import dream.style.miaoy.bean.ArticleListBean;
import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ArticleModel {
    /**
     * The map is passed unchanged. The keys it must contain are decided by the service interface.
     */
    public Observable<ArticleListBean> getArticleList(Map<String,String> typeIdName) {
        return RetrofitManager.getApiService().getArticleList(typeIdName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ArticleDetailBean> getArticleDetail(String id) {
        return RetrofitManager.getApiService().getArticleDetail(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
