/*
 * Holds a VideoDetailModel and a VideoDetailView but defines no request methods. Its only behavior
 * is detachView, which nulls the view and calls clearDisposable.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.miaoy.mvp.model.VideoDetailModel;
import dream.style.miaoy.mvp.view.VideoDetailView;
import dream.style.miaoy.util.retrofit.BasePresenter;

public class VideoDetailPresenter extends BasePresenter {

    private VideoDetailModel model = new VideoDetailModel();
    private VideoDetailView view;

    public VideoDetailPresenter(VideoDetailView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view= null;
        clearDisposable();
    }
}
