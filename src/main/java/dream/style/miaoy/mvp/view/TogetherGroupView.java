/*
 * Declares one BaseView callback that delivers a TogetherGroupDetailBean together with an
 * isRefresh flag.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.TogetherGroupDetailBean;

public interface TogetherGroupView extends BaseView {
    void getGroupDetailInfoResult(TogetherGroupDetailBean togetherGroupDetailBean, boolean isRefresh);
}
