/*
 * Submits a phone number change through ChangePhoneModel and reports a pass or fail to a
 * ChangePhoneView. The caller's parameter map goes to the model unchanged, and the reply code
 * decides the result. Request failures go to onError instead. detachView nulls the view before
 * calling clearDisposable.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.club.miaoy.data.NullBean;
import dream.style.miaoy.mvp.model.ChangePhoneModel;
import dream.style.miaoy.mvp.view.ChangePhoneView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 更换手机号逻辑类
 */
public class ChangePhonePresenter extends BasePresenter {
    private ChangePhoneView view;//视图层接口对象
    private ChangePhoneModel model = new ChangePhoneModel();

    public ChangePhonePresenter(ChangePhoneView view) {
        this.view = view;
    }


    @Override
    public void detachView() {
        this.view = null;
        clearDisposable();
    }

    /**
     * 更换手机号
     */
    public void changePhone(Map<String, String> params) {
        addDisposable(model.changePhone(params).subscribe(new Consumer<NullBean>() {
            @Override
            public void accept(NullBean nullBean) throws Exception {
                if (view != null) {
                    // Code 200 reports true with an empty message. Any other code, such as 500,
                    // reports false with the reply's msg, so the view can show why the change was
                    // refused.
                    if (nullBean.getCode() == 200) {
                        view.changePhoneResult(true, "");
                    } else {
                        view.changePhoneResult(false, nullBean.getMsg());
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
