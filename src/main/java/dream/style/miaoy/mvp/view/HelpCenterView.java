/*
 * Extends BaseView with two callbacks that both deliver a HelpListBean, so only the method name
 * separates them.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.HelpListBean;

public interface HelpCenterView extends BaseView {
    void getHelpList(HelpListBean resultBean);

    void getArticleList(HelpListBean articleListBean);
}
