/*
 * Declares one BaseView callback, onSuccess, which delivers a VideoDetailBean.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.VideoDetailBean;

public interface VideoDetailView extends BaseView {
    public void onSuccess(VideoDetailBean videoDetailBean);

}
