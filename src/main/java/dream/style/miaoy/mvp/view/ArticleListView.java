/*
 * Declares one BaseView callback, onSuccess, which delivers an ArticleListBean.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.ArticleListBean;

public interface ArticleListView extends BaseView {
    public void onSuccess(ArticleListBean data);
}
