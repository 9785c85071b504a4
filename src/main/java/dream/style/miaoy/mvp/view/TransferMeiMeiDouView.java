/*
 * Declares one BaseView callback, onWithDrawResult, which delivers a SimpleBean.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.SimpleBean;

public interface TransferMeiMeiDouView extends BaseView {
    public void onWithDrawResult(SimpleBean data);
}
