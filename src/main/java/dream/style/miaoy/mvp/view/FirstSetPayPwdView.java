/*
 * Extends BaseView with two callbacks that both deliver a SimpleBean, told apart only by which
 * method is called.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.SimpleBean;

public interface FirstSetPayPwdView extends BaseView {
    public void onFirstSetPayPwd(SimpleBean data);

    public void onMobileResetPayPwd(SimpleBean data);
}
