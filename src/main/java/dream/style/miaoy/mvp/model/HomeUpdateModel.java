package dream.style.miaoy.mvp.model;

import dream.style.miaoy.bean.MessagesGetListBean;
import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Requests a message list through the shared API service, forwarding the map unchanged. The
 * request runs on the io scheduler and the result is observed on the main thread.
 */
public class HomeUpdateModel {
    public Observable<MessagesGetListBean> getMessageList(HashMap<String, Object> map){
        return RetrofitManager.getApiService().getMessageList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
