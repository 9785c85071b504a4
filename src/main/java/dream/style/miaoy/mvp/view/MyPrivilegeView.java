/*
 * Declares one BaseView callback that delivers a MyPrivilegeBean together with an isRefresh flag.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.MyPrivilegeBean;

public interface MyPrivilegeView extends BaseView {
    void getMyPrivilegeInfoResult(MyPrivilegeBean myPrivilegeBean, boolean isRefresh);
}
