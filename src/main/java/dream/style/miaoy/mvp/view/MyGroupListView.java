/*
 * Extends BaseView with two MyGroupListBean callbacks: the first is flagged isRefresh and the
 * load-more one is flagged isFootLoading.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.MyGroupListBean;

public interface MyGroupListView extends BaseView {
    void getMyGroupListResult(MyGroupListBean myGroupListBean, boolean isRefresh);
    void loadMoreMyGroupListResult(MyGroupListBean myGroupListBean, boolean isFootLoading);
}
