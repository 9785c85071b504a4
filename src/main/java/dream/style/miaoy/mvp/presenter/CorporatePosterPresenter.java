/*
 * Fetches the enterprise QR code for the poster screen through CorporatePosterModel and delivers
 * it to a CorporatePosterView. getEnterpriseQrCode registers its subscription with addDisposable.
 * The bean or the converted error reaches the view only while the view is attached. detachView
 * nulls the view before calling clearDisposable, so late replies are dropped.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.miaoy.bean.EnterpriseQrcodeBean;
import dream.style.miaoy.mvp.model.CorporatePosterModel;
import dream.style.miaoy.mvp.view.CorporatePosterView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.functions.Consumer;

/**
 * 企业海报Presenter类
 */
public class CorporatePosterPresenter extends BasePresenter {
    private CorporatePosterView view;//视图层接口对象
    private CorporatePosterModel model = new CorporatePosterModel();

    public CorporatePosterPresenter(CorporatePosterView view) {
        this.view = view;
    }


    @Override
    public void detachView() {
        this.view = null;
        clearDisposable();
    }

    /**
     * 获取企业二维码
     */
    public void getEnterpriseQrCode(){
        addDisposable(model.getEnterpriseQrCode().subscribe(new Consumer<EnterpriseQrcodeBean>() {
            @Override
            public void accept(EnterpriseQrcodeBean bean) throws Exception {
                if (view != null) {
                    // The bean is forwarded without a check of its status, so the view must cope
                    // with a non-success reply itself.
                    view.onGetQrCode(bean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    view.onError(MyException.handleException(throwable), MyException.errorMsg);
                }
            }
        }));
    }


}
