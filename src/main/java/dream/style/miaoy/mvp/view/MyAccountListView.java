/*
 * Extends BaseView with four callbacks in two pairs: a MyAccountListBean result and its load-more
 * result, and an AccountDetailBean result and its load-more result. The first of each pair carries
 * isRefresh and the second carries isLoadMore.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.AccountDetailBean;
import dream.style.miaoy.bean.MyAccountListBean;

public interface MyAccountListView extends BaseView {
    void getMyAccountListResult(MyAccountListBean myAccountListBean, boolean isRefresh);

    void loadMoreMyAccountInfoResult(MyAccountListBean myAccountListBean, boolean isLoadMore);

    void getAccountDetail(AccountDetailBean accountDetailBean, boolean isRefresh);

    void loadMoreAccountDetailInfoResult(AccountDetailBean accountDetailBean, boolean isLoadMore);
}
