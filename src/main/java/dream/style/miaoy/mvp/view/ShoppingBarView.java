/*
 * Declares one BaseView callback that delivers a CartSettlementBean, an int quantityFootType and
 * an isRelate flag.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.CartSettlementBean;

public interface ShoppingBarView extends BaseView {
    public void onSuccess(CartSettlementBean cartSettlementBean,int quantityFootType, boolean isRelate);
}
