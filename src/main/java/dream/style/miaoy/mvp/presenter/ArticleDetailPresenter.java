/*
 * Loads one news or notice article by id through ArticleModel and hands the result to an
 * ArticleDetailView. getArticleDetail subscribes to the model's stream and registers the
 * subscription with addDisposable. Both the success and the error callback check that the view is
 * still attached, because detachView sets it to null before calling clearDisposable.
 */
package dream.style.miaoy.mvp.presenter;

import dream.style.miaoy.bean.ArticleDetailBean;
import dream.style.miaoy.mvp.model.ArticleModel;
import dream.style.miaoy.mvp.view.ArticleDetailView;
import dream.style.miaoy.util.retrofit.BasePresenter;
import dream.style.miaoy.util.retrofit.exception.MyException;

import io.reactivex.functions.Consumer;

public class ArticleDetailPresenter extends BasePresenter {
    private ArticleDetailView view;//视图层接口对象
    private ArticleModel model = new ArticleModel();

    public ArticleDetailPresenter(ArticleDetailView view) {
        this.view = view;
    }


    @Override
    public void detachView() {
        this.view = null;
        clearDisposable();
    }

    /**
     * 获取新闻公告详情
     *
     * @param id 文章id
     */
    public void getArticleDetail(String id) {
        addDisposable(model.getArticleDetail(id).subscribe(new Consumer<ArticleDetailBean>() {
            @Override
            public void accept(ArticleDetailBean articleDetailBean) throws Exception {
                if (view != null) {
                    view.onSuccess(articleDetailBean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    // Java evaluates arguments left to right, so MyException.errorMsg is read only
                    // after handleException(throwable) has returned.
                    view.onError(MyException.handleException(throwable), MyException.errorMsg);
                }
            }
        }));
    }


}
