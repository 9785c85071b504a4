/*
 * Declares one BaseView callback, onRealNameVerifySuccess, which delivers a SimpleBean.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.SimpleBean;

public interface RealNameVerifyView extends BaseView {

    public void onRealNameVerifySuccess(SimpleBean data);
}
