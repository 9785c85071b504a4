/*
 * Holds a MyMeiMeiDouModel and a MyMeiMeiDouView but makes no requests. detachView only sets the
 * view to null and calls clearDisposable.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.miaoy.mvp.model.MyMeiMeiDouModel;
import dream.style.miaoy.mvp.view.MyMeiMeiDouView;
import dream.style.miaoy.util.retrofit.BasePresenter;

public class MyMeiMeiDouPresenter extends BasePresenter{
    private MyMeiMeiDouModel model = new MyMeiMeiDouModel();
    private MyMeiMeiDouView view;

    public MyMeiMeiDouPresenter(MyMeiMeiDouView view){
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        clearDisposable();
    }
}
