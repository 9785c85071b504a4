/*
 * Declares one BaseView callback, onGetQrCode, which delivers an EnterpriseQrcodeBean to the
 * implementer.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.EnterpriseQrcodeBean;

public interface CorporatePosterView  extends BaseView {
    void onGetQrCode(EnterpriseQrcodeBean enterpriseQrcodeBean);
}
