/*
 * Declares one BaseView callback, onSuccess, which delivers an ArticleDetailBean.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.ArticleDetailBean;

public interface ArticleDetailView extends BaseView {
    public void onSuccess(ArticleDetailBean data);
}
