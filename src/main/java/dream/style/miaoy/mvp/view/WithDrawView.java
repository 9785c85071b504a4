/*
 * Extends BaseView with two callbacks: onWithDraw delivers a SimpleBean and onGetBankCard delivers
 * a BankCardListBean.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.BankCardListBean;
import dream.style.miaoy.bean.SimpleBean;

public interface WithDrawView  extends BaseView {
    public void onWithDraw(SimpleBean simpleBean);
    public void onGetBankCard(BankCardListBean bankCardListBean);
}
