/*
 * Declares one BaseView callback that delivers a BankCardListBean to the implementer.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.BankCardListBean;

public interface BankCardListView extends BaseView {
    public void onGetBankCardList(BankCardListBean data);
}
