/*
 * Declares one BaseView callback that delivers a MyNameCardBean together with an isFoot flag.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.MyNameCardBean;

public interface MyNameCardView extends BaseView {
    void onSuccess(MyNameCardBean myNameCardBean, boolean isFoot);
}
