/*
 * Extends BaseView with two callbacks: onGetSupportBank carries a SupportBankBean and
 * onBindBankCard carries a SimpleBean.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.SimpleBean;
import dream.style.miaoy.bean.SupportBankBean;

public interface BindBankCardView extends BaseView {
    public void onGetSupportBank(SupportBankBean data);

    public void onBindBankCard(SimpleBean data);
}
