/*
 * Extends BaseView with eleven callbacks for circle data. Read results arrive as typed beans:
 * CircleDynamicBean, OneCircleDynamicBean, MyCircleInfoBean, CircleMessageListBean and
 * RecommendFriendListBean. The cancel, like, comment and delete-friend callbacks all receive a
 * plain BaseResult, so an implementer can tell them apart only by which method fires.
 */
package dream.style.miaoy.mvp.view;

import dream.style.club.miaoy.base.BaseView;
import dream.style.miaoy.bean.ApplyFriendListBean;
import dream.style.miaoy.bean.BaseResult;
import dream.style.miaoy.bean.CircleDynamicBean;
import dream.style.miaoy.bean.CircleMessageListBean;
import dream.style.miaoy.bean.MyCircleInfoBean;
import dream.style.miaoy.bean.OneCircleDynamicBean;
import dream.style.miaoy.bean.RecommendFriendListBean;

public interface MYCircleView extends BaseView {
    public void onGetCircleDynamicSuccess( CircleDynamicBean circleDynamicBean);
    public void onGetOneCircleDynamicSuccess( OneCircleDynamicBean oneCircleDynamicBean);
    public void onCancelSuccess( BaseResult baseResult);
    public void onLikeSuccess( BaseResult baseResult);
    public void onCommentSuccess( BaseResult baseResult);
    public void onDeleteFriendSuccess(BaseResult baseResult);
    public void onGetInfoSuccess(MyCircleInfoBean myCircleInfoBean);
    public void onGetMessageListSuccess(CircleMessageListBean circleMessageListBean);
    public void onGetRecommendFriendListSuccess(RecommendFriendListBean recommendFriendBean);
    /**
     * Shares its ApplyFriendListBean parameter type with onGetApplySuccess below, so the method
     * that is called is the only distinction between the two results.
     */
    public void onGetAppyFriendListSuccess(ApplyFriendListBean applyFriendListBean);
    public void onGetApplySuccess(ApplyFriendListBean applyFriendListBean);
}
