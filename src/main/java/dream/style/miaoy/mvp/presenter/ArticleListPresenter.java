/*
 * Loads a list of news or notice articles through ArticleModel and reports it to an
 * ArticleListView. The caller's parameter map goes to the model unchanged, so whatever keys it
 * holds are the caller's choice. The result, or the converted error, reaches the view only while
 * the view is attached, and detachView drops the view before calling clearDisposable.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.miaoy.bean.ArticleListBean;
import dream.style.miaoy.mvp.model.ArticleModel;
import dream.style.miaoy.mvp.view.ArticleListView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class ArticleListPresenter extends BasePresenter {
    private ArticleListView view;//视图层接口对象
    private ArticleModel model = new ArticleModel();

    public ArticleListPresenter(ArticleListView view) {
        this.view = view;
    }


    @Override
    public void detachView() {
        this.view = null;
        clearDisposable();
    }

    /**
     * 获取新闻公告列表
     */
    public void getArticleList(Map<String, String> params) {
        addDisposable(model.getArticleList(params).subscribe(new Consumer<ArticleListBean>() {
            @Override
            public void accept(ArticleListBean articleListBean) throws Exception {
                if (view != null) {
                    // The bean is forwarded without a status check, so non-success replies also
                    // arrive through onSuccess.
                    view.onSuccess(articleListBean);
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
