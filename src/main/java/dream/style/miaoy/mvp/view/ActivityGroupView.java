/*
 * Declares one BaseView callback, onSuccess, which delivers an ActivityGroupBean together with an
 * isShowHead flag.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.ActivityGroupBean;

public interface ActivityGroupView extends BaseView {
    public void onSuccess(ActivityGroupBean activityGroupBean, boolean isShowHead);
}
