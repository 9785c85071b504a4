/*
 * Extends BaseView with two callbacks, onSendSms and onSmsVerify, each of which delivers a
 * SimpleBean.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.SimpleBean;

public interface ForgotPwdView  extends BaseView {
    public void onSendSms(SimpleBean data);

    public void onSmsVerify(SimpleBean data);
}
