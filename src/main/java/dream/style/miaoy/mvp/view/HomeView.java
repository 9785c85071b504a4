/*
 * Extends BaseView with three callbacks that each carry one bean: a HomeBean from the data
 * package, a SecKillTimeListBean and a SecKillGoodsListBean.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.club.miaoy.data.HomeBean;
import dream.style.miaoy.bean.SecKillGoodsListBean;
import dream.style.miaoy.bean.SecKillTimeListBean;

public interface HomeView extends BaseView {
    public void onSuccess(HomeBean homeBean);
    public void getSecKillTimeListOk(SecKillTimeListBean resultBean);
    public void getProductListOk(SecKillGoodsListBean resultBean);

}
