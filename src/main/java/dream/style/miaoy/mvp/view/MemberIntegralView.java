/*
 * Extends BaseView with two callbacks: onGetLog delivers a VipIntegralBean and
 * getMemberIntegralStatistics delivers a MemberIntegralStatisticsBean.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.MemberIntegralStatisticsBean;
import dream.style.miaoy.bean.VipIntegralBean;

public interface MemberIntegralView extends BaseView {
    /**
     * Has the same name as LogView.onGetLog but takes a VipIntegralBean, so a class implementing
     * both interfaces gets two overloads.
     */
    public void onGetLog(VipIntegralBean data);

    public void getMemberIntegralStatistics(MemberIntegralStatisticsBean integralStatisticsBean);
}
