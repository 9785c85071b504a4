/*
 * Declares one BaseView callback that delivers a MessagesGetListBean together with an isRefresh
 * flag.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.MessagesGetListBean;

public interface HomeUpdateView extends BaseView {
    public void onGetMessageSuccess(boolean isRefresh,MessagesGetListBean homeUpdateBean);
}
