/*
 * Extends BaseView with two callbacks: getFootPrint carries a FootPrintBean and
 * deleteProductViewLog carries a NullBean from the data package.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.club.miaoy.data.NullBean;
import dream.style.miaoy.bean.FootPrintBean;

public interface FootPrintView extends BaseView {
    void getFootPrint(FootPrintBean footPrintBean);

    void deleteProductViewLog(NullBean nullBean);
}
