/*
 * Declares one BaseView callback that delivers a PrivilegeDetailBean together with an isRefresh
 * flag.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.PrivilegeDetailBean;

public interface PrivilegeDetailView extends BaseView {
    void getPrivilegeDetailResult(PrivilegeDetailBean privilegeDetailBean, boolean isRefresh);
}
