/*
 * Fetches home goods for a HomeGoodsListView through two entry points, one for a first load and
 * one for loading more. Both send the same HomeGoodsListModel.getHomeGoodsList request; they
 * differ only in which view callback receives the outcome. A response with code 200 is delivered
 * with a true flag, and any other code goes to onError with the server message. A transport
 * failure is delivered as false with a null body rather than as an error code.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.miaoy.bean.HomeGoodsListBean;
import dream.style.miaoy.mvp.model.HomeGoodsListModel;
import dream.style.miaoy.mvp.view.HomeGoodsListView;
import dream.style.miaoy.util.retrofit.BasePresenter;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class HomeGoodsListPresenter extends BasePresenter {

    private HomeGoodsListView view;
    private HomeGoodsListModel model;

    public HomeGoodsListPresenter(HomeGoodsListView view){
        this.view = view;
        model = new HomeGoodsListModel();
    }

    @Override
    public void detachView() {
        view = null;
        clearDisposable();
    }

    public void getHomeGoodsList(HashMap<String, Object> map){
        addDisposable(model.getHomeGoodsList(map).subscribe(new Consumer<HomeGoodsListBean>() {
            @Override
            public void accept(@NonNull HomeGoodsListBean homeGoodsListBean) throws Exception {
                if (view != null) {
                    // The code is compared as a number. For example, a body with code 401 reaches
                    // onError(401, msg), and the result callback is not called for it.
                    if (homeGoodsListBean.getCode() == 200) {
                        view.getHomeGoodsListResult(true, homeGoodsListBean);
                    }else{
                        view.onError(homeGoodsListBean.getCode(), homeGoodsListBean.getMsg());
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // Failures skip MyException here, so the view's result method must accept a null
                // bean whenever the flag is false.
                if (view != null) {
                    view.getHomeGoodsListResult(false,null);
                }
            }
        }));
    }

    /**
     * Takes the same map type and sends the same model request as getHomeGoodsList; only the
     * receiving view method differs.
     */
    public void loadMoreHomeGoodsList(HashMap<String, Object> map) {
        addDisposable(model.getHomeGoodsList(map).subscribe(new Consumer<HomeGoodsListBean>() {
            @Override
            public void accept(@NonNull HomeGoodsListBean homeGoodsListBean) throws Exception {
                if (view != null) {
                    if (homeGoodsListBean.getCode() == 200) {
                        view.loadMoreHomeGoodsListResult(true, homeGoodsListBean);
                    }else{
                        view.onError(homeGoodsListBean.getCode(), homeGoodsListBean.getMsg());
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                if (view != null) {
                    view.loadMoreHomeGoodsListResult(false, null);
                }
            }
        }));
    }
}
