/*
 * Extends BaseView with four callbacks that each carry one bean: a BusinessSchoolIndexBean, the
 * seckill time list bean, the seckill goods list bean and an ArticleCateBean. The index bean comes
 * from the club.miaoy.data package and the others from miaoy.bean.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.club.miaoy.data.BusinessSchoolIndexBean;
import dream.style.miaoy.bean.ArticleCateBean;
import dream.style.miaoy.bean.SecKillGoodsListBean;
import dream.style.miaoy.bean.SecKillTimeListBean;

public interface BusinessSchoolIndexView extends BaseView {
    public void onSuccess(BusinessSchoolIndexBean businessSchoolIndexBean);

    public void onGetKillTimeList(SecKillTimeListBean resultBean);

    public void getProductListOk(SecKillGoodsListBean resultBean);

    public void onGetArticleCate(ArticleCateBean data);
}
