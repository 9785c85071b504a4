/*
 * Extends BaseView with two callbacks. The list result carries a ChangeAccountListBean and an
 * isRefresh flag, while changeAccountResult carries only an isLoadMore flag.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.ChangeAccountListBean;

public interface ChangeAccountView extends BaseView {
    void getAccountListResult(boolean isRefresh,ChangeAccountListBean changeAccountListBean);

    void changeAccountResult(boolean isLoadMore);
}
