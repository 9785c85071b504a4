/*
 * Declares one BaseView callback that delivers a RankingBaseDetail together with an isShowHead
 * flag.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.RankingBaseDetail;

public interface RankingView extends BaseView {
    void onSuccess(RankingBaseDetail rankingBaseDetail, boolean isShowHead);
}
