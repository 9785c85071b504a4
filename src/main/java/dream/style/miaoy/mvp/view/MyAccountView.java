/*
 * Declares one BaseView callback that delivers a MyAccountBean together with an isRefresh flag.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.MyAccountBean;

public interface MyAccountView extends BaseView {
    void getMyAccountInfoResult(MyAccountBean myAccountBean, boolean isRefresh);
}
