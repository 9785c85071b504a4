package dream.style.miaoy.presenter;

import android.os.Handler;
import android.os.Looper;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.base.MySubscriber;
import dream.style.miaoy.bean.DataResponse;
import dream.style.miaoy.exception.ApiException;
import dream.style.miaoy.func.HttpResultFunc;
import dream.style.miaoy.func.ServerResultFunc;

import java.util.concurrent.Executor;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The presenters' request pipe: runs the call on the io scheduler, unwraps DataResponse
 * (status 200 or ServerException), maps every failure to an ApiException and reports on the
 * main thread, the result to onSuccess and a failure to view.onError.
 */
final class ApiRequest {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * rx 1 has no Android scheduler here: this one posts to the main looper.
     */
    private static final Scheduler MAIN_THREAD = Schedulers.from(new Executor() {
        @Override
        public void execute(Runnable command) {
            MAIN_HANDLER.post(command);
        }
    });

    private ApiRequest() {
    }

    static <T> Subscription send(Observable<DataResponse<T>> call, final BaseView view,
                                 final Action1<T> onSuccess) {
        return call.map(new ServerResultFunc<T>())
                .onErrorResumeNext(new HttpResultFunc<T>())
                .subscribeOn(Schedulers.io())
                .observeOn(MAIN_THREAD)
                .subscribe(new MySubscriber<T>() {
                    @Override
                    public void onNext(T t) {
                        onSuccess.call(t);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        view.onError(apiException.getCode(), apiException.getErrorMessage());
                    }
                });
    }
}
