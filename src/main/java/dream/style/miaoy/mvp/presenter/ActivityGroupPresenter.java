/*
 * Fetches the group-buy activity data through ActivityGroupModel and passes the outcome to an
 * ActivityGroupView. The constructor binds the view. getActivityGroup subscribes to the model's
 * stream and reports to the view only while the view is still attached. detachView nulls the view
 * before calling clearDisposable, so a reply that arrives after detaching is dropped.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.miaoy.bean.ActivityGroupBean;
import dream.style.miaoy.mvp.model.ActivityGroupModel;
import dream.style.miaoy.mvp.view.ActivityGroupView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.functions.Consumer;

public class ActivityGroupPresenter extends BasePresenter {
    private ActivityGroupView view;//视图层接口对象
    private ActivityGroupModel model = new ActivityGroupModel();

    public ActivityGroupPresenter(ActivityGroupView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        clearDisposable();
    }

    /**
     * 获取活动拼团
     */
    public void getActivityGroup() {
        addDisposable(model.getActivityGroup().subscribe(new Consumer<ActivityGroupBean>() {
            @Override
            public void accept(ActivityGroupBean bean) throws Exception {
                if (view!=null){

                    // A status of 200 hands the bean over with true. Any other status reports
                    // false with null in place of the bean, so the view never receives a non-200
                    // body.
                    if (bean.getStatus()==200){
                         view.onSuccess(bean, true);
                    }else {
                        view.onSuccess(null, false);
                    }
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
