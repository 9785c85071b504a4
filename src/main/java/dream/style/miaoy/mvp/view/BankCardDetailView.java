/*
 * Extends BaseView with one callback that carries a BankCardListBean. Two more, onUnBindBankCard
 * and onCheckPayPwd, both carry a SimpleBean and differ only by name.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.BankCardListBean;
import dream.style.miaoy.bean.SimpleBean;

public interface BankCardDetailView extends BaseView {
    public void onGetBankCardList(BankCardListBean data);

    public void onUnBindBankCard(SimpleBean data);

    public void onCheckPayPwd(SimpleBean data);
}
