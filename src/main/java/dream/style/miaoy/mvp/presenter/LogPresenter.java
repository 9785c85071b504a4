/*
 * Drives a log screen through LogModel. getLog requests log entries using a string map supplied by
 * the caller, and getLogStatistics requests summary figures with no parameters. Both forward the
 * parsed bean straight to LogView without checking its contents, and both send failures through
 * MyException as a code plus a message. The two calls are independent and may overlap; detachView
 * nulls the view so that late responses are ignored.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.miaoy.bean.LogBean;
import dream.style.miaoy.bean.LogStatisticsBean;
import dream.style.miaoy.mvp.model.LogModel;
import dream.style.miaoy.mvp.view.LogView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class LogPresenter extends BasePresenter {
    private LogView view;
    private LogModel model = new LogModel();

    public LogPresenter(LogView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        clearDisposable();
    }

    public void getLog(Map<String, String> map) {
        // The map is forwarded unchanged to model.log; no key is added or checked here.
        addDisposable(model.log(map).subscribe(new Consumer<LogBean>() {
            @Override
            public void accept(@NonNull LogBean logBean) throws Exception {
                if (view != null) {
                    view.onGetLog(logBean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                if (view != null) {
                    // Because arguments are evaluated left to right, handleException runs before
                    // errorMsg is read.
                    view.onError(MyException.handleException(throwable), MyException.errorMsg);
                }
            }
        }));
    }

    public void getLogStatistics() {
        addDisposable(model.getLogStatistics().subscribe(new Consumer<LogStatisticsBean>() {
            @Override
            public void accept(@NonNull LogStatisticsBean bean) throws Exception {
                if (view != null) {
                    view.getLogStatistics(bean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                if (view != null) {
                    view.onError(MyException.handleException(throwable), MyException.errorMsg);
                }
            }
        }));
    }

}
