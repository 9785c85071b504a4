/*
 * Declares one BaseView callback, getBusinessTeamOrderLog, which delivers a
 * BusinessTeamOrderLogBean to the implementer.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.BusinessTeamOrderLogBean;

public interface MyTeamView extends BaseView {
    public void getBusinessTeamOrderLog(BusinessTeamOrderLogBean businessTeamOrderLogBean);
}
