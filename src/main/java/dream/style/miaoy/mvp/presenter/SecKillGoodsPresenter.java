/*
 * Drives the seckill goods screen with two separate requests on SecKillGoodsModel: a banner lookup
 * by type and the seckill goods list. Each result goes to its own SecKillGoodsView callback, while
 * failures from either request share the same onError callback. detachView nulls the view and
 * clears subscriptions, after which each callback skips delivery.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.club.miaoy.data.BannerBean;
import dream.style.miaoy.bean.SecKillGoodsBean;
import dream.style.miaoy.mvp.model.SecKillGoodsModel;
import dream.style.miaoy.mvp.view.SecKillGoodsView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.functions.Consumer;

public class SecKillGoodsPresenter extends BasePresenter {

    private SecKillGoodsModel model = new SecKillGoodsModel();
    private SecKillGoodsView view;

    public SecKillGoodsPresenter(SecKillGoodsView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        clearDisposable();
    }

    /**
     * The type string goes straight to the model, and the banner bean is delivered without a
     * status check.
     */
    public void getBanner(String type){
        addDisposable(model.getBanner(type).subscribe(new Consumer<BannerBean>() {
            @Override
            public void accept(BannerBean bannerBean) throws Exception {
                if (view!=null){
                    view.onGetBannerSuccess(bannerBean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // This handler checks the view the same way as the success path.
                if (view!=null){
                    view.onError(MyException.handleException(throwable),MyException.errorMsg);
                }
            }
        }));
    }

    /**
     * Calls getSecKillGoods on the model, which takes no parameters, and delivers the bean as
     * received.
     */
    public void getGoodsList(){
        addDisposable(model.getSecKillGoods().subscribe(new Consumer<SecKillGoodsBean>() {
            @Override
            public void accept(SecKillGoodsBean bean) throws Exception {
                if (view!=null){
                    view.onGetGoodsSuccess(bean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view!=null){
                    view.onError(MyException.handleException(throwable),MyException.errorMsg);
                }
            }
        }));
    }
}
