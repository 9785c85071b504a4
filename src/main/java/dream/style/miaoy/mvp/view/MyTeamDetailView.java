/*
 * Declares one BaseView callback that delivers a MyTeamDetailBean together with an isFoot flag.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.MyTeamDetailBean;

public interface MyTeamDetailView extends BaseView {
    void onSuccess(MyTeamDetailBean myTeamDetailBean, boolean isFoot);
}
