/*
 * Holds a ClassificationModel field and no view, so detachView has no view to drop and only calls
 * clearDisposable.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.miaoy.mvp.model.ClassificationModel;
import dream.style.miaoy.util.retrofit.BasePresenter;

public class ClassificationPresenter extends BasePresenter {
    private ClassificationModel model;

    @Override
    public void detachView() {
        clearDisposable();
    }

    public void getCateData() {
    }


}
