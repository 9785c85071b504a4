/*
 * Extends BaseView with two callbacks: one delivers a SecKillGoodsBean and the other a BannerBean
 * from the data package.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.club.miaoy.data.BannerBean;
import dream.style.miaoy.bean.SecKillGoodsBean;

public interface SecKillGoodsView extends BaseView {
    public void onGetGoodsSuccess(SecKillGoodsBean secKillGoodsBean);

    public void onGetBannerSuccess(BannerBean data);
}
