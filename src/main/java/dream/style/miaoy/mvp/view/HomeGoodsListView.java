/*
 * Extends BaseView with two HomeGoodsListBean callbacks: getHomeGoodsListResult comes with an
 * isHead flag and loadMoreHomeGoodsListResult with an isLoadMore flag.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.HomeGoodsListBean;

public interface HomeGoodsListView extends BaseView {
    void getHomeGoodsListResult(boolean isHead,HomeGoodsListBean homeGoodsListBean);

    void loadMoreHomeGoodsListResult(boolean isLoadMore,HomeGoodsListBean moreGoodsListBean);
}
