/*
 * Declares one BaseView callback that delivers an isRefresh flag and a String result.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;

public interface ChangePhoneView extends BaseView {
    void changePhoneResult(boolean isRefresh, String result);
}
