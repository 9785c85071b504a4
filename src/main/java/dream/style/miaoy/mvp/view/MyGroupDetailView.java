/*
 * Declares one BaseView callback that delivers a MyGroupDetailBean together with an isShowHead
 * flag.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.MyGroupDetailBean;

public interface MyGroupDetailView extends BaseView {
    void getMyGroupDetail(MyGroupDetailBean myGroupDetailBean, boolean isShowHead);
}
