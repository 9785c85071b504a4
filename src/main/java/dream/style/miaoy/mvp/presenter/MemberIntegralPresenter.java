/*
 * Feeds a member-integral screen through MemberIntegralModel. getMemberIntegral fetches a
 * VipIntegralBean for a string map supplied by the caller, and getMemberIntegralStatistics fetches
 * summary statistics with no parameters. Each parsed bean is forwarded to MemberIntegralView
 * without any status check. Each failure is turned by MyException into a code and message for
 * onError. Both handlers test the view for null, so results that arrive after detachView are
 * dropped.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.miaoy.bean.MemberIntegralStatisticsBean;
import dream.style.miaoy.bean.VipIntegralBean;
import dream.style.miaoy.mvp.model.MemberIntegralModel;
import dream.style.miaoy.mvp.view.MemberIntegralView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class MemberIntegralPresenter extends BasePresenter {
    private MemberIntegralView view;
    private MemberIntegralModel model = new MemberIntegralModel();

    public MemberIntegralPresenter(MemberIntegralView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        clearDisposable();
    }

    /**
     * The map is passed to the model unchanged; no key is added or checked here.
     */
    public void getMemberIntegral(Map<String, String> map) {
        addDisposable(model.getMemberIntegral(map).subscribe(new Consumer<VipIntegralBean>() {
            @Override
            public void accept(@NonNull VipIntegralBean vipIntegralBean) throws Exception {
                if (view != null) {
                    // The bean is delivered through a view method named onGetLog, not one named
                    // after this presenter method.
                    view.onGetLog(vipIntegralBean);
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

    public void getMemberIntegralStatistics() {
        addDisposable(model.getMemberIntegralStatistics().subscribe(new Consumer<MemberIntegralStatisticsBean>() {
            @Override
            public void accept(@NonNull MemberIntegralStatisticsBean bean) throws Exception {
                if (view != null) {

                    view.getMemberIntegralStatistics(bean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                if (view != null) {
                    // Java evaluates arguments left to right, so errorMsg is read after
                    // handleException has dealt with this throwable.
                    view.onError(MyException.handleException(throwable), MyException.errorMsg);
                }
            }
        }));
    }

}
