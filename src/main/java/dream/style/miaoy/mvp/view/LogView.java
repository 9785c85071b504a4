/*
 * Extends BaseView with two callbacks, one delivering a LogBean and the other a LogStatisticsBean.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.LogBean;
import dream.style.miaoy.bean.LogStatisticsBean;

public interface LogView extends BaseView {
    public void onGetLog(LogBean data);

    public void getLogStatistics(LogStatisticsBean logStatisticsBean);
}
