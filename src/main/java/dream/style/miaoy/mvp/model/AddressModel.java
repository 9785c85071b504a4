/*
 * Wraps the shared API service's address and feedback calls. Each call runs on the io scheduler
 * and delivers its result on the Android main thread. Nothing is sent until a caller subscribes.
 */
package dream.style.miaoy.mvp.model;

import dream.style.miaoy.util.retrofit.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class AddressModel {
    /**
     * The Observable is untyped, so subscribers get plain Objects and must cast them to the
     * response class the service declares.
     */
    public Observable getAddressLabel(String keyWord) {
        return RetrofitManager.getApiService().getAddressLabel(keyWord).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The map is handed to the service unchanged, and the same is true in editAddress. The caller
     * must supply every field the service expects.
     */
    public Observable addAddress(HashMap<String, String> map) {
        return RetrofitManager.getApiService().addAddress(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable getAddressList() {
        return RetrofitManager.getApiService().getAddressList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable editAddress(HashMap<String, String> map) {
        return RetrofitManager.getApiService().editAddress(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The type, question text and image array go to the service as passed, with no checks here.
     */
    public Observable addFeedback(int type, String question, String[] images) {
        return RetrofitManager.getApiService().addFeedback(type, question,images).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
