package dream.style.miaoy.mvp.model;

import dream.style.miaoy.bean.EnterpriseQrcodeBean;
import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches enterprise QR code data through the shared API service. The request runs on the io
 * scheduler and the result is observed on the Android main thread.
 */
public class CorporatePosterModel {

    public CorporatePosterModel() {
    }

    public Observable<EnterpriseQrcodeBean> getEnterpriseQrCode() {
        return RetrofitManager.getApiService().getEnterpriseQrCode().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
