/*
 * Extends BaseView with two callbacks, the check result and the reset result, which both deliver a
 * SimpleBean.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.SimpleBean;

public interface ReSetPayPwdView extends BaseView {

    public void onCheckPayPwdSuccess(SimpleBean data);

    public void onResetPayPwdSuccess(SimpleBean data);

}
