/*
 * Declares one BaseView callback, onGetCenterInfo, which delivers a PcInfoBean from the data
 * package.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.club.miaoy.data.PcInfoBean;

public interface PersonalCenterView extends BaseView {
    public void onGetCenterInfo(PcInfoBean data);
}
